/*
 * Shows the signed-in user's saved profile and lets them edit the name and address, then posts the
 * edit to the server. onInitIntent reads a UsersModel stored under the "userInfo" key, and
 * onInitView fills the fields and the round head image from it. A tap on submit runs dataCheck,
 * which copies the trimmed field text into that same model. submit then sends id, address, name
 * and phone as JSON. A "success" reply writes the changed model back under the same key and closes
 * the screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.UsersModel;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.view.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint({"NewApi"})
public class MyAccountActivity extends BaseActivity {
    // Profile shared by the whole screen: read once from storage, changed in place by dataCheck,
    // and saved back only after a successful submit. It is null when nothing was stored.
    private UsersModel usersModel;
    @BindView(R.id.et_my_account_email)
    EditText mEtEmail;
    @BindView(R.id.iv_my_account_character)
    ImageView ivMyAccountCharacter;
    @BindView(R.id.im_my_account_head_portrait)
    RoundImageView ivMyAccountHeadPortrait;
    @BindView(R.id.iv_my_account_organization)
    ImageView ivMyAccountOrganization;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_my_account_character)
    TextView mTvCharacter;
    @BindView(R.id.tv_my_account_name)
    EditText mTvName;
    @BindView(R.id.tv_my_account_number)
    TextView mTvAccount;
    @BindView(R.id.tv_my_account_organization)
    TextView mTvOrganization;
    @BindView(R.id.tv_my_account_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_my_account_submit)
    TextView tvMyAccountSubmit;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_account, null);
    }

    protected void onInitIntent() {
        // May yield null, so onInitView and dataCheck both test for it before use.
        this.usersModel = (UsersModel) SPUtils.readObject(this, "userInfo");
    }

    protected void onInitView() {
        this.mTvTitle.setText(getString(R.string.my_account));
        if (this.usersModel != null) {
            TextView textView = this.mTvName;
            // Shows getMobile() in place of the name when MyTextUtils.isNotNull rejects the stored
            // name.
            textView.setText(MyTextUtils.isNotNull(this.usersModel.getName()) ? this.usersModel.getName() : getMobile());
            this.mTvPhone.setText(this.usersModel.getPhone());
            // The email-named field holds the address: it is filled from getAddress() here and
            // written back with setAddress in dataCheck.
            this.mEtEmail.setText(this.usersModel.getAddress());
            // While the image loads, the placeholder shows. A failed load shows the error
            // drawable, and a null image source shows the myhead fallback.
            Glide.with(this)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(9216)
                            .centerCrop()
                            .fallback(R.drawable.myhead)
                            .error(R.drawable.bg_err_land)
                            .placeholder(R.drawable.bg_wait_land))
                    .load(this.usersModel.getImg()).into(this.ivMyAccountHeadPortrait);
        }
    }

    protected void onInitData() {
    }

    @OnClick({R.id.tv_title_bar_left, R.id.iv_my_account_organization, R.id.iv_my_account_character, R.id.tv_my_account_submit, R.id.tv_my_account_change_password})
    void clickBack(View view) {
        switch (view.getId()) {
            case R.id.iv_my_account_character:
            case R.id.iv_my_account_organization:
                return;
            case R.id.tv_my_account_change_password:
                forward2(ChangePasswordActivity.class);
                return;
            case R.id.tv_my_account_submit:
                // Submit only goes ahead when dataCheck passes, which has already copied the
                // edited text into usersModel.
                if (dataCheck()) {
                    submit();
                    return;
                }
                return;
            case R.id.tv_title_bar_left:
                back();
                return;
            default:
                return;
        }
    }

    // Returns true only when a model exists and both trimmed fields pass MyTextUtils.isNull. The
    // name is set on the model before the address is checked. An empty address therefore returns
    // false with the new name already in memory but not saved. Each failure shows one toast.
    private boolean dataCheck() {
        if (this.usersModel == null) {
            tos(getString(R.string.edit_loser));
            return false;
        }
        String str = "";
        if (MyTextUtils.isNull(this.mTvName.getText().toString().trim())) {
            str = "昵称不能为空";
        } else {
            this.usersModel.setName(this.mTvName.getText().toString().trim());
            if (MyTextUtils.isNull(this.mEtEmail.getText().toString().trim())) {
                str = "地址不能为空";
            } else {
                this.usersModel.setAddress(this.mEtEmail.getText().toString().trim());
                return true;
            }
        }
        tos(str);
        return false;
    }

    private void submit() {
        // before() here is paired with after() in both callbacks, so whatever it starts ends on
        // error and on success alike.
        before();
        Map hashMap = new HashMap();
        // The id comes from getUserId_2(), not from the model. Phone is sent unchanged from the
        // stored model because it is not editable here.
        hashMap.put("id", getUserId_2());
        hashMap.put("address", this.usersModel.getAddress());
        hashMap.put("name", this.usersModel.getName());
        hashMap.put("phone", this.usersModel.getPhone());
        // The request is tagged with this activity, which lets OkGo find or cancel it by that tag.
        OkGo.<BaseModel<UsersModel>>post(BASE_URL + UrlConstant.ACTION_EDITUSERINFO)
                .tag(this)
                .upJson(new JSONObject(hashMap))
                .execute(new MyCallback<BaseModel<UsersModel>>() {
                    public void onMyError(Response response) {
                        MyAccountActivity.this.tos(MyAccountActivity.this.getString(R.string.edit_loser));
                        MyAccountActivity.this.after();
                    }

                    // Only an errMsg equal to "success" counts as success. Any other reply keeps
                    // the screen open and shows the server's message.
                    public void onSuccess(Response<BaseModel<UsersModel>> response) {
                        MyAccountActivity.this.after();
                        KLog.e("11" + response.body());
                        if ("success".equals(response.body().errMsg)) {
                            MyAccountActivity.this.tos("提交成功");
                            // Saving before back() means the next read of "userInfo" sees the
                            // edited name and address.
                            SPUtils.saveObject(MyAccountActivity.this, "userInfo", MyAccountActivity.this.usersModel);
                            MyAccountActivity.this.back();
                            return;
                        }
                        MyAccountActivity.this.tos(((BaseModel) response.body()).message);
                    }
                });
    }

    private void setLogout() {
        AppManager.getAppManager().accountExit();
    }
}
