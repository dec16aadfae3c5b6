/*
 * Android-PickerView 4.x 监听接口的替代实现 (replacement of the Android-PickerView library's listeners, not
 * served): 选择器本身是应用的 view.PickUtil.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** 时间选择器选定时间的回调（Android-PickerView 4.x 接口） */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
