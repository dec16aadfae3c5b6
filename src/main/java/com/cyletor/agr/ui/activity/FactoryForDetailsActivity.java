/*
 * Shows a manufacturer's detail page. The URL from the intent's url extra is loaded into a WebView
 * when the view is set up, and the back key steps back through the WebView's history before the
 * key is handled normally.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

/**
 * 厂家详情
 */
public class FactoryForDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.webview)
    WebView webview;

    private String url;

    /**
     * Returns an intent with no extras. The caller must add the url extra, otherwise url is null
     * when onInitView loads it.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, FactoryForDetailsActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_factory_for_details, null);
    }

    @Override
    protected void onInitIntent() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("厂家详情");
        webview.loadUrl(url);
    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the previous page while history exists. Only when there is no earlier
        // page, or for other keys, does the event reach the base class.
        if (webview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键 时的操作
            webview.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
