/*
 * Abstract base for the app's fragments, built like BaseActivity. onCreateView inflates a shared
 * shell and puts the subclass's view from addContentView() into its root container. onViewCreated
 * then finds the loading overlay and calls onInitIntent, onInitView and onInitData in that order.
 * Stored user and farm values come from SPUtils through the host activity, and the call, record
 * and navigation helpers act on that host, finishing it where needed. Pending OkGo requests tagged
 * with the fragment are cancelled in onDestroy.
 */
package com.cyletor.agr.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyCampusModel;
import com.cyletor.agr.model.UsersModel;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.DispatchLinearLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    /**
     * Each hook runs once from onViewCreated, after the content view is added, bound and the
     * overlay fields are set.
     */
    protected abstract void onInitIntent();

    protected abstract View addContentView();

    protected abstract void onInitView();

    protected abstract void onInitData();

    /**
     * Set to the host activity in onAttach; showInput, hideInput, tos and several navigation
     * helpers use it, so they need the fragment attached.
     */
    public Context mContext;// 上下文

    public View mRootView;// fragment根布局

    public LinearLayout mRootLayout;// 放布局的父容器

    private DispatchLinearLayout av_layout;
    private AVLoadingIndicatorView mLoading;

    /**
     * A separate static from BaseActivity.BASE_URL; only getNetFilePath() reads this one, while
     * record() uses the activity's.
     */
    public static String BASE_URL  ="";
    private TextView loadingText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = getActivity();
    }

    /**
     * Returns getUsername() of the stored UsersModel, where BaseActivity.getUserName() returns
     * getName(); record() sends this value.
     */
    public  String getUserName() {
        UsersModel model= (UsersModel) SPUtils.readObject(getActivity(), "userInfo");
        return model.getUsername();
    }
    /**
     * Same trimming as BaseActivity.getNetFilePath(): ":8080" plus one more trailing character is
     * removed, and an empty value makes substring throw.
     */
    public static String getNetFilePath(){
        return BASE_URL.substring(0,BASE_URL.length()-":8080".length()-1);
    }
    public int getUserModel() {
        return (Integer) SPUtils.get(getActivity(), "user_select_model", 0);

    }
    public Integer getUserType() {
        return (Integer) SPUtils.get(getActivity(), "userType", 0);
    }
    public Integer getUserId() {
        return (Integer) SPUtils.get(getActivity(), "UserId", 0);
    }
    public Integer getFarmId() {
        return (Integer) SPUtils.get(getActivity(), "farmId", 0);

    }

    public MyCampusModel getFarmInfo() {
        return (MyCampusModel) SPUtils.readObject(getActivity(), "FarmInfo");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned mRootView to
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_base, container, false);
        mRootLayout = (LinearLayout) mRootView.findViewById(R.id.root_layout);

        View view = addContentView();
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mRootLayout.addView(view);

        // Binds against the subclass view only, so bound fields must come from its layout.
        ButterKnife.bind(this, view);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // view is the mRootView returned by onCreateView, so the overlay is found in the shell; it
        // is set before the hooks so they can call before() and after().
        av_layout = (DispatchLinearLayout) view.findViewById(R.id.av_layout);
        mLoading = (AVLoadingIndicatorView) view.findViewById(R.id.avi_loading);

        loadingText= (TextView) view.findViewById(R.id.loadingText);
        onInitIntent();
        onInitView();
        onInitData();
    }

    //显示软键盘
    public void showInput(final View et) {
        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    //隐藏软键盘
    public void hideInput(final View editText) {
        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void hideKeyboard() {
        // Uses the host activity's focused view; with none, or no window token, it does nothing.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if ((imm.isActive()) && (getActivity().getCurrentFocus() != null)) {

            if (getActivity().getCurrentFocus().getWindowToken() != null) {

                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }

        }

    }
    /**************************************************************************************************/
    public void tos(String msg) {
        // Runs on the calling thread, unlike BaseActivity.tos(String), so callers off the UI
        // thread must post it themselves.
        if (TextUtils.isEmpty(msg))
            return;
        if (msg.trim().length() <= 0)// 当出现空的内容时，不显示Toast对话框
            return;
        T.showShort(mContext, msg);
    }

    public void tos(int resId) {
        T.showShort(mContext, resId);
    }

    /**************************************************************************************************/

    /*****************自定义方法*****************/

    public void before() {
        // Touches the views directly without a UI-thread post, so it must run on the UI thread;
        // before(String) and after() post through the host activity.
        av_layout.setVisibility(View.VISIBLE);
        mLoading.smoothToShow();
    }
    public void before(final String ss) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.VISIBLE);
                loadingText.setText(ss);
                mLoading.smoothToShow();
            }
        });
    }


    public void after() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.GONE);
                if(mLoading.isShown())
                {
                    mLoading.smoothToHide();

                }
            }
        });
    }

    /**************************************************************************************************/

    public String getMobile() {
        return (String) SPUtils.get(getActivity(), "mobile", "");
    }

    /**
     * The button set through setPositiveButton is labeled cancel and only dismisses, while the one
     * set through setNegativeButton dials phone_pure and then logs recodeType through record().
     */
    public void call(String phone_pure,String phone_dispay,String recodeType) {
        new CustomDialog.Builder(getActivity()).setMessage("确定呼叫：" + phone_dispay).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_pure));
                //noinspection MissingPermission
                try {
                    // A missing CALL_PHONE permission throws SecurityException. record() runs
                    // only when the call starts.
                    startActivity(intent);
                    record(recodeType);
                } catch (SecurityException se) {
                    tos("无法拨打电话，请授予电话权限");
                }
            }
        }).create().show();
    }
    private void record(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("username", getUserName());
        map.put("type",type);
        // Uses BaseActivity.BASE_URL rather than this class's field; the tag lets onDestroy cancel
        // the request.
        OkGo.<BaseModel<JsonObject>>post(BaseActivity.BASE_URL + UrlConstant.ACTION_POSTSUPPLYCONTACTLOG)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        after();
                        KLog.e("11"+response.body());
                        if (response.body().success) {
                        }
                    }



                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }
    protected void back(Class<? extends Activity> cls) {
        // Starts from the fragment, then finishes and animates the host activity, so the fragment
        // must still be attached.
        Intent intent = new Intent(mContext, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // 销毁当前Activity
        getActivity().finish();
        // 使用动画
        getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    protected void back(Intent intent) {
        startActivity(intent);

        // 销毁当前Activity
        getActivity().finish();
        // 使用动画
        getActivity().overridePendingTransition(R.anim.in_from_left,
                R.anim.out_to_right);
    }

    /**************************************************************************************************/
    // Activity跳转
    protected void forward(Class<? extends Activity> cls) {
        Intent intent = new Intent(mContext, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // 销毁当前Activity
        getActivity().finish();
        // 使用动画
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Keeps the host activity on the stack and only applies the forward animation.
     */
    protected void forward2(Class<? extends Activity> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    protected void forward(Intent intent) {
        startActivity(intent);
        // 销毁当前Activity
        getActivity().finish();
        // 使用动画
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    }

    protected void forward2(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**************************************************************************************************/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this fragment, such as record(), when it is destroyed.
        OkGo.getInstance().cancelTag(this);

    }
}
