/*
 * Lists the current user's authorized visitors, lets the user add one, and opens a visitor's
 * detail screen on tap. getList fetches the list by the user's name and replaces the adapter's
 * data. It runs on start, on pull-to-refresh and after a successful add. Adding is a chain of
 * three steps: addNew shows a dialog, findUser looks up the typed name or phone number, and
 * bindUser posts the first match as a visitor of the current user. Every request is tagged with
 * this activity in OkGo.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.VisitorListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FindUserModel;
import com.cyletor.agr.model.VisitorModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.Validator;
import com.cyletor.agr.view.AddUserDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class VisitorAuthorizationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvAdd;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_visitor_authorization)
    RecyclerView mRecyclerView;

    /**
     * Created in onInitView; the item-click listener reads its data to build the detail intent.
     */
    private VisitorListAdapter mAdapter;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_visitor_authorization, null);
    }


    @Override
    protected void onInitIntent() {


        // The request starts here, and its callbacks use swipeRefreshLayout and mAdapter, which
        // onInitView sets up.
        getList();
    }

    @Override
    protected void onInitView() {
        mTvTitle.setText("访客授权");
        mTvAdd.setText("新增");


        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new VisitorListAdapter();
        // getList loads the whole list in one request with no page parameter, so load-more is
        // turned off.
        mAdapter.setEnableLoadMore(false);
        // This is a touch listener on the RecyclerView, not an adapter click listener. position
        // indexes into the adapter's current data, which is the list from the latest getList.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent intent = new Intent(VisitorAuthorizationActivity.this, VisitorActivity.class);
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                intent.putExtra("name", mAdapter.getData().get(position).getVisitorName());
                forward2(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
    }


    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    void clickBack(View view) {
        // Both title-bar views are bound to this method, and the clicked view's id picks between
        // going back and opening the add dialog.
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                back();
                break;
            case R.id.tv_title_bar_right:
                addNew();
                break;
        }
    }


    /**
     * 获取列表
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", getUserName());
        // Sends userName as a query parameter; tag(this) groups the request with this activity's
        // other requests in OkGo.
        OkGo.<BaseModel<List<VisitorModel>>>get(BASE_URL + UrlConstant.ACTION_GETVISITORS)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<List<VisitorModel>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // Stops the pull-to-refresh spinner on failure too, so a failed refresh
                        // does not leave it spinning.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<VisitorModel>>> response) {
                        after();
                        KLog.e("11" + response.body() + "");
                        swipeRefreshLayout.setRefreshing(false);
                        // When success is false, the previous list stays on screen unchanged.
                        if (response.body().success) {
                            List<VisitorModel> list = response.body().result;
                            // setNewData replaces rather than appends, so a refresh shows the list
                            // exactly as the server returned it.
                            mAdapter.setNewData(response.body().result);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 新增
     */
    private void addNew() {
        new AddUserDialog.Builder(this)
                .setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCommitButton(new AddUserDialog.Builder.OnMyClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, EditText editText) {
                        // The dialog is handed on so bindUser can dismiss it once the bind request
                        // ends; findUser itself leaves it open.
                        findUser(dialogInterface, editText);
                    }
                })
                .create().show();
    }

    /**
     * 查找用户是否已注册
     */
    private void findUser(final DialogInterface dialog, EditText editText) {
        final String user = editText.getText().toString().trim();
        // An entry that MyTextUtils.isNotNull rejects, checked after trimming, gets a prompt and
        // no request is sent.
        if (!MyTextUtils.isNotNull(user)) {
            tos("请输入用户名或手机号");
            return;
        }
        hideInput(editText);
        Map<String, String> map = new HashMap<>();
        // The lookup key depends on the text: a value that Validator.isMobile accepts is sent as
        // mobile, and anything else as username.
        map.put(Validator.isMobile(user) ? "mobile" : "username", user);
        OkGo.<BaseModel<List<FindUserModel>>>get(BASE_URL + UrlConstant.ACTION_FINDUSERS)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<List<FindUserModel>>>() {
                    @Override
                    public void onMyError(Response response) {

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<FindUserModel>>> response) {
                        KLog.e("11" + response.body() + "");
                        if (response.body().success) {
                            if (response.body().result != null &&
                                    response.body().result.size() > 0) {
                                // Only the first match is bound, even if several users come back.
                                bindUser(response.body().result.get(0), dialog);
                                return;
                            }
                        }
                        // Reached when success is false or the result list is null or empty. The
                        // dialog stays open, so the user can correct the entry.
                        after();
                        tos("用户不存在");
                    }
                });
    }

    /**
     * 绑定用户
     */
    private void bindUser(FindUserModel user, final DialogInterface dialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", getUserName());
        // visitorName and phoneNumber come from the found user record, not from the typed text.
        map.put("visitorName", user.getUsername());
        map.put("phoneNumber", user.getMobile());
        OkGo.<BaseModel<JsonObject>>post(BASE_URL + UrlConstant.ACTION_BINDVISTORS)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onMyError(Response response) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        // The dialog is dismissed whether or not the bind succeeds, and the
                        // server's message is shown on failure.
                        dialog.dismiss();
                        after();
                        KLog.e("11" + response.body() + "");
                        if (response.body().success) {
                            tos("添加成功");
                            // Reloads the list so the new visitor appears.
                            getList();
                        } else
                            tos(response.body().message);

                    }
                });
    }


    @Override
    public void onRefresh() {
        // Called by swipeRefreshLayout on a pull gesture; getList's callbacks stop the spinner.
        getList();
    }
}
