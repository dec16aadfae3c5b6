/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 专家与日志: 专家、服务单、日志回复.
 */
package server;

class Experts {

    static void routes() {
    }
}
