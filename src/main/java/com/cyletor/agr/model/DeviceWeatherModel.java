/*
 * Wraps one weather-station reading three objects deep, data then ext then data, ending in nine
 * String readings.
 */
package com.cyletor.agr.model;

// 气象站数据, 嵌套同 DeviceModel
public class DeviceWeatherModel {
    /**
     * Any level along data, ext, data may be null, since nothing here assigns it, so callers must
     * null-check each getter before reaching the readings.
     */
    private DataBeanX data;

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private ExtBean ext;

        public ExtBean getExt() { return ext; }

        public static class ExtBean {
            private DataBean data;

            public DataBean getData() { return data; }

            /**
             * Every reading is kept as a String, so a caller needing a number must parse it and
             * handle null or non-numeric text.
             */
            public static class DataBean {
                private String ap;
                private String ah;
                private String at;
                private String sh;
                private String st;
                private String ws;
                private String wd;
                private String rf;
                private String trf;

                public String getAp() { return ap; }
                public String getAh() { return ah; }
                public String getAt() { return at; }
                public String getSh() { return sh; }
                public String getSt() { return st; }
                public String getWs() { return ws; }
                public String getWd() { return wd; }
                public String getRf() { return rf; }
                public String getTrf() { return trf; }
            }
        }
    }
}
