/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 农事: 任务发布、农事记录、种植日志.
 */
package server;

class FarmWork {

    static void routes() {
    }
}
