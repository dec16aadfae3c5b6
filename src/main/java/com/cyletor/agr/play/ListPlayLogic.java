/*
 * Tracks which video row is playing and moves the shared AssistPlayer into that row's container.
 * playPosition records the index, gives the player a MonitorDataProvider over the list and starts
 * a DataSource whose id is that index; attachPlay later puts the player back into the same row
 * without restarting it. Both find the row through getContainer, which adds the header count to
 * turn a video index into a RecyclerView layout position.
 */
package com.cyletor.agr.play;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.entity.DataSource;
import com.cyletor.agr.R;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.play.home.AssistPlayer;

import java.util.List;

/**
 * 列表播放：记住正在播放的行，把播放器放进该行的layoutContainer
 */
public class ListPlayLogic {
    private final RecyclerView mRecyclerView;
    private final AssistPlayer mPlayer;
    /**
     * Number of rows in front of the first video; defaults to 0.
     */
    private int mHeadCount;
    /**
     * -1 means nothing has been played, and getContainer then returns null.
     */
    private int mPlayPosition = -1;

    public ListPlayLogic(RecyclerView recyclerView, AssistPlayer player) {
        mRecyclerView = recyclerView;
        mPlayer = player;
    }

    public void setHeadCount(int headCount) {
        mHeadCount = headCount;
    }

    public void playPosition(List<RecommendVideosModel> videos, int position) {
        // Recorded before the row lookup, so even when the row is off screen and nothing starts,
        // attachPlay later targets this index.
        mPlayPosition = position;
        mPlayer.setDataProvider(new MonitorDataProvider(videos));
        DataSource dataSource = new DataSource();
        // The id is the list index; MonitorDataProvider uses it to pick the video.
        dataSource.setId(position);
        ViewGroup container = getContainer();
        if (container != null) {
            mPlayer.play(container, dataSource);
        }
    }

    /**
     * 退出全屏后把播放器放回正在播放的行
     */
    public void attachPlay() {
        ViewGroup container = getContainer();
        if (container != null) {
            mPlayer.play(container, null);
        }
    }

    private ViewGroup getContainer() {
        if (mPlayPosition < 0) {
            return null;
        }
        // Example: head count 1 and video index 2 give layout position 3. The lookup only finds
        // rows currently laid out, so an off-screen row yields null and no play happens.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(mPlayPosition + mHeadCount);
        return holder == null ? null : (ViewGroup) holder.itemView.findViewById(R.id.layoutContainer);
    }
}
