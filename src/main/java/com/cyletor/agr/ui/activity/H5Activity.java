/*
 * Shows a web page for a TopicModel passed as the Parcelable extra "TopicModel". It fills in
 * BaseWebViewActivity's hooks: the URL comes from the model's open URL, the title from its topic
 * title, a default SDK WebViewClient is supplied and getWebHost returns null.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.OnClick;

import com.tencent.smtt.sdk.WebViewClient;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseWebViewActivity;
import com.cyletor.agr.model.TopicModel;

@SuppressLint("NewApi")
public class H5Activity extends BaseWebViewActivity {


    private TopicModel topicModel;

    @Override
    protected void onInitIntent() {
        topicModel = (TopicModel) getIntent().getParcelableExtra("TopicModel");
    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @Override
    protected void initTitleLayout() {
        // The title is set only when the extra was present. It is kept to one line about 10 ems
        // wide and cut off with an ellipsis at the end.
        if (topicModel != null) {
            TextView textView = (TextView) mTitleLayout.findViewById(R.id.tv_title_bar_center);
            textView.setText(topicModel.getTopicTitle());
            textView.setMaxLines(1);
            textView.setEms(10);
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    protected String getLoadUrl() {
        // Reads the URL from the model loaded in onInitIntent.
        return topicModel.getOpenurl();
    }


    @Override
    protected Object getWebHost() {
        return null;
    }

    @Override
    protected WebViewClient getWebViewClient() {
        return new WebViewClient();
    }

    @Override
    protected boolean titleLayoutIsGone() {
        return false;
    }


}
