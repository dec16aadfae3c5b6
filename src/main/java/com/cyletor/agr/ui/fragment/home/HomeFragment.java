/*
 * Builds the home tab: a vertical video list whose header holds a banner, a four-cell shortcut
 * grid and a recommended-farm grid, filled by three HTTP requests and rebuilt on pull-to-refresh.
 * onInitView wires the views in a fixed order, because setVideoList inflates the header that
 * initHeadBanner, setGridAdapter and setFarm reach into. onInitData then fires the requests, and
 * their callbacks fill mBannerList, topicModel and the farm adapter. Video goes through the shared
 * AssistPlayer, which gets this fragment's ReceiverGroup and moves between the list and
 * listPlayContainer as the orientation changes. EventBus events update the farm badge and pause
 * playback.
 */
package com.cyletor.agr.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HomeBannerImageHolderView;
import com.cyletor.agr.adapter.HomeFarmAdapter;
import com.cyletor.agr.adapter.HomeVideoAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.FragmentCmd;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RecommendGHsModel;
import com.cyletor.agr.model.TopicModel;
import com.cyletor.agr.play.ReceiverGroupManager;
import com.cyletor.agr.play.cover.GestureCover;
import com.cyletor.agr.play.home.AssistPlayer;
import com.cyletor.agr.ui.activity.AgriculturalCollegeActivity;
import com.cyletor.agr.ui.activity.H5Activity;
import com.cyletor.agr.ui.activity.HtmlWebActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MyFarmlandItemDetailActivity;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.BadgeView;
import com.cyletor.agr.view.MyGridLayout;
import com.cyletor.agr.view.NoScrollGridLayoutManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to the shared player's receiver and player events and to pull-to-refresh. The player
 * listeners are added in setVideoList and removed only in onDestroy.
 */
