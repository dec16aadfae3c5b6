/*
 * Models a nested tree of values. DeviceModel holds status fields plus data, and the chain runs
 * through DataBeanX.ext and ExtBean.data down to DataBean, whose alrmlst and clst lists hold the
 * innermost beans. Each class is a plain bean with private fields, getters and setters and no
 * logic. Callers therefore walk the chain by hand, and any link can be null until it is set. Names
 * such as psize, at, ah and ie occur both at the top and deeper down as separate fields. Only
 * alrmlstBean is Serializable.
 */
package com.cyletor.agr.model;

import java.io.Serializable;
import java.util.List;

public class DeviceModel {

    /**
     * The root of the nested chain. It stays null until setData runs, so calling
     * getData().getExt() on an unfilled model throws NullPointerException.
     */
    private DataBeanX data;
    private boolean online;
    /**
     * lastUpdateTime and lastActivateTime are long, while onlineChangeTime is int. No unit or
     * conversion is applied to any of them here.
     */
    private long lastUpdateTime;
    private int onlineChangeTime;
    private long lastActivateTime;
    /**
     * Separate from DataBean.psize deeper in the chain. Nothing copies one into the other.
     */
    private int psize;
    /**
     * current, act and pos are separate ints that default to 0, so an unset position cannot be
     * told apart from position 0.
     */
    private int current;//当前种植的位置
    /**
     * Kept as text. Numeric use needs parsing such as Double.parseDouble, which throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String at;//当前温度
    private int act;//激活种植的位置
    private int pos;//当前位置
    private String ah;//当前湿度
    private int percent;//进度百分比
    /**
     * Independent of ExtBean.ie, so setting one leaves the other unchanged.
     */
    private String ie;
    /**
     * setPos never touches lastPos. A caller that tracks the previous position has to copy pos
     * into lastPos itself before it overwrites pos.
     */
    private int lastPos;//上一个状态的位置

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getOnlineChangeTime() {
        return onlineChangeTime;
    }

    public void setOnlineChangeTime(int onlineChangeTime) {
        this.onlineChangeTime = onlineChangeTime;
    }

    public long getLastActivateTime() {
        return lastActivateTime;
    }

    public void setLastActivateTime(long lastActivateTime) {
        this.lastActivateTime = lastActivateTime;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getPsize() {
        return psize;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getLastPos() {
        return lastPos;
    }

    public void setLastPos(int lastPos) {
        this.lastPos = lastPos;
    }

    /**
     * The second level of the chain. It holds the String fields cmd, ver and typ, an Object uid
     * and the ext link to the next level. It does not implement Serializable.
     */
    public static class DataBeanX {

        private ExtBean ext;
        private String cmd;
        /**
         * Typed Object, so it accepts any value. Callers must check its runtime type before
         * casting it.
         */
        private Object uid;
        private String ver;
        private String typ;

        public String getTyp() {
            return typ;
        }

        public void setTyp(String typ) {
            this.typ = typ;
        }

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }


        /**
         * The third level. Its data field leads to DataBean, and its dtp and sn are ints that read
         * 0 when unset.
         */
        public static class ExtBean {

            private DataBean data;
            private String id;
            private int dtp;
            private String tm;
            private String ie;
            private int sn;
            private String dvr;

            public String getIe() {
                return ie;
            }

            public void setIe(String ie) {
                this.ie = ie;
            }

            public String getDvr() {
                return dvr;
            }

            public void setDvr(String dvr) {
                this.dvr = dvr;
            }

            public int getDtp() {
                return dtp;
            }

            public void setDtp(int dtp) {
                this.dtp = dtp;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTm() {
                return tm;
            }

            public void setTm(String tm) {
                this.tm = tm;
            }

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            /**
             * The innermost container, holding scalar values plus two lists. alrmlcn and clcn are
             * plain ints kept apart from alrmlst and clst, so setting a list leaves its
             * neighbouring int as it was.
             */
            public static class DataBean {
                private String at;
                private int ppos;
                private int psize;
                private String ah;
                private int type;
                private int lock;
                private int clcn;
                private int mode;
                private String rain;
                private int alrmlcn;
                /**
                 * Both lists default to null, not to an empty list. The getters return the stored
                 * list itself, so adding to the result changes this bean, and the setters keep the
                 * caller's list without copying it.
                 */
                private List<alrmlstBean> alrmlst;
                private List<ClstBean> clst;

                public int getAlrmlcn() {
                    return alrmlcn;
                }

                public void setAlrmlcn(int alrmlcn) {
                    this.alrmlcn = alrmlcn;
                }

                public List<alrmlstBean> getAlrmlst() {
                    return alrmlst;
                }

                public void setAlrmlst(List<alrmlstBean> alrmlst) {
                    this.alrmlst = alrmlst;
                }


                public int getLock() {
                    return lock;
                }

                public void setLock(int lock) {
                    this.lock = lock;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getAt() {
                    return at;
                }

                public void setAt(String at) {
                    this.at = at;
                }

                public String getAh() {
                    return ah;
                }

                public void setAh(String ah) {
                    this.ah = ah;
                }

                public String getRain() {
                    return rain;
                }

                public void setRain(String rain) {
                    this.rain = rain;
                }

                public int getPsize() {
                    return psize;
                }

                public void setPsize(int psize) {
                    this.psize = psize;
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

                /**
                 * The one Serializable class in this file, which lets the Serializable beans of
                 * DevicesParticularsFarmModel hold lists of it. Because it is a static nested
                 * class, it serializes without its non-Serializable enclosing classes.
                 */
                public static class alrmlstBean implements Serializable {

                    /**
                     * cur is an int that reads 0 when unset. alarm, at and ah are Strings that
                     * stay null until set.
                     */
                    private int cur;
                    private String alarm;
                    private String at;
                    private String ah;

                    public String getAlarm() {
                        return alarm;
                    }

                    public void setAlarm(String alarm) {
                        this.alarm = alarm;
                    }

                    public int getCur() {
                        return cur;
                    }

                    public void setCur(int cur) {
                        this.cur = cur;
                    }

                    public String getAt() {
                        return at;
                    }

                    public void setAt(String at) {
                        this.at = at;
                    }

                    public String getAh() {
                        return ah;
                    }

                    public void setAh(String ah) {
                        this.ah = ah;
                    }
                }

                /**
                 * Has the same three fields as DevicesParticularsFarmModel.DeviceDataBean.ClstBean
                 * but is a separate, non-Serializable type. Moving values between the two means
                 * copying them field by field.
                 */
                public static class ClstBean {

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
    }
}
