/*
 * Lists videos page by page in a pull-to-refresh, load-more RecyclerView and plays them through
 * the shared CollegePlayer with a receiver group from ReceiverGroupManager. onInitView builds the
 * list and player wiring in initVideoList, and onInitData then fetches page 1 through
 * getVideoList. Its callbacks replace or append adapter data and advance mIndex. Pull-to-refresh
 * resets mIndex, destroys the player and rebuilds the wiring, while load-more disables swipe until
 * the callbacks turn it back on. Orientation changes move playback between listPlayContainer, with
 * a gesture cover, and the list, and the lifecycle methods pause, resume or destroy the player.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CollegeVideoAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.VideoListModel;
import com.cyletor.agr.oss.token.StsToken;
import com.cyletor.agr.play.ReceiverGroupManager;
import com.cyletor.agr.play.college.CollegePlayer;
import com.cyletor.agr.play.cover.GestureCover;

import java.util.HashMap;
import java.util.Map;

/**
 * func: 我的农学院
 */
@SuppressLint("NewApi")
public class AgriculturalCollegeActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        OnReceiverEventListener, OnPlayerEventListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.college1)
    TextView college1;
    @BindView(R.id.college2)
    TextView college2;
    @BindView(R.id.college3)
    TextView college3;
    @BindView(R.id.college4)
    TextView college4;
    @BindView(R.id.college5)
    TextView college5;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.i_upload)
    TextView iUpload;
    @BindView(R.id.srl_video)
    SwipeRefreshLayout srlVideo;

    @BindView(R.id.listPlayContainer)
    FrameLayout listPlayContainer;

    private CollegeVideoAdapter mVideoAdapter;

    private ReceiverGroup mReceiverGroup;

    /**
     * Page number to request next, starting at 1. onRefresh resets it to 1, and only a successful
     * reply advances it, so a failed page is requested again with the same number.
     */
    private int mIndex = 1;

    /**
     * Threshold for a full page: a reply with fewer items, such as 7, ends load-more. It matches
     * the literal limit "10" sent with each request.
     */
    private final int PAGE_SIZE = 10;

    /**
     * Last orientation seen in onConfigurationChanged; receiver event -104 requests the opposite
     * one.
     */
    private boolean isLandScape;

    /**
     * Set by receiver event -66001 and cleared by player event -99006; while it is true,
     * videoResume does not resume playback.
     */
    private boolean userPause = false;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_agricultural_college, null);

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.college));
        Drawable drawable = getResources().getDrawable(R.drawable.college6);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        StsToken.getInstance();
        srlVideo.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlVideo.setOnRefreshListener(this);

        initVideoList();
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitData() {
        before();
        getVideoList();
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick(R.id.i_upload)
    void iUpload() {
        forward2(SelectVideoActivity.class);
    }

    @OnClick(R.id.college4)
    void Newsload() {
        forward2(NewActivity.class);
    }

    private void initVideoList() {
        // 创建RecyclerView配置
        recyclerVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 设置事件，控制器逻辑需处理播放器全屏等事件。
        CollegePlayer.get().addOnReceiverEventListener(this);
        // 设置底层事件
        CollegePlayer.get().addOnPlayerEventListener(this);

        // 获取一个接收器组 绑定到播放器
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(this, null);
        // These flags live in the group value shared with the receivers; controller_top_enable
        // starts false and is later toggled by attachFullScreen, attachList and videoResume.
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false); // 关闭顶部功能
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", true); // 开启全屏

        // 初始化adapter
        mVideoAdapter = new CollegeVideoAdapter(this, recyclerVideo);
        // With this activity as listener, the adapter calls onLoadMoreRequested when the list
        // reaches its end while load-more is enabled.
        mVideoAdapter.setOnLoadMoreListener(this, recyclerVideo);
        mVideoAdapter.openLoadAnimation(1);
        recyclerVideo.setAdapter(mVideoAdapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape or portrait move the player nowhere but still store
        // isLandScape as false.
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            attachFullScreen();
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            attachList();
        // The new orientation flag is published to the receivers after the player has been moved.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandScape);
    }

    /**
     * attach list
     */
    private void attachList() {
        // mReceiverGroup is set in initVideoList before mVideoAdapter, so a non-null adapter also
        // means the receiver group exists.
        if (mVideoAdapter != null) {
            // 播放器移动中隐藏左上角（标题，返回，)
            mReceiverGroup.removeReceiver("gesture_cover");// 移除手势操作
            mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
            mVideoAdapter.getListPlayLogic().attachPlay();
        }
    }

    /**
     * 全屏状态 attach fullscreen
     */
    private void attachFullScreen() {
        // The gesture cover exists only while in fullscreen; its key must match the one
        // removeReceiver uses in attachList and videoResume.
        mReceiverGroup.addReceiver("gesture_cover", new GestureCover(this));
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        // Playback moves into the fullscreen listPlayContainer; attachList moves it back through
        // the adapter's play logic.
        CollegePlayer.get().play(listPlayContainer, null);
    }


    void getVideoList() {
        Map<String, String> map = new HashMap<>();
        map.put("videoState", "1");
        // The page comes from mIndex: after two successful loads mIndex is 3, so page "3" is
        // requested.
        map.put("page", mIndex + "");
        map.put("limit", "10");
        OkGo.<BaseModel<VideoListModel>>get("http://api.example:8081/" + UrlConstant.ACTION_GETVEDIOLIST)
                .tag(this)
                .params(map)
                .execute(new MyAGRCallback<BaseModel<VideoListModel>>() {

                    // A toast is shown, load-more is marked failed and the refresh spinner and
                    // swipe state are reset; mIndex stays as it is.
                    @Override
                    public void onMyError(Response response) {
                        after();
                        mVideoAdapter.loadMoreFail();
                        srlVideo.setRefreshing(false);
                        srlVideo.setEnabled(true);
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<VideoListModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {


                            // Page 1, from startup or onRefresh, replaces the list and re-enables
                            // load-more. Later pages are appended, and swipe-to-refresh, which
                            // onLoadMoreRequested disabled, is turned back on.
                            if (mIndex == 1) {
                                mVideoAdapter.setEnableLoadMore(true);
                                srlVideo.setRefreshing(false);
                                mVideoAdapter.setNewData(response.body().result.getData());
                            } else {
                                // 滚动到下面了
                                srlVideo.setEnabled(true);
                                mVideoAdapter.addData(response.body().result.getData());
                            }
                            // PAGE_SIZE or more items, such as 10, means more may follow, so
                            // load-more is marked complete; a null, empty or short page ends it.
                            if (response.body().result.getData() != null && response.body().result.getData().size() > 0 && response.body().result.getData().size() >= PAGE_SIZE) {
                                mVideoAdapter.loadMoreComplete();
                            } else {
                                mVideoAdapter.loadMoreEnd();
                            }


                            // Advancing only here keeps mIndex pointing at the next page the
                            // server has not yet returned.
                            mIndex++;
                            mVideoAdapter.notifyDataSetChanged();
                            return;
                        }

                        // When success is false, mIndex is left unchanged, load-more is ended, and
                        // the spinner or swipe state is restored according to the page.
                        if (mVideoAdapter.getData().size() != 0) {
                            mVideoAdapter.loadMoreEnd(false);
                        }

                        if (mIndex == 1) {
                            srlVideo.setRefreshing(false);
                            mVideoAdapter.setEnableLoadMore(true);
                        } else {
                            mVideoAdapter.loadMoreEnd(false);
                            srlVideo.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused whenever the activity leaves the foreground.
        CollegePlayer.get().pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // videoResume reattaches the receiver group before deciding whether to resume playback.
        videoResume();
    }

    @Override
    protected void onDestroy() {
        // The listeners added in initVideoList are removed before the shared player is destroyed.
        super.onDestroy();
        // 取消事件监听
        CollegePlayer.get().removeReceiverEventListener(this);
        // 取消播放事件监听
        CollegePlayer.get().removePlayerEventListener(this);
        // 回收播放器
        CollegePlayer.get().destroy();
    }

    private void videoResume() {
        // 播放器移动中隐藏左上角（标题，返回，)
        mReceiverGroup.removeReceiver("gesture_cover");// 移除手势操作
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        // The receiver group is set on the player again after the gesture cover is removed,
        // returning it to the list-mode controls.
        CollegePlayer.get().setReceiverGroup(mReceiverGroup);
        // 未播放完成且不是用户主动暂停时恢复播放
        if (CollegePlayer.get().getState() != 6 && !userPause) {
            CollegePlayer.get().resume();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1 on a fresh adapter and receiver group. The player is
        // destroyed, initVideoList rebuilds the list and registers the listeners, and the new
        // group is set on the player before the request.
        mIndex = 1;
        CollegePlayer.get().destroy();
        initVideoList();
        CollegePlayer.get().setReceiverGroup(mReceiverGroup);
        getVideoList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe-to-refresh stays off while a page loads and is turned back on in the callbacks of
        // getVideoList.
        srlVideo.setEnabled(false);
        getVideoList();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Only -99006 has an effect here, clearing userPause; the other listed codes are ignored.
        switch (eventCode) {
            case -99004:
                break;
            case -99016:
                break;
            case -99006:
                // 清除用户暂停标记
                userPause = false;
                break;
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // -100 acts as the back key, -66001 records a user pause, -111 stops the player and -104
        // toggles the orientation.
        switch (eventCode) {
            case -100:
                // 返回
                onBackPressed();
                break;
            case -66001:
                userPause = true;
                break;
            case -111:
                CollegePlayer.get().stop();
                break;
            case -104:
                // 这里设置横竖屏
                int requestOrientation = isLandScape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                setRequestedOrientation(requestOrientation);
                break;
        }
    }
}
