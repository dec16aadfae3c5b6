/*
 * Displays one server-supplied text topic as HTML under a title bar. The int extra "type" is read
 * first. onInitData then calls before() and getUs(), whose GET request asks for topics of type "2"
 * or "1". On a usable reply it calls after() and renders the first topic's content into txt. The
 * left title-bar button calls back().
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
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.TopicModel;

import java.util.List;

@SuppressLint("NewApi")
public class AgrResourcesSelectDialogActivity extends BaseActivity {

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
    private int type;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_aboutus, null);
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitIntent() {
        // Defaults to 0 when the extra is absent; only 2 changes the request, and every other
        // value asks for topic type "1".
        type = getIntent().getIntExtra("type",0);

    }

    @Override
    protected void onInitData() {
        before();
        getUs();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }


    private void getUs() {
        // The request is tagged with this activity; for example, type 2 sends topicType=2, while
        // type 0 or 1 sends topicType=1.
        OkGo.<BaseModel<List<TopicModel>>>get(BASE_URL + UrlConstant.ACTION_GETTOPICS)
                .tag(this)
                .params("topicType", type==2?"2":"1")
                .execute(new MyCallback<BaseModel<List<TopicModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<TopicModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Only the first topic is shown; an unsuccessful, null or empty result
                        // leaves txt with whatever the layout gave it.
                        if (response.body().success && response.body().result!=null && response.body().result.size()>0) {
                            txt.setText(Html.fromHtml(response.body().result.get(0).getTopicContent()));
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }
}
