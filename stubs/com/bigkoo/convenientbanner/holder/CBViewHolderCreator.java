package com.bigkoo.convenientbanner.holder;

/** 每页新建一个 Holder */
public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
