/*
 * Android-PickerView 4.x 监听接口的替代实现 (replacement of the Android-PickerView library's listeners, not
 * served): 选择器本身是应用的 view.PickUtil.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** 条件选择器选定各级选项下标的回调（Android-PickerView 4.x 接口） */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
