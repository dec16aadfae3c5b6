/*
 * Publishes a purchase request. The crop is picked in SelectCrossesActivity (request 202), which
 * sets crossId and the crops text, and the commit button checks the form and posts its fields as
 * parameters. getTitleRes and getSupplyType are protected hooks that return the buy title and type
 * 0, so a subclass can reuse the form with a different title and type. On success the server
 * message is shown and the screen closes.
 */
package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 我要买：发布采购信息（supplyType 0），发布成功后回到供求列表。
 */
public class IBuyActivity extends BaseActivity {
    /**
     * Shows the picked crop name; its text is also sent as varitetiesName.
     */
    private TextView crops;
    /**
     * Id of the picked crop. It stays empty until the picker returns, and commit refuses to send
     * without it.
     */
    private String crossId;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_supply_publish, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        ((TextView) findViewById(R.id.tv_title_bar_center)).setText(getTitleRes());
        TextView commit = findViewById(R.id.tv_title_bar_right);
        commit.setText(R.string.commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        findViewById(R.id.tv_title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        crops = findViewById(R.id.crops);
        crops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 202 is matched in onActivityResult.
                forward2(new Intent(IBuyActivity.this, SelectCrossesActivity.class), 202);
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    protected int getTitleRes() {
        return R.string.ibuy;
    }

    /**
     * Sent as "supplyType"; 0 here, while a subclass can return another value.
     */
    protected int getSupplyType() {
        return 0;
    }

    /**
     * Trimmed text of a TextView by id, used for both the checks and the form values.
     */
    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    private void commit() {
        // Only the category and the quantity are required; price, address and note may be sent as
        // empty strings.
        if (TextUtils.isEmpty(crossId)) {
            tos("请选择品类");
            return;
        } else if (TextUtils.isEmpty(text(R.id.quantity))) {
            tos("请输入数量");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("supplyType", getSupplyType() + "");
        map.put("varieties", crossId);
        map.put("varitetiesName", text(R.id.crops));
        map.put("quantity", text(R.id.quantity));
        map.put("price", text(R.id.price));
        map.put("address", text(R.id.address));
        map.put("remark", text(R.id.note));
        // User id, name and phone come from BaseActivity helpers.
        map.put("userId", getUserId_2() + "");
        map.put("username", getUserName());
        map.put("phone", getMobile());
        // after() in both callbacks ends this busy state; the screen closes only when success is
        // true.
        before("正在提交");
        OkGo.<BaseModel<JsonObject>>post(BASE_URL + UrlConstant.ACTION_POSTSUPPLY)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        after();
                        tos(response.body().message);
                        if (response.body().success) {
                            back();
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<JsonObject>> response) {
                        after();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            // Reads extras "id" and "name" from the picker's result intent.
            crossId = data.getStringExtra("id");
            crops.setText(data.getStringExtra("name"));
        }
    }
}
