/*
 * Shows one page of topic text, with the about page for an intent type of 2 and the user agreement
 * page for any other value. The type from the launching intent picks both the title and the
 * topicType parameter of a GET request for the topic list. On success, the first topic's content
 * is parsed as HTML into the txt view. The loading state is opened before the request, and both
 * callbacks close it.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.TopicModel;

import java.util.List;

/**
 * The view fields are filled by the matching binding class when the activity is bound.
 */
@SuppressLint("NewApi")
public class SubmitFarmingActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.txt)
    TextView txt;
    /**
     * Read from the intent extra "type" with a default of 0; only the value 2 is treated
     * specially, so 0, 1 or 5 all pick the agreement page.
     */
    private int type;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_submit_farming, null);
    }


    /**
     * Must run before onInitView and onInitData, which both read type.
     */
    @Override
    protected void onInitIntent() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onInitView() {
        // Example: type 2 gives the about title; type 0, as with a missing extra, gives the
        // agreement title.
        tvTitleBarCenter.setText(type == 2 ? "关于我们" : "用户协议");
    }


    @Override
    protected void onInitData() {
        // before() runs before the request is sent. after() is reached in onSuccess and onMyError.
        before();
        getUs();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }


    /**
     * Request and display are coupled here: the response is parsed as a list of TopicModel wrapped
     * in BaseModel, and the page text comes from that list.
     */
    private void getUs() {

        OkGo.<BaseModel<List<TopicModel>>>get(BASE_URL + UrlConstant.ACTION_GETTOPICS)
                .tag(this)
                .params("topicType", type == 2 ? "2" : "1")
                .execute(new MyCallback<BaseModel<List<TopicModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<TopicModel>>> response) {
                        // after() runs first, so the loading state closes even when the body
                        // reports failure or holds no topics.
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // A null or empty result leaves txt unchanged; only index 0 is
                            // displayed, so any further topics are ignored.
                            if (response.body().result != null && response.body().result.size() > 0) {
                                // Html.fromHtml turns markup in the topic content into styled text
                                // rather than showing the tags literally.
                                txt.setText(Html.fromHtml(response.body().result.get(0).getTopicContent()));
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // On error only the loading state is closed; txt keeps whatever it showed
                        // before.
                        after();
                    }
                });
    }
}
