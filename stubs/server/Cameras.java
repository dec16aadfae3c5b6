/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 摄像头与设备绑定、我的设备.
 */
package server;

class Cameras {

    static void routes() {
    }
}
