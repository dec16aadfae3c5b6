package com.bigkoo.pickerview.listener;

import android.view.View;

/** 条件选择器选定各级选项下标的回调（Android-PickerView 4.x 接口） */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
