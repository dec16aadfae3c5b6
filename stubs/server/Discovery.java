/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 发现: 行情、供求、农资、图像识别.
 */
package server;

class Discovery {

    static void routes() {
    }
}
