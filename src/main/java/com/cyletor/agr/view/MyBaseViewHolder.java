/*
 * Subclass of the adapter library's BaseViewHolder that only passes the item view to its
 * constructor.
 */
package com.cyletor.agr.view;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 设备列表适配器使用的 ViewHolder。
 */
public class MyBaseViewHolder extends BaseViewHolder {

    public MyBaseViewHolder(View view) {
        super(view);
    }
}
