/*
 * Builds its view in code: a line of text with a stage name and a day number, above a fixed-height
 * player. The player's source is set at once, but it plays only when tapped. newInstance packs the
 * video source, stage name and day into the arguments that onCreateView reads. onDestroyView stops
 * playback when the view goes away.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * 种植标准页头部：生育期、第几天 + 该阶段的参考视频（点击画面开始播放）
 */
public class ReferenceStandardHeadVideoFragment extends Fragment {
    /**
     * Created anew in each onCreateView and stopped in onDestroyView.
     */
    private BaseVideoView mVideoView;

    public static ReferenceStandardHeadVideoFragment newInstance(String video, String isRealPath, int executeDay) {
        Bundle args = new Bundle();
        args.putString("video", video);
        args.putString("is_real_path", isRealPath);
        args.putInt("executeDay", executeDay);
        ReferenceStandardHeadVideoFragment fragment = new ReferenceStandardHeadVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView day = new TextView(getContext());
        // is_real_path 里是该阶段的生育期名称 (birthName)
        day.setText(getArguments().getString("is_real_path") + " 第" + getArguments().getInt("executeDay") + "天");
        layout.addView(day);
        mVideoView = new BaseVideoView(getContext());
        layout.addView(mVideoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (200 * getResources().getDisplayMetrics().density)));
        DataSource dataSource = new DataSource();
        // The video argument goes to the data source unchanged, whatever form it takes.
        dataSource.setData(getArguments().getString("video"));
        mVideoView.setDataSource(dataSource);
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.start();
            }
        });
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mVideoView.stopPlayback();
    }
}
