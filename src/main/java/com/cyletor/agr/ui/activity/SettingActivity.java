/*
 * Settings screen that shows the app's version name and routes taps to a version check, two
 * AboutUsActivity modes, ShareActivity, or logout. The generated SettingActivity_ViewBinding
 * injects the fields and sends taps to closeBack and clickView. Logout sends a GET tagged with
 * this activity and ends the account through AppManager only when the response body reports
 * success.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ExpertListModel;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.VersionUtil;

@SuppressLint("NewApi")
public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.layout_info_setting)
    RelativeLayout layoutInfoSetting;
    @BindView(R.id.about)
    Button about;
    @BindView(R.id.protocol)
    Button protocol;
    @BindView(R.id.share)
    Button share;
    @BindView(R.id.logout)
    TextView logout;

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    /**
     * Dispatches on the tapped view's id; the binding wires only these five ids here, so the
     * default branch does nothing.
     */
    @OnClick({R.id.layout_info_setting, R.id.about, R.id.protocol, R.id.share, R.id.logout})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_info_setting:
                VersionUtil.getNewVersion(this, true);
                break;
            case R.id.about:
                Intent about = new Intent(this, AboutUsActivity.class);
                // The about and protocol buttons open the same activity and differ only in the
                // integer type extra, 2 here and 1 for protocol.
                about.putExtra("type", 2);
                forward2(about);
                break;
            case R.id.protocol:
                Intent intent = new Intent(this, AboutUsActivity.class);
                intent.putExtra("type", 1);
                forward2(intent);
                break;
            case R.id.share:
                forward2(ShareActivity.class);
                break;
            case R.id.logout:
                setLogout();
                break;
            default:
                break;
        }
    }

    private void setLogout() {
        // The request URL is BASE_URL followed by the logout action; tagging with this activity
        // groups the request under that tag in OkGo.
        OkGo.<BaseModel<ExpertListModel>>get(BASE_URL+UrlConstant.ACTION_LOGOUT)
                .tag(this)
                .execute(new MyCallback<BaseModel<ExpertListModel>>() {

                    // This override does nothing, so a failed request never reaches accountExit.
                    @Override
                    public void onMyError(Response<BaseModel<ExpertListModel>> response) {

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ExpertListModel>> response) {
                        // after() runs for every successful response, before the body's success
                        // flag is checked.
                        after();
                        KLog.e("11"+response.body());
                        if (response.body().success) {
                            AppManager.getAppManager().accountExit();
                        }
                    }
                });
    }



    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_setting,null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("设置");
        // Prefixes the version name, for example "V " plus 1.0 gives "V 1.0".
        version.setText("V "+AppUtils.getVersionName(getApplicationContext()));
    }

    @Override
    protected void onInitData() {

    }




}
