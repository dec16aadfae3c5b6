package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** 时间选择器选定时间的回调（Android-PickerView 4.x 接口） */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
