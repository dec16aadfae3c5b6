/*
 * Shows a fixed list of three device categories, preselects a row from the type passed in, and on
 * next opens SelectTypeActivity for one of them. onInitIntent reads the greenhouse id and name and
 * turns the incoming type into a row index. initList hands that index to the adapter, so it relies
 * on onInitIntent having run first. onInitData then fills the adapter from createData. Taps move
 * the adapter's selection, and next reads it back.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.TypeListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.MyTypeModel;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceTypeActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_device_type_next)
    TextView tvDeviceTypeNext;
    private TypeListAdapter mAdapter;
    private String ghouseId;
    private String ghouseName;
    private int type;
    /**
     * Row preselected in the adapter. It stays 0 when type is not 1 to 4, since the switch has no
     * default. For example, type 3 gives row 2.
     */
    private int seletIndex;

    /**
     * Static factory taking a Context. Its parameter list differs from the activity's own
     * getIntent(), so the no-argument calls below still read the launching Intent.
     */
    public static Intent getIntent(Context c) {
        return new Intent(c, SelectDeviceTypeActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_select_device_type, null);
    }

    @Override
    protected void onInitIntent() {
        ghouseId = getIntent().getStringExtra("ghouseId");
        ghouseName = getIntent().getStringExtra("ghouseName");
        // Defaults to 1, which preselects row 0.
        type = getIntent().getIntExtra("type", 1);
        // maps the incoming device type to the preselected list row
        switch (type){
            case 1:
                seletIndex =0;
                break;
            case 2:
                seletIndex =3;
                break;
            case 3:
                seletIndex =2;
                break;
            case 4:
                seletIndex =1;
                break;

        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("选择设备分类");
        initList();
    }

    @Override
    protected void onInitData() {
        mAdapter.setNewData(createData());
    }

    @OnClick({R.id.tv_title_bar_left})
    void backClose() {
        back();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TypeListAdapter();
        // Load-more is turned off because the rows are a fixed local set.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setSelectIndex(seletIndex);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectIndex(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_device_type_next})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void next(){
        Intent intent;
        int type;
        // Only row 1 navigates, passing type 3 together with the greenhouse id, name and land id. Row 0 and
        // any other row do nothing. The local type hides the field of the same name.
        switch (mAdapter.getSelectIndex()){
            case 0:
                break;
            case 1:
                type=3;
                intent=new Intent(this, SelectTypeActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("ghouseId",ghouseId);
                intent.putExtra("ghouseName",ghouseName);
                // landId is read straight from the launching Intent here rather than stored in a
                // field; it is -1 when absent.
                intent.putExtra("landId",getIntent().getIntExtra("landId",-1));
                forward(intent);
                break;
        }
    }

    private List<MyTypeModel> createData() {
        List<MyTypeModel> data = new ArrayList<>();
        // Row order matters: next treats index 1, the direct-connect row, as the only one that
        // navigates.
        MyTypeModel model = new MyTypeModel("", "网关设备", "");
        data.add(model);

        model = new MyTypeModel("", "直连设备(GRPS传感器、GRPS控制器）", "");
        data.add(model);
        model = new MyTypeModel("", "图像视频设备", "");
        data.add(model);

        return data;
    }

}
