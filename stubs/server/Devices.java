/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 设备控制: 控制命令、历史、配置.
 */
package server;

class Devices {

    static void routes() {
    }
}
