/*
 * A "智能诊断" screen: a title plus a three-column grid RecyclerView filled by HomeVideoAdapter. It
 * sets up a lite receiver group from ReceiverGroupManager with four boolean options, and reads no
 * Intent extras or data.
 */
package com.cyletor.agr.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HomeVideoAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.play.ReceiverGroupManager;

/**
 * 智能诊断
 */
public class intelligentDiagnosisActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.recycler_diagnosis)
    RecyclerView recyclerDiagnosis;
    private String[] gridNames = new String[]{"番茄", "黄瓜","辣椒"};
    private int[] gridImg = new int[]{R.drawable.grid6, R.drawable.grid7,  R.drawable.grid8};
    private ReceiverGroup mReceiverGroup;
    private HomeVideoAdapter mVideoAdapter;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_intelligent_diagnosis, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("智能诊断");


        // The grid has 3 columns.
        recyclerDiagnosis.setLayoutManager(new GridLayoutManager(this, 3));
        // The receiver group is fetched with a null second argument, and its group values are set
        // before the adapter is created.
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(this, null);
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", false);
        // The adapter gets the RecyclerView itself as well as the context.
        mVideoAdapter = new HomeVideoAdapter(this, recyclerDiagnosis);
        recyclerDiagnosis.setAdapter(mVideoAdapter);
    }

    @Override
    protected void onInitData() {

    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
}
