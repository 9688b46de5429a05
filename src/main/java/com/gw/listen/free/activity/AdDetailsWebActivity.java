package com.gw.listen.free.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;

/**
 * The page a splash ad leads to: the web page named by the "url" extra. Back goes back in the page
 * first, then closes the screen (its opener then goes on to the main screen).
 */
public class AdDetailsWebActivity extends BaseActivity<BasePresenter> {
    private WebView mWebView;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("");
        mWebView = bindView(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onLoadData2Remote() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
