/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 分享、溯源、访客、订单、问题反馈.
 */
package server;

class Orders {

    static void routes() {
    }
}
