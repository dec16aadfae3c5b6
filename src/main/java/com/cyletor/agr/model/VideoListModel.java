/*
 * Wraps a list of RecommendVideosModel entries in a field named data.
 */
package com.cyletor.agr.model;

import java.util.List;

public class VideoListModel {
    private List<RecommendVideosModel> data;

    public List<RecommendVideosModel> getData() { return data; }
}
