/*
 * Wraps one farmland record with its names, area, picture and planting start and end times.
 */
package com.cyletor.agr.model;

public class LandModel {
    private FarmlandBean farmland;

    public FarmlandBean getFarmland() { return farmland; }

    public static class FarmlandBean {
        private String landName;
        private String plantName;
        /**
         * landArea is a double while GHsModel keeps plantArea as text, so one must be converted
         * before they are compared.
         */
        private double landArea;
        private String landInfoPic;
        private long fixedTime;
        private long endTime;

        public String getLandName() { return landName; }
        public String getPlantName() { return plantName; }
        public double getLandArea() { return landArea; }
        public String getLandInfoPic() { return landInfoPic; }
        public long getFixedTime() { return fixedTime; }
        public long getEndTime() { return endTime; }
    }
}
