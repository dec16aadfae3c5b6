/*
 * Describes one device entry. Identity and status fields sit at the top, and deviceData leads to
 * DataBean, which links on to DataBeanX, AlarmBean and lists of ClstBean and alrmlstBean. Each
 * class in the tree implements Serializable, so a whole instance can be written with Java
 * serialization, provided the List objects assigned are themselves serializable, as ArrayList is.
 * It reuses DeviceModel's alrmlstBean for its list entries but declares its own ClstBean. Names
 * such as at, ah, mode, ppos, psize, rain and type occur at more than one level as separate copies
 * that nothing keeps in step.
 */
package com.cyletor.agr.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class's structure. Adding,
 * removing or retyping a field changes that value, and streams written before the change then fail
 * to deserialize with InvalidClassException.
 */
public class DevicesParticularsFarmModel implements Serializable{

    /**
     * Stays null until set, so calling getDeviceData().getData() on a bare instance throws
     * NullPointerException.
     */
    private DeviceDataBean deviceData;
    /**
     * firstTheDeviceId and secondTheDeviceId are plain ints with no relation enforced between
     * them, and both read 0 when unset.
     */
    private int firstTheDeviceId;
    private int hasPlot;//是否有地
    /**
     * id is an int, while plotId and snNumber are Strings. Matching an entry by plotId therefore
     * needs equals, not ==.
     */
    private int id;
    private String name;//名字
    private int onlineState;//在线状态
    private String plotId;//地块Id
    private int secondTheDeviceId;
    private String snNumber;//设备编号
    private int controlType;//控制状态
    /**
     * The accessors isSelect() and setSelect make JavaBeans introspection see a property named
     * select. The field is not transient, so it is serialized with the data and a deserialized
     * instance keeps its selection.
     */
    private boolean isSelect; //是否选中


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public DeviceDataBean getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(DeviceDataBean deviceData) {
        this.deviceData = deviceData;
    }

    public int getFirstTheDeviceId() {
        return firstTheDeviceId;
    }

    public void setFirstTheDeviceId(int firstTheDeviceId) {
        this.firstTheDeviceId = firstTheDeviceId;
    }

    public int getHasPlot() {
        return hasPlot;
    }

