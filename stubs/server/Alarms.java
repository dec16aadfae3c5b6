/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 报警与策略: 报警、报警策略、控制策略、环境汇总.
 */
package server;

class Alarms {

    static void routes() {
    }
}
