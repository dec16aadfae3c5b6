/*
 * Groups farming records by date: a list of dated groups, each holding the tasks done that day
 * with content, description, finish time and pictures.
 */
package com.cyletor.agr.model;

import java.util.List;

// 生长回溯
public class GrowBackModel {
    private List<FarmLandPlantListBean> farmLandPlantList;

    public List<FarmLandPlantListBean> getFarmLandPlantList() { return farmLandPlantList; }

    public static class FarmLandPlantListBean {
        /**
         * localDate is text while finishTime is a long, so the two cannot be compared without
         * conversion.
         */
        private String localDate;
        private List<FarmingPlantModelListBean> farmingPlantModelList;

        public String getLocalDate() { return localDate; }
        public List<FarmingPlantModelListBean> getFarmingPlantModelList() { return farmingPlantModelList; }

        public static class FarmingPlantModelListBean {
            private String farmingContent;
            private String description;
            private long finishTime;
            /**
             * pics is one String rather than a list, so any splitting into separate images is up
             * to the caller.
             */
            private String pics;

            public String getFarmingContent() { return farmingContent; }
            public String getDescription() { return description; }
            public long getFinishTime() { return finishTime; }
            public String getPics() { return pics; }
        }
    }
}
