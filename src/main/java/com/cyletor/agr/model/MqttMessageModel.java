/*
 * Models one device message: a cmd string and an ext block holding ie, dtp and a data block with
 * type, several int states, at and ah strings, a clst list and alarm fields.
 */
package com.cyletor.agr.model;

import java.util.List;

// MQTT 设备消息, 结构同 DeviceModel.DataBeanX
public class MqttMessageModel {
    private String cmd;
    private ExtBean ext;

    public String getCmd() { return cmd; }
    /**
     * Setters exist on cmd, ext, ie and dtp but not on data or below, so a message built in code
     * can set its header yet cannot set its data.
     */
    public void setCmd(String cmd) { this.cmd = cmd; }
    public ExtBean getExt() { return ext; }
    public void setExt(ExtBean ext) { this.ext = ext; }

    public static class ExtBean {
        private String ie;
        private int dtp;
        private DataBean data;

        public String getIe() { return ie; }
        public void setIe(String ie) { this.ie = ie; }
        public int getDtp() { return dtp; }
        public void setDtp(int dtp) { this.dtp = dtp; }
        public DataBean getData() { return data; }

        public static class DataBean {
            private int type;
            private String optr;
            private int lock;
            private int ppos;
            private String at;
            private String ah;
            private List<ClstBean> clst;
            private int alrmlcn;
            /**
             * Alarm entries reuse DeviceModel's alrmlstBean type, so a change to that class
             * changes this list's elements too.
             */
            private List<DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean> alrmlst;

            public int getType() { return type; }
            public String getOptr() { return optr; }
            public int getLock() { return lock; }
            public int getPpos() { return ppos; }
            public String getAt() { return at; }
            public String getAh() { return ah; }
            public List<ClstBean> getClst() { return clst; }
            public int getAlrmlcn() { return alrmlcn; }
            public List<DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean> getAlrmlst() { return alrmlst; }

            /**
             * Each clst entry pairs an int sid with an int sst.
             */
            public static class ClstBean {
                private int sid;
                private int sst;

                public int getSid() { return sid; }
                public int getSst() { return sst; }
            }
        }
    }
}