public class HomeFragment extends BaseFragment implements OnReceiverEventListener, OnPlayerEventListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.listPlayContainer)
    FrameLayout listPlayContainer;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These five views live in the list header that initHeadView inflates, not in the bound
     * layout, so they stay null until that method runs.
     */
    ImageView recommendMore;
    ImageView videoMore;
    TextView recommendTv;
    RecyclerView rvFarm;
    ConvenientBanner mBanner;
    /**
     * Both badges are created in onInitView, but only circle2 is attached, to grid cell 1.
     */
    private BadgeView circle2, circle1;

    private View itemFarm;

    private ReceiverGroup mReceiverGroup;
    private HomeVideoAdapter mVideoAdapter;
    /**
     * Set in onAttach from the host activity; the header, the grid and orientation changes send it
     * cmd values 0, 1 and 2.
     */
    private FragmentCmd cmdListener;
    /**
     * Holds the last orientation seen by onConfigurationChanged. It starts false, so onResume
     * attaches the list player until a landscape change arrives.
     */
    private boolean isLandScape;
    private View mView;
    /**
     * This same list instance is handed to the banner in initHeadBanner, so getTopics refills it
     * in place and calls notifyDataSetChanged instead of setting new pages.
     */
    private ArrayList<TopicModel> mBannerList = new ArrayList<>();
    MyGridLayout gridHome;
    private View mHeadView;
    /**
     * Icons for the grid cells, matched by index to gridNames. getCount uses gridNames.length, so
     * the string array must not hold more than four entries or getView would index past this
     * array.
     */
    private int[] gridImg = {
            R.drawable.grid15,
            R.drawable.grid16,
            R.drawable.grid17,
            R.drawable.grid18};
    private String[] gridNames;
    /**
     * True after a pause asked for by the user or by a HomeFragmentChange event, and videoResume
     * then skips resuming; event -99006 clears it.
     */
    private boolean userPause;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_main, null);
        return mView;
    }

    @Override
    protected void onInitIntent() {
        // Unregistered in onDestroy, so FarmCount and HomeFragmentChange get events between these
        // two calls, not only while the fragment is visible.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onInitView() {
        // Loaded first because setGridAdapter's getCount and getView read this array.
        gridNames = getResources().getStringArray(R.array.tab_navigation);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        tvTitleBarLeft.setVisibility(View.GONE);
        tvTitleBarCenter.setText(getString(R.string.home));

        recyclerVideo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Must run before initHeadBanner, setGridAdapter and setFarm, because it inflates the
        // header that holds mBanner, gridHome and rvFarm.
        setVideoList();

        initHeadBanner();
        // Badges are made before setGridAdapter, which binds circle2 to the grid.
        circle1 = createCircle(mContext);
        circle2 = createCircle(mContext);

        setGridAdapter();
        setFarm();
    }

    /**
     * 农场适配器
     */
    private HomeFarmAdapter multipleItemAdapter;

    /**
     * Starts three independent requests, so the banner, the farms and today's topic can fill in
     * any order.
     */
    @Override
    protected void onInitData() {
        getTopics();
        getFarm();
        getTopicsDay();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            try {
                // The cast targets MainActivity, and the result is stored as a FragmentCmd. A host
                // of any other type throws a ClassCastException with the message below.
                cmdListener = (MainActivity) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement cmdListener");
            }
        }
    }

    /**
     * 初始化headView
     */

    private void initHeadView() {
        // Inflated without a parent; setVideoAdapter attaches it later through addHeaderView.
        mHeadView = View.inflate(mContext, R.layout.head_home, null);
        gridHome = (MyGridLayout) mHeadView.findViewById(R.id.grid_home);
        itemFarm = mHeadView.findViewById(R.id.item_farm);
        recommendTv = (TextView) mHeadView.findViewById(R.id.recommendTv);
        recommendMore = (ImageView) mHeadView.findViewById(R.id.recommendMore);
        rvFarm = (RecyclerView) mHeadView.findViewById(R.id.rv_farm);
        videoMore = (ImageView) mHeadView.findViewById(R.id.videoTvMore);
        mBanner = mHeadView.findViewById(R.id.banner_home);

        recommendMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands navigation to the host activity as cmd(0).
                cmdListener.cmd(0);
            }
        });
        // 跳转农事学堂
        videoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward2(AgriculturalCollegeActivity.class);
            }
        });
    }

    /**
     * 初始化头部banner
     */
    private void initHeadBanner() {
        // Cleared before it is handed to the banner, so a refresh shows no pages until getTopics
        // refills the same list.
        mBannerList.clear();
        mBanner.setPages(
                new CBViewHolderCreator<HomeBannerImageHolderView>() {
                    @Override
                    public HomeBannerImageHolderView createHolder() {
                        return new HomeBannerImageHolderView();
                    }
                }, mBannerList)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.select2, R.drawable.select1})
                //设置指示器位置
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(getActivity(), HtmlWebActivity.class);
                        // A banner whose openurl passes both MyTextUtils checks opens in
                        // H5Activity, and any other, including an empty url, opens in
                        // HtmlWebActivity. Either way the whole TopicModel is sent as the extra.
                        if (MyTextUtils.isNotNull(mBannerList.get(position).getOpenurl()) &&
                                MyTextUtils.startHttp(mBannerList.get(position).getOpenurl())
                                ) {
                            intent = new Intent(getActivity(), H5Activity.class);
                        }
                        intent.putExtra("TopicModel", mBannerList.get(position));
                        forward2(intent);
                    }
                })
        .notifyDataSetChanged();
    }

    /**
     * 初始化网格数据
     */
    private void setGridAdapter() {
        // Builds one cell view per position; the count comes from gridNames, and gridImg is
        // indexed with the same position.
        gridHome.setGridAdapter(new MyGridLayout.GridAdapter() {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_gridview, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgUrl);
                TextView proName = (TextView) view.findViewById(R.id.proName);
                img.setImageResource(gridImg[position]);
                proName.setText(gridNames[position]);
                return view;
            }

            @Override
            public int getCount() {
                return gridNames.length;
            }
        });

        //监听点击事件
        gridHome.setOnItemClickListener(new MyGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Positions follow gridNames: 0 opens the college screen, 1 and 2 hand off to the
                // host as cmd(2) and cmd(1), and 3 opens today's topic.
                switch (position) {
                    case 0:
                        forward2(AgriculturalCollegeActivity.class);
                        break;
                    case 1:
                        cmdListener.cmd(2);
                        break;
                    case 2:
                        cmdListener.cmd(1);
                        break;
                    // Until getTopicsDay has stored a topic, topicModel is null and a tap on this
                    // cell does nothing.
                    case 3:
                        // 今日看点
                        if (topicModel == null) return;
                        Intent intent = new Intent(getActivity(), HtmlWebActivity.class);
                        intent.putExtra("TopicModel", topicModel);
                        forward2(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        // 第二个网格项显示角标
        circle2.setBindView(gridHome, 1);
    }

    /**
     * EventBus delivers this on the main thread. A count of 0 calls circle2.isShow(), and any
     * other count is shown as text, so 3 becomes "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FarmCount(EventCenter.FarmCount farm) {
        if (farm.getCont() == 0){
            circle2.isShow();
        }else {
            circle2.setBadgeText(farm.getCont() + "");
        }
    }

    /**
     * 初始化农场数据
     */
    private void setFarm() {
        // Builds a new adapter on each call, so after onRefresh rvFarm shows a fresh, empty
        // adapter until getFarm fills it.
        multipleItemAdapter = new HomeFarmAdapter(getActivity());

        // The grid has four spans per row, and each item's own span size sets its width; getFarm
        // sets 4 on items 0 and 5 so they take a whole row.
        NoScrollGridLayoutManage manage = new NoScrollGridLayoutManage(getActivity(), 4);
        rvFarm.setLayoutManager(manage);
        multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return multipleItemAdapter.getData().get(i).getSpanSize();
            }
        });
        multipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MyFarmlandItemDetailActivity.class);
                // Sends the tapped item's id, crop category and service id, read from the
                // adapter's current data at that position.
                intent.putExtra("id", multipleItemAdapter.getData().get(position).getId());
                intent.putExtra("speciesId", multipleItemAdapter.getData().get(position).getCropCategoryDefine());
                intent.putExtra("sId", multipleItemAdapter.getData().get(position).getServiceId());
                forward2(intent);
            }
        });

        rvFarm.setAdapter(multipleItemAdapter);
    }

    /**
     * 初始化视频列表
     */
    private void setVideoList() {
        // The header is inflated first because setVideoAdapter adds mHeadView to the adapter.
        initHeadView();
        // 设置接收器事件监听
        AssistPlayer.get().addOnReceiverEventListener(this);
        // 设置播放器事件监听器
        AssistPlayer.get().addOnPlayerEventListener(this);

        // Each call builds a fresh receiver group set up for list playback. attachFullScreen and
        // attachList later toggle gesture_cover and controller_top_enable on this same group.
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(getActivity(), null);
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", true);

        setVideoAdapter();
    }

    private void setVideoAdapter() {
        // recyclerVideo is also passed to the adapter, and attachList hands playback back through
        // the adapter's getListPlayLogic.
        mVideoAdapter = new HomeVideoAdapter(getActivity(), recyclerVideo);
        mVideoAdapter.addHeaderView(mHeadView);
        mVideoAdapter.setHasHead(true);
        recyclerVideo.setAdapter(mVideoAdapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape moves playback into listPlayContainer and sends cmd(1), while portrait returns
        // it to the list and sends cmd(2). Other orientation values do neither, but isLandscape is
        // still written to the group.
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attachFullScreen();
            cmdListener.cmd(1);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            attachList();
            cmdListener.cmd(2);
        }
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandScape);
    }

    private void attachList() {
        // Does nothing before the adapter exists. After that, it removes the gesture cover, hides
        // the top controller and lets the list's play logic reattach the player.
        if (mVideoAdapter != null) {
            mReceiverGroup.removeReceiver("gesture_cover");
            mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
            mVideoAdapter.getListPlayLogic().attachPlay();
        }
    }

    private void attachFullScreen() {
        // Mirrors attachList: the gesture cover and top controller are turned on, and AssistPlayer
        // is moved into listPlayContainer.
        mReceiverGroup.addReceiver("gesture_cover", new GestureCover(getActivity()));
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        AssistPlayer.get().play(listPlayContainer, null);
    }

    public static BadgeView createCircle(Context context) {
        // A 16 by 16 badge with text size 12, pinned to the top-right of the view it is bound to.
        return new BadgeView(context).setBadgeLayoutParams(16, 16)
                .setTextSize(12).setBadgeGravity(Gravity.TOP | Gravity.RIGHT).setBackgroundShape(1);
    }

    private void getTopics() {
        // Fetches topic type 11 for the banner. Success stops the refresh spinner and replaces
        // mBannerList, and failure only stops the spinner.
        OkGo.<BaseModel<List<TopicModel>>>get("http://api.example:8081/" + UrlConstant.ACTION_GETTOPICS)
                .tag(this)
                .params("topicType", 11)
                .params("platForm", 1)
                .execute(new MyAGRCallback<BaseModel<List<TopicModel>>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<List<TopicModel>>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.w("11" + response.body() + "");
                        if (response.body() != null && response.body().success) {
                            // Page turning restarts every 3000 ms. The background is bg_wait_land
                            // when there are pages and bg_default_land when the result is empty.
                            mBanner.startTurning(3000);
                            mBannerList.clear();
                            mBannerList.addAll(response.body().result);
                            if (mBannerList != null && mBannerList.size() > 0) {
                                mBanner.setBackgroundResource(R.drawable.bg_wait_land);
                            } else {
                                mBanner.setBackgroundResource(R.drawable.bg_default_land);
                            }
                            mBanner.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<List<TopicModel>>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Today's topic, taken from the first entry of the type-13 response; it stays null until that
     * request succeeds.
     */
    private TopicModel topicModel;

    /**
     * 当日看点
     */
    private void getTopicsDay() {
        // Same endpoint as getTopics but with topicType 13. Only the first item is kept, and an
        // empty or failed result leaves the previous topicModel in place.
        OkGo.<BaseModel<List<TopicModel>>>get("http://api.example:8081/" + UrlConstant.ACTION_GETTOPICS)
                .tag(this)
                .params("topicType", 13)
                .params("platForm", 1)
                .execute(new MyAGRCallback<BaseModel<List<TopicModel>>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<List<TopicModel>>> response) {
                        KLog.w("11" + response.body() + "");
                        if (response.body() != null && response.body().success
                                && response.body().result != null && !response.body().result.isEmpty()) {
                            topicModel = response.body().result.get(0);
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<List<TopicModel>>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void getFarm() {
        // Loads recommended farms. A failure, an empty result or an unsuccessful result hides the
        // whole item_farm section, and success shows it and replaces the adapter data.
        OkGo.<BaseModel<List<RecommendGHsModel>>>get("http://api.example:8081/" + UrlConstant.ACTION_GETRECOMMENDGHS)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<RecommendGHsModel>>>() {
                    @Override
                    public void onMyError(Response<BaseModel<List<RecommendGHsModel>>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        itemFarm.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<RecommendGHsModel>>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.body().success) {
                            if (response.body().result == null
                                    || response.body().result != null && response.body().result.size() <= 0) {
                                itemFarm.setVisibility(View.GONE);
                                return;
                            }
                            itemFarm.setVisibility(View.VISIBLE);

                            // For example, with 7 results, items 0 and 5 get span 4 and each fills
                            // a row of the four-span grid, while the other five keep their own
                            // span size.
                            for (int i = 0; i < response.body().result.size(); i++) {
                                if (i == 0 || i == 5) {
                                    response.body().result.get(i).setSpanSize(4);
                                }
                            }
                            multipleItemAdapter.setNewData(response.body().result);
                            multipleItemAdapter.notifyDataSetChanged();
                        }else {
                            itemFarm.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback is reattached for the last known orientation before videoResume hands the
        // receiver group back to the player.
        mBanner.startTurning(3000);
        if (isLandScape) {
            attachFullScreen();
        } else {
            attachList();
        }
        videoResume();
    }

    /**
     * Puts this fragment's receiver group back on the shared player, then resumes it unless the
     * player reports state 6 or userPause is set.
     */
    private void videoResume() {
        // In portrait it returns to list mode before being given back to AssistPlayer.
        if (!isLandScape) {
            mReceiverGroup.removeReceiver("gesture_cover");
            mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        }
        AssistPlayer.get().setReceiverGroup(mReceiverGroup);
        if (AssistPlayer.get().getState() != 6 && !userPause) {
            AssistPlayer.get().resume();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Both the banner and the video stop while the fragment is paused; onResume restarts them
        // and respects userPause.
        mBanner.stopTurning();
        KLog.w("暂停");
        AssistPlayer.get().pause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listener removal and the player's destroy happen only here, so the shared player keeps
        // calling back into this fragment while it is paused.
        AssistPlayer.get().removeReceiverEventListener(this);
        AssistPlayer.get().removePlayerEventListener(this);
        AssistPlayer.get().destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Maps player event codes to localState values 0, 1 and 2. -99006 also clears userPause,
        // so a later resume can restart playback.
        switch (eventCode) {
            case -99016:
                localState = 2;
                break;
            case -99006:
                userPause = false;
                localState = 0;
                break;
            case -99005:
                localState = 1;
                break;
            case -99004:
                localState = 0;
                break;
            default:

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeFragmentChange(EventCenter.HomeFragmentChange type) {
        // Marks the pause as requested, so videoResume will not restart playback on the next
        // onResume.
        userPause = true;
        AssistPlayer.get().pause();
    }

    /**
     * Starts at 2 and, in the code shown, only onPlayerEvent writes it.
     */
    private int localState = 2;

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // -66001 records a user pause, -111 stops the player, -100 returns to portrait only when
        // in landscape, and -104 flips the requested orientation. The rotation that follows
        // arrives in onConfigurationChanged.
        switch (eventCode) {
            case -66001:
                userPause = true;
                break;
            case -111:
                AssistPlayer.get().stop();
                break;
            case -100:
                // 横屏时返回竖屏
                if (isLandScape) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                }
                break;
            case -104:
                // 播放器旋转屏幕请求
                getActivity().setRequestedOrientation(
                        isLandScape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Rebuilds everything: it stops the banner, destroys the shared player, recreates the
        // header, receiver group and adapters, then fetches the data again.
        mBanner.stopTurning();
        AssistPlayer.get().destroy();
        setVideoList();
        // setVideoList made a new receiver group, so it is handed to the player here.
        AssistPlayer.get().setReceiverGroup(mReceiverGroup);

        initHeadBanner();
        setGridAdapter();
        getTopics();
        getTopicsDay();
        setFarm();
        onInitData();
    }
}
