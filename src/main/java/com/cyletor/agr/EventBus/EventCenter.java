/*
 * Defines the app's bus events in two kinds: empty classes that only signal that something
 * changed, and classes whose constructor stores one or two values that subscribers read back
 * through getters. None has a setter, so a posted instance keeps its values for every subscriber
 * that receives it. Classes of the same shape, such as DevCount, FarmCount and LandCount, stay
 * separate types because delivery is chosen by type. Merging them would hand one total to the
 * subscribers of the others.
 */
package com.cyletor.agr.EventBus;

import com.amap.api.location.AMapLocation;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.MqttMessageModel;

import java.util.List;

/**
 * EventBus 事件集合：每个事件是一个静态内部类，post 时 new 出来，@Subscribe 方法按类型接收。
 */
public class EventCenter {

    /** 新增/完成农事计划 */
    public static class AddFarmingPlanChange {
    }

    /** 农事记录状态改变 */
    public static class FarmingRecordStateChange {
    }

    /** 切换到首页以外的页面（暂停首页视频） */
    public static class HomeFragmentChange {
    }

    /** 地块增删改 */
    public static class LandStateChange {
    }

    /** 告警设置之后 */
    public static class AfterSet {
        private int num;

        public AfterSet(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /** 设备数量 */
    public static class DevCount {
        /**
         * Count given by the poster. DevCount, FarmCount and LandCount each hold one int under
         * this name, so only the class tells a subscriber which total it got.
         */
        private int cont;

        public DevCount(int cont) {
            this.cont = cont;
        }

        public int getCont() {
            return cont;
        }
    }

    /** 今日农事数量 */
    public static class FarmCount {
        private int cont;

        public FarmCount(int cont) {
            this.cont = cont;
        }

        public int getCont() {
            return cont;
        }
    }

    /** 地块数量 */
    public static class LandCount {
        private int cont;

        public LandCount(int cont) {
            this.cont = cont;
        }

        public int getCont() {
            return cont;
        }
    }

    /** 刷新设备列表 */
    public static class RefreshDeviceList {
        private int num;
        /**
         * Stored exactly as passed next to num, with no null check.
         */
        private String name;

        public RefreshDeviceList(int num, String name) {
            this.num = num;
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public String getName() {
            return name;
        }
    }

    /** 子页面数据加载完，滚回顶部 */
    public static class ScrollBack {
        /**
         * A false value is posted and delivered too, so handlers must read isBack() rather than
         * act on the event's arrival alone.
         */
        private boolean back;

        public ScrollBack(boolean back) {
            this.back = back;
        }

        public boolean isBack() {
            return back;
        }
    }

    /** 定位服务拿到位置 */
    public static class ServiceGetLocation {
        /**
         * Stored by reference without copying, so every subscriber receives the same AMapLocation
         * object.
         */
        private AMapLocation loc;

        public ServiceGetLocation(AMapLocation loc) {
            this.loc = loc;
        }

        public AMapLocation getLoc() {
            return loc;
        }
    }

    /** 显示/隐藏加载框 */
    public static class ShowDialog {
        /**
         * One type serves both directions: true asks subscribers to show the dialog, false to hide
         * it. Handlers must read isShow() instead of reacting to delivery alone.
         */
        private boolean show;

        public ShowDialog(boolean show) {
            this.show = show;
        }

        public boolean isShow() {
            return show;
        }
    }

    /** 系统告警进入/退出编辑 */
    public static class SystemWarningEdit {
        private boolean edit;

        public SystemWarningEdit(boolean edit) {
            this.edit = edit;
        }

        public boolean isEdit() {
            return edit;
        }
    }

    /** 分类设备数据（num 为分类页序号） */
    public static class deviceDataClassify {
        private int num;
        /**
         * The list reference is kept as passed, so any later change the poster makes to that list
         * is also seen by subscribers that hold it.
         */
        private List<DevicesParticularsFarmModel> data;

        public deviceDataClassify(int num, List<DevicesParticularsFarmModel> data) {
            this.num = num;
            this.data = data;
        }

        public int getNum() {
            return num;
        }

        public List<DevicesParticularsFarmModel> getData() {
            return data;
        }
    }

    /** 设备列表需要刷新 */
    public static class devicePush {
        private int num;

        public devicePush(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /** 分类设备页需要重新拉取数据 */
    public static class devicePushClassify {
        private int num;

        public devicePushClassify(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /** MQTT 推送的设备状态，num 为设备类型码 */
    public static class servicePush {
        private int num;
        /**
         * Payload that travels with the code in num; a subscriber can check getNum() before
         * reading getObj().
         */
        private MqttMessageModel obj;

        public servicePush(int num, MqttMessageModel obj) {
            this.num = num;
            this.obj = obj;
        }

        public int getNum() {
            return num;
        }

        public MqttMessageModel getObj() {
            return obj;
        }
    }
}
