/*
 * Lists two device types in a RecyclerView and lets one row be marked as selected. The next button
 * opens ScanDeviceSnActivity with the ghouseId, ghouseName and landId this screen was started
 * with. onInitView must run before onInitData, because onInitData fills the adapter that
 * onInitView creates. The extras read in onInitIntent are used only at click time, so they only
 * need to be read before the first click.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.TypeListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.MyTypeModel;

import java.util.Arrays;

/**
 * 选择设备分类的第二步：选直连设备的种类，再去扫码/输入 SN 绑定到该地块。
 */
public class SelectTypeActivity extends BaseActivity {
    private TypeListAdapter mAdapter;
    private String ghouseId;
    private String ghouseName;
    /**
     * Stays -1 when the starting intent carries no landId, and is passed on as is.
     */
    private int landId;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_select_device_type, null);
    }

    @Override
    protected void onInitIntent() {
        ghouseId = getIntent().getStringExtra("ghouseId");
        ghouseName = getIntent().getStringExtra("ghouseName");
        landId = getIntent().getIntExtra("landId", -1);
    }

    @Override
    protected void onInitView() {
        ((TextView) findViewById(R.id.tv_title_bar_center)).setText(R.string.select_type_title);
        findViewById(R.id.tv_title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TypeListAdapter();
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After setSelectIndex the whole list is rebound, so every row is drawn again with
                // the new index.
                mAdapter.setSelectIndex(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(mAdapter);
        findViewById(R.id.tv_device_type_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectTypeActivity.this, ScanDeviceSnActivity.class);
                intent.putExtra("ghouseId", ghouseId);
                intent.putExtra("ghouseName", ghouseName);
                intent.putExtra("landId", landId);
                forward(intent);
            }
        });
    }

    @Override
    protected void onInitData() {
        // Replaces the adapter data with two entries whose first and third constructor arguments
        // are empty strings. Only the middle string, taken from resources, differs.
        mAdapter.setNewData(Arrays.asList(new MyTypeModel("", getString(R.string.select_type_sensor), ""),
                new MyTypeModel("", getString(R.string.select_type_controller), "")));
    }
}