    public void setHasPlot(int hasPlot) {
        this.hasPlot = hasPlot;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public String getPlotId() {
        return plotId;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public int getSecondTheDeviceId() {
        return secondTheDeviceId;
    }

    public void setSecondTheDeviceId(int secondTheDeviceId) {
        this.secondTheDeviceId = secondTheDeviceId;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }

    /**
     * Holds the type and ctrlm ints, dtp, a long lastActiveTime and the data link to DataBean.
     * lastActiveTime is spelled differently from DeviceModel.lastActivateTime, so mappings between
     * the two models must name each one explicitly.
     */
    public static class DeviceDataBean implements Serializable {

        private int type;
        private int ctrlm;
        private DataBean data;
        private int dtp;
        private long lastActiveTime;
        /**
         * typ is a String sitting beside the int type. They are separate fields, and setting one
         * never affects the other.
         */
        private String typ;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCtrlm() {
            return ctrlm;
        }

        public void setCtrlm(int ctrlm) {
            this.ctrlm = ctrlm;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getDtp() {
            return dtp;
        }

        public void setDtp(int dtp) {
            this.dtp = dtp;
        }

        public long getLastActiveTime() {
            return lastActiveTime;
        }

        public void setLastActiveTime(long lastActiveTime) {
            this.lastActiveTime = lastActiveTime;
        }

        public String getTyp() {
            return typ;
        }

        public void setTyp(String typ) {
            this.typ = typ;
        }


        /**
         * The deepest level, reached as getDeviceData().getData().getData(). Despite the shared
         * name it is unrelated to DeviceModel.DataBeanX. Its ah, at, mode, ppos, psize, rain and
         * type repeat fields of DataBean as independent copies.
         */
        public static class DataBeanX implements Serializable {

            private String ah;
            private String at;
            private int mode;
            private int ppos;
            private int psize;
            private String rain;
            private int type;

            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public String getAt() {
                return at;
            }

            public void setAt(String at) {
                this.at = at;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public int getPpos() {
                return ppos;
            }

            public void setPpos(int ppos) {
                this.ppos = ppos;
            }

            public int getPsize() {
                return psize;
            }

            public void setPsize(int psize) {
                this.psize = psize;
            }

            public String getRain() {
                return rain;
            }

            public void setRain(String rain) {
                this.rain = rain;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Holds most of the values. ph, ec, co, co2, at, ah, sh, st, lx, rain and somket are
         * Strings kept unparsed. cur, fd and vlt are doubles, and drs, mains and subs are ints,
         * all of which read 0 when unset.
         */
        public static class DataBean implements Serializable {

            /**
             * AlarmBean carries its own alrmlcn and alrmlst, separate from the pair declared on
             * DataBean itself. Setting one pair does not fill the other, so readers have to choose
             * which pair they use.
             */
            private AlarmBean alarm;
            private String ph;
            private int alrmlcn;
            private String ec;
            private String co;
            private String co2;
            private int type;
            private int psize;
            private String at;
            private int mode;
            private String ah;
            /**
             * The link down to DataBeanX, which stays null until set.
             */
            private DataBeanX data;
            private String sh;
            private String st;
            private int ppos;//当前位置
            private String lx;
            private String rain;
            /**
             * A double that defaults to 0.0, so a missing value and a real 0.0 look the same; fd
             * and vlt behave the same way.
             */
            private double cur;
            private int drs;
            private double fd;
            private int mains;
            private int subs;
            private double vlt;

            private String somket;

            public AlarmBean getAlarm() {
                return alarm;
            }

            public void setAlarm(AlarmBean alarm) {
                this.alarm = alarm;
            }

            public DataBeanX getData() {
                return data;
            }

            public void setData(DataBeanX data) {
                this.data = data;
            }

            public int getAlrmlcn() {
                return alrmlcn;
            }

            public void setAlrmlcn(int alrmlcn) {
                this.alrmlcn = alrmlcn;
            }

            /**
             * Returns the stored list itself, not a copy. Its element type is DeviceModel's nested
             * alrmlstBean, which is Serializable.
             */
            public List<DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean> getAlrmlst() {
                return alrmlst;
            }

            public void setAlrmlst(List<DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean> alrmlst) {
                this.alrmlst = alrmlst;
            }

            /**
             * Declared after the accessors that use it. Java resolves fields by name anywhere in
             * the class body, so the order has no effect.
             */
            private List<DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean> alrmlst;
            private int clcn;
            /**
             * The simple name ClstBean resolves to the sibling DeviceDataBean.ClstBean, not to
             * DeviceModel's class, because names are looked up in the enclosing class first.
             */
            private List<ClstBean> clst;

            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public String getAt() {
                return at;
            }

            public void setAt(String at) {
                this.at = at;
            }

            public String getCo() {
                return co;
            }

            public void setCo(String co) {
                this.co = co;
            }

            public String getCo2() {
                return co2;
            }

            public void setCo2(String co2) {
                this.co2 = co2;
            }

            public String getEc() {
                return ec;
            }

            public void setEc(String ec) {
                this.ec = ec;
            }

            public String getLx() {
                return lx;
            }

            public void setLx(String lx) {
                this.lx = lx;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public String getPh() {
                return ph;
            }

            public void setPh(String ph) {
                this.ph = ph;
            }

            public int getPpos() {
                return ppos;
            }

            public void setPpos(int ppos) {
                this.ppos = ppos;
            }

            public int getPsize() {
                return psize;
            }

            public void setPsize(int psize) {
                this.psize = psize;
            }

            public String getRain() {
                return rain;
            }

            public void setRain(String rain) {
                this.rain = rain;
            }

            public String getSh() {
                return sh;
            }

            public void setSh(String sh) {
                this.sh = sh;
            }

            public String getSomket() {
                return somket;
            }

            public void setSomket(String somket) {
                this.somket = somket;
            }

            public String getSt() {
                return st;
            }

            public void setSt(String st) {
                this.st = st;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getCur() {
                return cur;
            }

            public void setCur(double cur) {
                this.cur = cur;
            }

            public int getDrs() {
                return drs;
            }

            public void setDrs(int drs) {
                this.drs = drs;
            }

            public double getFd() {
                return fd;
            }

            public void setFd(double fd) {
                this.fd = fd;
            }

            public int getMains() {
                return mains;
            }

            public void setMains(int mains) {
                this.mains = mains;
            }

            public int getSubs() {
                return subs;
            }

            public void setSubs(int subs) {
                this.subs = subs;
            }

            public double getVlt() {
                return vlt;
            }

            public void setVlt(double vlt) {
                this.vlt = vlt;
            }

            public int getClcn() {
                return clcn;
            }

            public void setClcn(int clcn) {
                this.clcn = clcn;
            }

            public List<ClstBean> getClst() {
                return clst;
            }

            public void setClst(List<ClstBean> clst) {
                this.clst = clst;
            }

        }

        //表示的是警报需要携带的信息
        public static class AlarmBean implements Serializable {
            /**
             * This type is separate from DataBean.type and DeviceDataBean.type. Each level keeps
             * its own value.
             */
            private int type;
            private int alrmlcn;
            /**
             * Shares DeviceModel's alrmlstBean as its element type, so both models use one class
             * for these entries, along with its Serializable form.
             */
            private List<DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean> alrmlst;

            public int getAlrmlcn() {
                return alrmlcn;
            }

            public void setAlrmlcn(int alrmlcn) {
                this.alrmlcn = alrmlcn;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean> getAlrmlst() {
                return alrmlst;
            }

            public void setAlrmlst(List<DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean> alrmlst) {
                this.alrmlst = alrmlst;
            }
        }

        /**
         * A Serializable counterpart of DeviceModel's ClstBean with the same sid, sst and udid
         * fields. The two types are otherwise unrelated and cannot be assigned to each other.
         */
        public static class ClstBean implements Serializable {

            /**
             * sid and sst read 0 when unset, while udid stays null.
             */
            private int sid;
            private int sst;
            private String udid;

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public int getSst() {
                return sst;
            }

            public void setSst(int sst) {
                this.sst = sst;
            }

            public String getUdid() {
                return udid;
            }

            public void setUdid(String udid) {
                this.udid = udid;
            }
        }
    }
}
