/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 其余页面的接口.
 */
package server;

class Others {

    static void routes() {
        // 第二版种植页、设备页等
        // 地块详情、资讯等其余页面
    }
}
