/*
 * Shows a three-column grid of categories fetched from the server and returns the chosen one to
 * the caller. onInitView builds the list and hides the confirm button, and onInitData requests the
 * categories with state 1. A successful reply fills the adapter. Tapping a cell moves the
 * adapter's single selection. Confirm puts the selected item's Chinese name, id and years type
 * into the result Intent with RESULT_OK and closes.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CrossesListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CrossesModel;

import java.util.HashMap;
import java.util.List;

/**
 * 选择物种
 */
@SuppressLint("NewApi")
public class SelectCrossesActivity extends BaseActivity {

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

    private CrossesListAdapter listAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_select_species, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        // The label is set even though the button starts hidden, so it is ready when a loaded list
        // makes it visible.
        tvTitleBarRight.setText(getString(R.string.make_sure));
        tvTitleBarCenter.setText("选择品类");
        tvTitleBarRight.setVisibility(View.GONE);
        initList();
    }

    private void initList() {
        listAdapter = new CrossesListAdapter();
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setHasFixedSize(true);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter keeps one selected index, and a full refresh redraws both the
                // previously selected cell and the new one.
                listAdapter.setSelectIndex(position);
                listAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(listAdapter);
    }

    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        back();
    }

    @OnClick({R.id.tv_title_bar_right})
    void submit() {
        Intent intent = new Intent();
        // All three extras read the same selected item, so the index must point inside the loaded
        // data.
        intent.putExtra("name", listAdapter.getData().get(listAdapter.getSelectIndex()).getChineseName());
        intent.putExtra("id", listAdapter.getData().get(listAdapter.getSelectIndex()).getId());
        intent.putExtra("type", listAdapter.getData().get(listAdapter.getSelectIndex()).getYearsType());
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    protected void onInitData() {
        getSpecies();
    }

    private void getSpecies() {
        HashMap<String, String> params = new HashMap<>();
        // Only categories with state 1 are requested, sent as form parameters rather than a JSON
        // body.
        params.put("state", "1");
        OkGo.<BaseModel<List<CrossesModel>>>post(BASE_URL + UrlConstant.ACTION_GETCROSSES)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<List<CrossesModel>>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<List<CrossesModel>>> response) {
                        // after() runs only on success; onMyError below is empty, so a failed
                        // request leaves the list and the confirm button as they were.
                        after();

                        KLog.e("11" + response.body());

                        if (response.body().success) {
                            // Confirm is shown only on success with a non-empty list, together with the new list.
                            List<CrossesModel> result = response.body().result;
                            tvTitleBarRight.setVisibility(result != null && !result.isEmpty() ? View.VISIBLE : View.GONE);
                            // A successful reply with no items still replaces the old list.
                            listAdapter.setNewData(response.body().result);
                            listAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }
}
