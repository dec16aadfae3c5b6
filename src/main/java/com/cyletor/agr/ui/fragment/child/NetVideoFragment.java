/*
 * Plays one network video, described by a RecommendVideosModel argument, in a playerbase
 * BaseVideoView. A cover image stays on screen until the user taps it, which starts playback. The
 * host activity must implement OnConfigurationChangeListener, or onAttach throws. On orientation
 * changes the fragment tells the host, resizes the player, and records the mode in the receiver
 * group. The assist handler, the player event callback and onResume share userPause, so that
 * resuming the fragment does not undo a pause the user asked for.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.play.MonitorDataProvider;
import com.cyletor.agr.play.ReceiverGroupManager;
import com.cyletor.agr.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class NetVideoFragment extends BaseFragment implements OnPlayerEventListener {

    /**
     * The host receives true when the video switches to landscape and false when it returns to
     * portrait.
     */
    public interface OnConfigurationChangeListener {
        void phoneLandscape(boolean landscape);
    }

    private OnConfigurationChangeListener configurationChangeListener;

    @BindView(R.id.albumImage)
    ImageView albumImage;
    @BindView(R.id.album_layout)
    RelativeLayout albumLayout;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;

    /**
     * Set to 2, 1 or 0 by onPlayerEvent, depending on the player event code.
     */
    private int localState = 2;
    @BindView(R.id.videoView)
    BaseVideoView mVideoView;

    /**
     * Kept in step by onConfigurationChanged. The screen-toggle event reads it to request the
     * opposite orientation.
     */
    private boolean isLandscape;
    private ReceiverGroup mReceiverGroup;

    private View pageOtherView;
    /**
     * Set when the user asks to pause and cleared by player event -99006; while it is true,
     * onResume does not resume playback.
     */
    private boolean userPause;
    private OnVideoViewEventHandler mOnEventAssistHandler = new OnVideoViewEventHandler() {

        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            // The base handler runs first, and the cases below only add to it.
            super.onAssistHandle(assist, eventCode, bundle);
            switch (eventCode) {
                // back requested
                case -100:
                    getActivity().onBackPressed();
                    break;
                // toggle screen requested
                case -104:
                    getActivity().setRequestedOrientation(
                            isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                // error shown
                case -111:
                    mVideoView.stop();
                    break;
                // pause requested
                case -66001:
                    userPause = true;
                    break;
            }
        }
    };

    public static NetVideoFragment newInstance(RecommendVideosModel videoModel) {
        Bundle args = new Bundle();
        // The key "video" matches the one onInitIntent reads.
        args.putParcelable("video", videoModel);
        NetVideoFragment fragment = new NetVideoFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_network_video, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        RecommendVideosModel recommendVideosModel = getArguments().getParcelable("video");
        // With no model, neither a data source nor a cover image is set.
        if (recommendVideosModel != null) {
            setVideoData(recommendVideosModel);
        }

    }

    @Override
    protected void onInitView() {
        initPlayer();
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnConfigurationChangeListener) {
            configurationChangeListener = (OnConfigurationChangeListener) context;
        } else {
            // Rejects any host that cannot receive the landscape callbacks.
            throw new IllegalArgumentException("context must implements OnConfigurationChangeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that updateVideo, which null-checks it, never calls a detached activity.
        configurationChangeListener = null;
    }

    private void setVideoData(RecommendVideosModel recommendVideosModel) {
        List<RecommendVideosModel> netSourceModels = new ArrayList<>();
        netSourceModels.add(recommendVideosModel);
        // The model reaches the player through a provider built from a one-item list. The data
        // source itself carries only id 0.
        MonitorDataProvider netDataProvider = new MonitorDataProvider(netSourceModels);
        mVideoView.setDataProvider(netDataProvider);
        DataSource dataSource = new DataSource();
        dataSource.setId(0);
        mVideoView.setDataSource(dataSource);
        Glide.with(this).load(recommendVideosModel.getVideoImage()).into(albumImage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation changes are ignored while the video layout is not visible.
        if (videoLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            updateVideo(true);
        } else {
            // portrait
            isLandscape = false;
            updateVideo(false);
        }
        // Stored in the group values so the receivers in the group can read the current mode.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
    }

    @OnClick(R.id.album_layout)
    void startVideo() {
        albumLayout.setVisibility(View.GONE);
        mVideoView.start();
    }

    private void updateVideo(boolean isVideoMode) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
        if (configurationChangeListener != null) {
            configurationChangeListener.phoneLandscape(isVideoMode);
        }
        // Width is always the screen width. Height is the screen height in landscape and 200 in
        // portrait.
        layoutParams.width = isVideoMode ? ScreenUtil.getScreenWidth(getActivity()) : ScreenUtil.getScreenWidth(getActivity());
        layoutParams.height = isVideoMode ? ScreenUtil.getScreenHeight(getActivity()) : 200;
        mVideoView.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped after an explicit user pause, so the video stays paused when the fragment comes
        // back.
        if (!userPause)
            mVideoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback is stopped when the view goes away, not only paused.
        mVideoView.stopPlayback();
    }

    private void initPlayer() {
        mVideoView.setOnPlayerEventListener(this);
        mVideoView.setEventHandler(mOnEventAssistHandler);
        // The flags below are group values set before the group is attached to the player.
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(getActivity(), null);
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", true);
        mVideoView.setReceiverGroup(mReceiverGroup);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Maps player event codes onto localState; -99006 also clears userPause.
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
        }
    }
}
