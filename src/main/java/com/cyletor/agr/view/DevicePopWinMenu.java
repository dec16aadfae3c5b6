/*
 * Pop-up menu sized to its content, with three rows that all share one click listener, so the
 * caller tells the rows apart by view id. It closes when the user touches outside it.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyletor.agr.R;

/**
 * 温室设备菜单：绑定设备、设备管理、预警策略；各行的点击交给调用方按 id 处理。
 */
public class DevicePopWinMenu extends PopupWindow {

    public DevicePopWinMenu(Context context, View.OnClickListener listener) {
        super(View.inflate(context, R.layout.pop_device_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        // The ids layout_bind, layout_control and layout_warn must exist in pop_device_menu, or
        // findViewById returns null here.
        view.findViewById(R.id.layout_bind).setOnClickListener(listener);
        view.findViewById(R.id.layout_control).setOnClickListener(listener);
        view.findViewById(R.id.layout_warn).setOnClickListener(listener);
        // 有背景才能点外部关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the pop-up now reach it and dismiss it, which relies on the background
        // set just above.
        setOutsideTouchable(true);
    }
}
