/*
 * Shows one fragment for a greenhouse, picked by the "type" extra, and offers a title-bar
 * drop-down menu. The menu leads to device binding, the device list and warning strategies.
 * Tapping the right title button calls setMore, which builds a fresh DevicePopWinMenu with this
 * activity as its click listener. onClick then picks the target screen by view id and passes the
 * greenhouse id and name along.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.ui.fragment.child.ControllerFragment;
import com.cyletor.agr.ui.fragment.child.MeteorologicalFragment;
import com.cyletor.agr.view.DevicePopWinMenu;

public class GreenhouseDeviceToFragmentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.ll_fragment)
    FrameLayout layoutFrame;

    private String id;
    private int type;
    private String name;
    private DevicePopWinMenu mPopWinMenu;

    public static Intent getIntent(Context context) {
        return new Intent(context, GreenhouseDeviceToFragmentActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_greenhouse_to_fragment, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        // Defaults to -1 when the extra is missing; onInitView handles only 0 and 1, so any other
        // value leaves the frame empty.
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("ghouseName");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(name);
        // Type 0 shows MeteorologicalFragment and type 1 shows ControllerFragment. Using replace
        // means the frame holds at most the one fragment added here.
        if (type == 0) {
            // 气象
            MeteorologicalFragment fragment = MeteorologicalFragment.newInstance(id, name);
            getSupportFragmentManager().beginTransaction().replace(R.id.ll_fragment, fragment).commit();
        } else if (type == 1) {
            // 控制器
            ControllerFragment fragment = ControllerFragment.newInstance(id, name);
            getSupportFragmentManager().beginTransaction().replace(R.id.ll_fragment, fragment).commit();
        }

    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void setMore() {
        showPopWin(tvTitleBarRight);
    }

    /**
     * Receives clicks from the menu's rows because the menu is built with this activity as its
     * listener. Each case dismisses the menu before leaving, and the extras go out under the keys
     * "ghouseId" and "ghouseName", not the "id" key this activity reads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bind:// 绑定设备
                mPopWinMenu.dismiss();
                Intent intent1 = new Intent(GreenhouseDeviceToFragmentActivity.this, ScanDeviceSnActivity.class);
                intent1.putExtra("ghouseId", id);
                intent1.putExtra("ghouseName", name);
                forward2(intent1);
                break;
            case R.id.layout_control:
                mPopWinMenu.dismiss();
                Intent intent2 = new Intent(GreenhouseDeviceToFragmentActivity.this, MyDeviceActivity.class);
                intent2.putExtra("ghouseId", id);
                intent2.putExtra("ghouseName", name);
                forward2(intent2);
                break;
            case R.id.layout_warn:
                mPopWinMenu.dismiss();
                Intent intent3 = new Intent(GreenhouseDeviceToFragmentActivity.this, WarningStrategyActivity.class);
                intent3.putExtra("ghouseId", id);
                intent3.putExtra("ghouseName", name);
                forward2(intent3);
                break;

            default:
                break;
        }

    }

    /**
     * Dismisses any menu still showing before building a new one, so repeated taps never leave
     * stacked windows. A new instance is created on every call, which is why mPopWinMenu is
     * reassigned here. The focus listener closes the menu when its content loses focus.
     * setFocusable is set before showAsDropDown, and update() is called after it.
     */
    private void showPopWin(View view) {
        if (mPopWinMenu != null && mPopWinMenu.isShowing()) {
            mPopWinMenu.dismiss();
        }

        mPopWinMenu = new DevicePopWinMenu(this, this);

        mPopWinMenu.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mPopWinMenu.dismiss();
                }
            }
        });

        mPopWinMenu.setFocusable(true);
        mPopWinMenu.showAsDropDown(view);
        mPopWinMenu.update();
        view.setClickable(true);
    }


}
