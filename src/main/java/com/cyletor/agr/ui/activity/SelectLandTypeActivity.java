/*
 * Shows a list of greenhouse types fetched from the server, lets the user pick one, and returns
 * the choice to the caller. onInitView sets the titles, hides the confirm view and attaches the
 * adapter. onInitData then requests the dictionary items of the greenhouseType group. A successful
 * response fills the list and shows confirm. Tapping a row stores its position as the adapter's
 * selected index, and confirm reads the item at that index and returns its name, id and code with
 * RESULT_OK.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cyletor.agr.adapter.LandTypeListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DicItemsModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class SelectLandTypeActivity extends BaseActivity {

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
    /**
     * Holds both the fetched items and the selected index that submit reads.
     */
    private LandTypeListAdapter listAdapter;

    @Override
    protected View addContentView() {
        // The ids bound above must exist in this layout, or view binding throws.
        return View.inflate(this, R.layout.activity_select_species, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setText(getString(R.string.make_sure));
        tvTitleBarCenter.setText("选择类型");
        // Confirm stays hidden until a fetch succeeds, so the button cannot be pressed while the
        // list is still empty.
        tvTitleBarRight.setVisibility(View.GONE);
        initList();

    }

    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAdapter = new LandTypeListAdapter();
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the index is stored; notifyDataSetChanged then rebinds every row against
                // the new index.
                listAdapter.setSelectIndex(position);
                listAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(listAdapter);
    }

    @OnClick(R.id.tv_title_bar_right)
    void submit() {
        Intent intent = new Intent();
        // Each extra reads the item at the selected index, so that index must lie within the
        // fetched list. The extras are name (typename), id (typepid) and code (typecode).
        intent.putExtra("name", listAdapter.getData().get(listAdapter.getSelectIndex()).getTypename());
        intent.putExtra("id", listAdapter.getData().get(listAdapter.getSelectIndex()).getTypepid());
        intent.putExtra("code", listAdapter.getData().get(listAdapter.getSelectIndex()).getTypecode());
        // The result intent is set before back(), BaseActivity's close step, so the caller
        // receives it.
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    protected void onInitData() {
        getSpecies();
    }

    private void getSpecies() {
        Map<String, String> params = new HashMap<>();
        // Only the dictionary group named greenhouseType is requested.
        params.put("typeGroupCode", "greenhouseType");
        OkGo.<BaseModel<List<DicItemsModel>>>get(BASE_URL + UrlConstant.ACTION_GETDICITEMS)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<List<DicItemsModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<DicItemsModel>>> response) {
                        // after() runs on every successful HTTP response, whether or not the body
                        // reports success.
                        after();
                        KLog.e("11" + response.body());
                        // When success is false the list stays empty and confirm stays hidden.
                        if (response.body().success) {
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                            // setNewData replaces the adapter's whole list with the result items.
                            listAdapter.setNewData(response.body().result);
                            listAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
}
