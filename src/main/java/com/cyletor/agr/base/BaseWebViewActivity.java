/*
 * Screen shell for a single web page. addContentView stacks the inflated title bar over a WebView
 * that fills the rest. onInitView then sets the bar's visibility and lets the subclass fill it. It
 * also enables JavaScript and DOM storage, injects the optional host object, attaches the
 * subclass's client and loads its URL. Back steps through page history before the activity's own
 * handling, and the WebView is destroyed ahead of the base class teardown.
 */
package com.cyletor.agr.base;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyletor.agr.R;

/**
 * 网页 Activity 基类（腾讯 X5 WebView）：标题栏 + WebView，子类给出地址、标题和 WebViewClient。
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    /**
     * Both fields are set in addContentView and read in onInitView and onKeyDown, so the view must
     * be built before either runs.
     */
    protected View mTitleLayout;
    protected WebView mWebView;

    /** 设置标题栏内容 */
    protected abstract void initTitleLayout();

    /** 要加载的网址 */
    protected abstract String getLoadUrl();

    /** 给网页调用的 JS 对象（名为 android），为 null 时不注入 */
    protected abstract Object getWebHost();

    protected abstract WebViewClient getWebViewClient();

    /** 是否隐藏标题栏 */
    protected abstract boolean titleLayoutIsGone();

    @Override
    protected View addContentView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mTitleLayout = View.inflate(this, R.layout.include_title_bar, null);
        layout.addView(mTitleLayout);
        mWebView = new WebView(this);
        layout.addView(mWebView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    protected void onInitView() {
        // Visibility is applied before initTitleLayout, so even a hidden bar is still filled by
        // the subclass.
        mTitleLayout.setVisibility(titleLayoutIsGone() ? View.GONE : View.VISIBLE);
        initTitleLayout();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        Object host = getWebHost();
        if (host != null) {
            mWebView.addJavascriptInterface(host, "android");
        }
        // The client is attached before loadUrl, so the very first page load already goes through
        // it.
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.loadUrl(getLoadUrl());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 网页能后退时先后退
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
