/*
 * Holds one planting reference standard: a name, a day count, a video string and a template that
 * nests an environment block of ten readings plus a list of operations, each with remarks and
 * photo entries. There are no setters anywhere in it, so callers only read values placed in the
 * private fields.
 */
package com.cyletor.agr.model;

import java.util.List;

// 种植参考标准
public class PlantingReferenceStandardModel {
    private String birthName;
    /**
     * A primitive int, so a value that was never filled reads as 0 rather than null.
     */
    private int executeDay;
    private String video;
    private PlantingTemplateBean plantingTemplate;

    public String getBirthName() { return birthName; }
    public int getExecuteDay() { return executeDay; }
    public String getVideo() { return video; }
    public PlantingTemplateBean getPlantingTemplate() { return plantingTemplate; }

    public static class PlantingTemplateBean {
        private EnvironmentBean environment;
        /**
         * An object field that defaults to null when not filled, so check it before iterating.
         */
        private List<OperatesBean> operates;

        public EnvironmentBean getEnvironment() { return environment; }
        public List<OperatesBean> getOperates() { return operates; }

        public static class EnvironmentBean {
            /**
             * Every environment reading is a String, so no unit or numeric range is enforced here
             * and callers must parse before comparing.
             */
            private String soilTemperature;
            private String soilMoisture;
            private String soilEc;
            private String soilPh;
            private String airTemperature;
            private String airMoisture;
            private String nightAirTemperature;
            private String nightAirMoisture;
            private String lightIntensity;
            private String co2Concentration;

            public String getSoilTemperature() { return soilTemperature; }
            public String getSoilMoisture() { return soilMoisture; }
            public String getSoilEc() { return soilEc; }
            public String getSoilPh() { return soilPh; }
            public String getAirTemperature() { return airTemperature; }
            public String getAirMoisture() { return airMoisture; }
            public String getNightAirTemperature() { return nightAirTemperature; }
            public String getNightAirMoisture() { return nightAirMoisture; }
            public String getLightIntensity() { return lightIntensity; }
            public String getCo2Concentration() { return co2Concentration; }
        }

        public static class OperatesBean {
            private String operatingRemarks;
            /**
             * One string per photo; the list itself is null if never filled.
             */
            private List<String> operationPhotos;

            public String getOperatingRemarks() { return operatingRemarks; }
            public List<String> getOperationPhotos() { return operationPhotos; }
        }
    }
}
