/*
 * Shows one expert's profile, fetched from the server by the id passed in the starting intent.
 * onInitIntent saves that id, onInitData has getExpert request the detail with it, and setView
 * writes a successful response into the bound text views and photo. The left title bar view closes
 * the screen through closeBack.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ExpertDetailModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.RoundImageView;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class ExpertDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.professional)
    TextView professional;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.research)
    TextView research;
    @BindView(R.id.results)
    TextView results;
    @BindView(R.id.introduction)
    TextView introduction;
    /**
     * Expert id taken from the "id" intent extra and sent unchanged as the "id" request parameter;
     * it is null if the extra was absent.
     */
    private String user;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_expert_detail, null);
    }
    @Override
    protected void onInitIntent() {
        user = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.expert_detail));
    }

    @Override
    protected void onInitData() {
        getExpert();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    void getExpert() {
        Map<String, String> map = new HashMap<>();
        map.put("id", user);
        // The request is tagged with this activity, and its typed response wraps an
        // ExpertDetailModel in BaseModel.
        OkGo.<BaseModel<ExpertDetailModel>>get(BASE_URL + UrlConstant.ACTION_GETEXPERT)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<ExpertDetailModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ExpertDetailModel>> response) {
                        // after() runs before the success flag is checked, so it is called for
                        // successful and unsuccessful replies alike.
                        after();
                        KLog.e("11" + response.body());

                        // When success is false nothing is shown. onMyError is empty too, so a
                        // failed request leaves the views as they were laid out.
                        if (response.body().success == true) {
                            setView(response.body().result);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    private void setView(ExpertDetailModel result) {
        // A successful reply with no result leaves every view unchanged.
        if (result == null)
            return;
        name.setText(result.getExpertName());
        professional.setText(result.getAddress());

        Glide.with(this)
                .load(result.getPhoto())
                .into(img);

        position.setText(result.getTitle());
        // Only the exact string "1" selects 女; any other value, null included, shows 男.
        gender.setText("1".equals(result.getSex()) ? "女" : "男");
        education.setText(result.getDegreeEducation());
        phone.setText(result.getContactInformation());

        // Area and address are shown behind fixed label prefixes joined by string concatenation.
        area.setText("地区：" + result.getDividedArea());
        location.setText("地址：" + result.getAddress());
        // The three long-form fields go through MyTextUtils.setHtmlText with this activity as
        // context, not through setText.
        MyTextUtils.setHtmlText(result.getResearchDirection(), research,this);
        MyTextUtils.setHtmlText(result.getMainPerformance(), results,this);
        MyTextUtils.setHtmlText(result.getBriefIntroduction(), introduction,this);
    }

}
