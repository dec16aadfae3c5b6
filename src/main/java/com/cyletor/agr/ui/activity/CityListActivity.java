/*
 * Runs a three-step province, city and county picker on one screen. level counts the picks made so
 * far. Each tap stores the picked id and name in the shared result intent under KEYS[level], then
 * either loads that item's children or, after the third pick, returns result with RESULT_OK.
 * getList fetches the children of a pid and replaces the rows. If a lower level comes back empty
 * after at least one pick, the partial result is returned.
 */
package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;

import java.util.List;

/**
 * 省、市、县三级选择：依次按上一级的 id 取下一级（pid 1 为省），选完县后把三级的 id 和名称返回给调用者
 * （PROVINCES/PROVINCESTEXT、CITY/CITYTEXT、COUNTY/COUNTYTEXT）。
 */
public class CityListActivity extends BaseActivity {
    /**
     * Index matches level 0 to 2; each name extra uses the key plus "TEXT", for example
     * "CITYTEXT".
     */
    private static final String[] KEYS = {"PROVINCES", "CITY", "COUNTY"};
    /**
     * Extras build up across levels; picking the same level again overwrites its two keys.
     */
    private final Intent result = new Intent();
    /**
     * Number of levels already picked, from 0 to 3; while below 3 it also indexes KEYS for the
     * next tap.
     */
    private int level;
    private BaseQuickAdapter<JsonObject, BaseViewHolder> mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_expert_list, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        ((TextView) findViewById(R.id.tv_title_bar_center)).setText(R.string.city_list_title);
        findViewById(R.id.tv_title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setEnabled(false);
        RecyclerView recycler = findViewById(R.id.recycler_expert);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_select_text) {
            @Override
            protected void convert(BaseViewHolder helper, JsonObject item) {
                helper.setText(R.id.tv_select_name, item.get("name").getAsString());
            }
        };
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JsonObject item = mAdapter.getData().get(position);
                // The pick is stored before level is incremented, so KEYS[level] is the key of the
                // level being picked. For example, tapping a province with id 5 stores PROVINCES=5
                // and its name, then level becomes 1 and the cities with pid 5 load.
                result.putExtra(KEYS[level], item.get("id").getAsString());
                result.putExtra(KEYS[level] + "TEXT", item.get("name").getAsString());
                // Pre-increment: after the third pick level is 3, which equals KEYS.length, so the
                // result is returned instead of fetching again.
                if (++level < KEYS.length) {
                    getList(item.get("id").getAsString());
                } else {
                    setResult(Activity.RESULT_OK, result);
                    back();
                }
            }
        });
        recycler.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        // Root request; pid "1" yields the provinces.
        getList("1");
    }

    private void getList(String pid) {
        before();
        OkGo.<BaseModel<List<JsonObject>>>get(BASE_URL + UrlConstant.ACTION_GETPROCITY)
                .tag(this)
                .params("pid", pid)
                .execute(new MyCallback<BaseModel<List<JsonObject>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<JsonObject>>> response) {
                        after();
                        // A non-empty list replaces the rows. An empty or unsuccessful body
                        // returns the picks so far if at least one was made, and otherwise only
                        // shows no data.
                        if (response.body().success && response.body().result != null && !response.body().result.isEmpty()) {
                            mAdapter.setNewData(response.body().result);
                        } else if (level > 0) {
                            // 没有下一级（如直辖市）：返回已选的部分
                            setResult(Activity.RESULT_OK, result);
                            back();
                        } else {
                            tos(getString(R.string.nodata));
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<List<JsonObject>>> response) {
                        // The failed level's rows never loaded and the previous level's items are
                        // still shown, so level steps back to make the next tap use those items'
                        // key again; that tap overwrites the extras already stored for the level.
                        if (level > 0) {
                            level--;
                        }
                        after();
                        tos(getString(R.string.nodata));
                    }
                });
    }
}
