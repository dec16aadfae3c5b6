/*
 * Wraps a list of experts in short form, each with id, name, photo and title.
 */
package com.cyletor.agr.model;

import java.util.List;

public class ExpertListModel {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /**
     * The id is the only identifier across both expert types, since ExpertDetailModel has none of
     * its own.
     */
    public static class DataBean {
        private String id;
        private String expertName;
        private String photo;
        private String title;

        public String getId() { return id; }
        public String getExpertName() { return expertName; }
        public String getPhoto() { return photo; }
        public String getTitle() { return title; }
    }
}
