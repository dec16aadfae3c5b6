/*
 * Presents a set of entry points under a title bar whose left item is removed and whose centre
 * text is emptied. Seven of the ten found entries each open one activity through BaseFragment's
 * forward2. found3, found9 and found10 are bound but have no click handler here. Nothing is
 * loaded, and no state is kept beyond the inflated root view.
 */
package com.cyletor.agr.ui.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.ui.activity.AgriculturalCollegeActivity;
import com.cyletor.agr.ui.activity.AgriculturalInputsListActivity;
import com.cyletor.agr.ui.activity.ExpertListActivity;
import com.cyletor.agr.ui.activity.MachineVisionActivity;
import com.cyletor.agr.ui.activity.MarketListActivity;
import com.cyletor.agr.ui.activity.SupplyDemandListActivity;
import com.cyletor.agr.ui.activity.intelligentDiagnosisActivity;

public class FoundFragment extends BaseFragment {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @BindView(R.id.found1)
    TextView found1;
    @BindView(R.id.found2)
    TextView found2;
    @BindView(R.id.found3)
    TextView found3;
    @BindView(R.id.found4)
    TextView found4;
    @BindView(R.id.found5)
    TextView found5;
    @BindView(R.id.found6)
    TextView found6;
    @BindView(R.id.found7)
    TextView found7;
    @BindView(R.id.found8)
    TextView found8;
    @BindView(R.id.found9)
    TextView found9;
    @BindView(R.id.found10)
    TextView found10;
    /**
     * Holds the root inflated in addContentView, and this same view is handed back to
     * BaseFragment.
     */
    private View mView;


    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_found, null);
        return mView;
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        // GONE takes the left item out of the layout so it uses no space, and the centre shows no
        // text.
        tvTitleBarLeft.setVisibility(View.GONE);
        tvTitleBarCenter.setText("");
    }


    @Override
    protected void onInitData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each handler maps one entry id to one activity. FoundFragment_ViewBinding calls these
     * methods by name, so renaming one means changing the binding class too.
     */
    @OnClick(R.id.found1)
    void d() {//机器视觉
        forward2(MachineVisionActivity.class);
    }

    @OnClick(R.id.found2)
    void diagnosis() {//智能诊疗
        forward2(intelligentDiagnosisActivity.class);
    }

    @OnClick(R.id.found4)
    void college() {//学习园地
        forward2(AgriculturalCollegeActivity.class);
    }

    @OnClick(R.id.found5)
    void expert() {//一对一诊疗
        forward2(ExpertListActivity.class);
    }

    @OnClick(R.id.found6)
    void supplyDemand() {//供求信息
        forward2(SupplyDemandListActivity.class);
    }

    @OnClick(R.id.found7)
    void market() {//农商零售
        forward2(MarketListActivity.class);
    }

    @OnClick(R.id.found8)
    void agricultural() {//农资商城
        forward2(AgriculturalInputsListActivity.class);
    }

}
