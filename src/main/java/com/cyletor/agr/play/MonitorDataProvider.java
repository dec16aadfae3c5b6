/*
 * Resolves a DataSource to a playable address by indexing into the list given at construction,
 * then reports success or error to the player framework.
 */
package com.cyletor.agr.play;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.provider.BaseDataProvider;
import com.cyletor.agr.model.RecommendVideosModel;

import java.util.List;

/**
 * 按DataSource的id（列表下标）取视频地址（releaseInformation）
 */
public class MonitorDataProvider extends BaseDataProvider {
    private List<RecommendVideosModel> mVideos;

    public MonitorDataProvider(List<RecommendVideosModel> videos) {
        mVideos = videos;
    }

    @Override
    public void handleSourceData(DataSource sourceData) {
        // The id is a long; ListPlayLogic stores the list index there, so the int cast keeps it
        // intact.
        int index = (int) sourceData.getId();
        // A null list or an index outside 0 to size-1 reports error code -1 instead of throwing.
        if (mVideos == null || index < 0 || index >= mVideos.size()) {
            onProviderError(-1, null);
            return;
        }
        // The address string is set as the source's data before success is reported, so the player
        // reads it from there.
        sourceData.setData(mVideos.get(index).getReleaseInformation());
        onProviderMediaDataSuccess(sourceData);
    }
}
