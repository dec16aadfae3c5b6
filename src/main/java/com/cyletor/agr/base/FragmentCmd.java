package com.cyletor.agr.base;

/**
 * 子 Fragment 让宿主 Activity 切换页面（参数为页序号）。
 */
public interface FragmentCmd {
    void cmd(int currentItem);
}
