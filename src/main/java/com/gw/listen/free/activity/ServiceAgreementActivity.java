/*
 * Shows one of several bundled HTML documents in a WebView, chosen by the string extra "type" on
 * the launching intent. onInitView sets the screen title from that extra. onLoadData2Remote
 * configures the WebView and loads the matching page from the app's assets. Each method reads the
 * extra on its own, so the two code tables must stay in step for a title and its page to agree.
 */
package com.gw.listen.free.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.utils.AppUtils;

public class ServiceAgreementActivity extends BaseActivity {
    /**
     * Bound to R.id.web_view in onLoadData2Remote, so it stays null until that method has run.
     */
    protected WebView mWebView;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void onInitView() {
        // Codes 1 to 4 and 6 to 8 each map to a title. Code 5 and any other value leave the
        // default title untouched, although the loader below still shows index.html for them.
        if (getIntent().getStringExtra("type").equals("1")) {
            setDefaultTitle("免费听书王用户服务协议");

        } else if (getIntent().getStringExtra("type").equals("2")) {
            setDefaultTitle("收益说明");
        } else if (getIntent().getStringExtra("type").equals("3")) {
            setDefaultTitle("用户充值协议");
        } else if (getIntent().getStringExtra("type").equals("4")) {
            setDefaultTitle("主播直播入驻协议");
        } else if (getIntent().getStringExtra("type").equals("6")) {
            setDefaultTitle("免费听书王隐私政策");
        } else if (getIntent().getStringExtra("type").equals("7")) {
            setDefaultTitle("免费听书王会员服务协议");

        } else if (getIntent().getStringExtra("type").equals("8")) {
            setDefaultTitle("儿童个人信息保护规则");
        }
    }

    @Override
    protected void onLoadData2Remote() {
        mWebView = (WebView) bindView(R.id.web_view);
        mWebView.setClickable(true);

        // UTF-8 is the default encoding for bundled pages that declare no charset. LOAD_NO_CACHE
        // makes each visit reread the asset instead of a cached copy.
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
        });
        if (getIntent().getStringExtra("type").equals("1")) {
            mWebView.loadUrl("file:///android_asset/xieyi.html");
        } else if (getIntent().getStringExtra("type").equals("2")) {

            mWebView.loadUrl("file:///android_asset/shouyi.html");
        } else if (getIntent().getStringExtra("type").equals("3")) {
            mWebView.loadUrl("file:///android_asset/recharge.html");
        } else if (getIntent().getStringExtra("type").equals("4")) {
            mWebView.loadUrl("file:///android_asset/anchor.html");
        } else if (getIntent().getStringExtra("type").equals("6")) {
            mWebView.loadUrl("file:///android_asset/xieyi2.html");
        } else if (getIntent().getStringExtra("type").equals("7")) {
            mWebView.loadUrl("file:///android_asset/hyxy.html");
        } else if (getIntent().getStringExtra("type").equals("8")) {
            // Code 8 chooses between two variants of the page by the build's channel code. One
            // specific channel value gets ertong1.html, and any other non-null channel gets
            // ertong.html.
            String channel = AppUtils.getChannelCode(this);
            if (channel != null) {
                if (channel.equals("huawei")) {
                    mWebView.loadUrl("file:///android_asset/ertong1.html");
                } else {
                    mWebView.loadUrl("file:///android_asset/ertong.html");
                }
            }

        } else {
            // Reached for code 5 or any code not listed above.
            mWebView.loadUrl("file:///android_asset/index.html");
        }

        mWebView.setWebViewClient(new WebViewClient() {

            /**
             * SSL证书错误时询问用户是否继续访问
             */
            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                String message = "SSL认证失败，是否继续访问？";
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

    }
}
