/*
 * Shows one news article. The list item passed as the "content" extra supplies the title for the
 * title bar and an HTML body that the WebView renders directly, with JavaScript on. onInitIntent
 * must run before onInitView, which uses the item without a null check.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.NewsDataModel;

public class NewsContentActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.webview)
    WebView webview;
    
    private NewsDataModel.FuncdataBean.ListBean mContent;
    /**
     * Holds one of the three FONT_SIZE_* values. At FONT_SIZE_NORMAL, neither branch in onInitView
     * changes the WebView's default text size.
     */
    private int fontSize = 1;
    private final int FONT_SIZE_SMALL = 0;
    private final int FONT_SIZE_NORMAL = 1;
    private final int FONT_SIZE_LARGE = 2;
    
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_news_content, null);
    }
    
    @Override
    protected void onInitIntent() {
        mContent = (NewsDataModel.FuncdataBean.ListBean) getIntent().getSerializableExtra("content");
    }
    
    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(mContent.getTitle());
        WebSettings ws = webview.getSettings();
        // SINGLE_COLUMN lays the content out to fit the screen width.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);

        if (fontSize == FONT_SIZE_LARGE) {
            ws.setTextSize(WebSettings.TextSize.LARGER);
        } else if (fontSize == FONT_SIZE_SMALL) {
            ws.setTextSize(WebSettings.TextSize.SMALLER);
        }

        // The article body is loaded as an HTML string rather than fetched from a URL, with empty
        // base and history URLs.
        webview.loadDataWithBaseURL("", mContent.getContent(), "text/html", "UTF_8", "");
    }
    
    @Override
    protected void onInitData() {
    
    }
    
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
}
