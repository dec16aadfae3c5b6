/*
 * Holds farm info three levels deep: a farm with address and coordinates, then an archives block
 * with image and introduction; every level is Serializable.
 */
package com.cyletor.agr.model;

import java.io.Serializable;

// 农场信息
public class MyCampusModel implements Serializable {
    /**
     * Each class pins serialVersionUID to 1L so serialized forms stay readable after compatible
     * edits; all three levels must stay Serializable or writing the outer object fails.
     */
    private static final long serialVersionUID = 1L;
    private FarmBean farm;

    public FarmBean getFarm() { return farm; }

    public static class FarmBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String address;
        private String lat;
        private String lng;
        private FarmArchivesBean farmArchives;

        public String getAddress() { return address; }
        public String getLat() { return lat; }
        public String getLng() { return lng; }
        public FarmArchivesBean getFarmArchives() { return farmArchives; }

        public static class FarmArchivesBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String img;
            private String introduce;

            public String getImg() { return img; }
            public String getIntroduce() { return introduce; }
        }
    }
}
