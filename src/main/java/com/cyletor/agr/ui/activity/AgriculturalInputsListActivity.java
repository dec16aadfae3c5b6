/*
 * Shows a pull-to-refresh vertical list of three input manufacturers, built in memory rather than
 * fetched. onInitView sets up the title, refresh spinner and adapter, and onInitData fills
 * dataList and hands it to that adapter; a pull calls onInitData again. onInitData uses mAdapter,
 * so it needs onInitView to have run first. Tapping a row opens FactoryForDetailsActivity with
 * that row's URL under the "url" extra. The title-bar left view goes back.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AgriculturalManufacturerAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.AgriculturalInputsListModel;

import java.util.ArrayList;
import java.util.List;

public class AgriculturalInputsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These views are assigned by AgriculturalInputsListActivity_ViewBinding, which is why they
     * are package-private rather than private.
     */
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.rv_agricultural_inputs_list)
    RecyclerView rvAgriculturalInputsList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays null until onInitView runs, and onInitData, onRefresh and the item click all
     * dereference it.
     */
    private AgriculturalManufacturerAdapter mAdapter;
    /**
     * One list is reused across refreshes and handed to the adapter each time.
     */
    private List<AgriculturalInputsListModel> dataList = new ArrayList<>();

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_agricultural_inputs_list, null);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.manufacturer_));
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The activity is its own refresh listener, so a pull calls onRefresh, which reloads
        // through onInitData.
        swipeRefreshLayout.setOnRefreshListener(this);

        rvAgriculturalInputsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AgriculturalManufacturerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvAgriculturalInputsList.setAdapter(mAdapter);
        // The click is attached to the RecyclerView as a touch listener, and position indexes the
        // adapter's current data.
        rvAgriculturalInputsList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AgriculturalInputsListActivity.this, FactoryForDetailsActivity.class);
                // The row is read from mAdapter.getData() rather than dataList, so it is whatever
                // the adapter currently shows at that position.
                intent.putExtra("url", mAdapter.getData().get(position).getUrl());
                forward2(intent);
            }
        });
    }

    @Override
    protected void onInitData() {
        // Clearing first keeps repeated pulls from appending the same three entries again, which
        // would otherwise grow the list 3, 6, 9 and so on.
        dataList.clear();
        AgriculturalInputsListModel model = new AgriculturalInputsListModel();
        AgriculturalInputsListModel model1 = new AgriculturalInputsListModel();
        AgriculturalInputsListModel model2 = new AgriculturalInputsListModel();
        model.setName("北京汇德荣生物有限公司");
        model.setImg("http://12963717.s21i.faiusr.com/2/ABUIABACGAAghYrPxQUoyv_67gUwyAE4fA.jpg");
        model.setTheMain("生物农药、生物菌剂、天敌昆虫");
        model.setUrl("http://m.bjhuiderong.com/");
        model.setIntroduce("汇德荣由生物农药专家、有机农业植保资深人士等共同发起组建，专门从事生态农场、公共绿化、家庭农场的生物防控、技术咨询、植保服务等。为我国植物保护领域高新技术成果转化和农业生产一线提供科学有效的技术服务做出重要贡献。");
        model1.setName("北京中保绿农科技集团有限公司");
        model1.setImg("http://www.oazhongbaony.com/c6/JHSoft.Web.AddMenu/LoginTemplate/img/slide/logo635509721660168196.jpg");
        model1.setTheMain("生物农药、生物菌剂、调节剂及其他");
        model1.setUrl("http://www.bjzbjt.cn/");
        model1.setIntroduce("北京中保绿农科技集团有限公司，是中国农业科学院植物保护研究所唯一直属高新科技型企业。集团总注册资本6640万元，在册员工450人。集团公司集研发、生产、销售于一体，走产学研相结合的发展道路。自1998年现代化企业管理改革后，保持18年营业收入连续增长的良好态势，为我国植物保护领域高新技术成果转化和农业生产一线提供科学有效的技术服务做出重要贡献。集团公司高举“生物农药”和“互联网+”的旗帜，着力发展生物农药，运用“互联网+”思维，逐步延伸产业链和产品线，正向着多元化的方向发展。");
        model2.setName("北京天下布粮农业科技有限公司");
        model2.setImg("http://www.adzp.cn/company/skin/home501/banner.jpg");
        model2.setIntroduce("挺卫国际集团涵盖食品、生技保健、医疗、物流、生态农业、休闲旅游、养生、土地开发、饮料制造；已在大陆投资超过二亿美元。同时拥有二个非营利单位(NPO)的文教基金会与健康养生协会 。挺卫国际集团旗下共有九大产业，于中国大陆共有五大基地，总面积超过1500亩，包括江苏太仓，江苏荣炳，四川都江堰，辽宁沈阳，山东菏泽。北京天下布粮农业科技有限公司是挺卫国际集团旗下子公司，集研发、生产、销售、服务为一体的科技类公司，以微生物菌肥为切入点，深入开发中科院与农科院院士专家们的先进科研成果，投入资金进行最新一代微生物菌肥的研发及产业化项目，为挺卫集团增添新的“绿色名片”，更为国家的绿色经济发展贡献一份力量。");
        model2.setTheMain("生物农药、生物菌剂、调节剂及其他");
        model2.setUrl("https://mp.weixin.qq.com/s/5n70Ogd18IXieV0NrkbNwQ");
        // The order of these adds is the display order, so the first model built appears at the
        // top.
        dataList.add(model);
        dataList.add(model1);
        dataList.add(model2);
        // This stops the spinner for both the first load and a pull, since both pass through here.
        swipeRefreshLayout.setRefreshing(false);
        // New data is set and then a full change is announced, so every row is rebound.
        mAdapter.setNewData(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        onInitData();
    }

    /**
     * This screen reads no extras from its launching Intent.
     */
    @Override
    protected void onInitIntent() {

    }

    /**
     * ButterKnife wires this through a debounced listener in the binding class.
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
}
