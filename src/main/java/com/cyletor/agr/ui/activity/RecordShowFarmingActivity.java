/*
 * Shows the AddFarmingPlanActivity screen titled 农事记录 with staffSelectLayout, staffSelect and
 * ivStaffSelect gone. The hiding runs after super.onInitView(), so the parent's setup happens
 * first.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;

/**
 * 农户模式下记录一次农事：与发布农事任务相同的表单，不选执行人员，可附一张图片（先上传图片再提交）
 */
public class RecordShowFarmingActivity extends AddFarmingPlanActivity {

    @Override
    protected void onInitView() {
        super.onInitView();
        tvTitleBarCenter.setText("农事记录");
        staffSelectLayout.setVisibility(View.GONE);
        staffSelect.setVisibility(View.GONE);
        ivStaffSelect.setVisibility(View.GONE);
    }
}
