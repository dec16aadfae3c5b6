/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 地块与种植: 地块、作物、种植计划、参考标准.
 */
package server;

class Plots {

    static void routes() {
    }
}
