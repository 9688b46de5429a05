/*
 * Uses QQ Connect's Tencent API to share one link, with its title, summary and image, either to a
 * QQ chat or to Qzone. Both share calls build the same Bundle and pass one IUiListener, which
 * turns QQ's complete, error and cancel answers into OnShareListener calls. The owning activity
 * must forward its onActivityResult here, because QQ can answer through the activity result.
 */
package com.gw.listen.free.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Shares a link to QQ or to Qzone through QQ Connect; QQ's answer (also through
 * {@link #onActivityResult}) reaches the listener.
 */
public class QQShare {
    private final Activity mActivity;
    private final Tencent mTencent;
    private final IUiListener mUiListener;

    public QQShare(Activity activity, final OnShareListener listener) {
        mActivity = activity;
        mTencent = Tencent.createInstance(null, activity);
        // One listener serves both share calls and onActivityResult, so every answer reaches the
        // same OnShareListener.
        mUiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                listener.onShareSuccess();
            }

            @Override
            public void onError(UiError uiError) {
                listener.onShareFail();
            }

            @Override
            public void onCancel() {
                listener.onShareCancel();
            }
        };
    }

    public void shareToQQ(String url, String imageUrl, String content, String title) {
        mTencent.shareToQQ(mActivity, params(url, imageUrl, content, title), mUiListener);
    }

    public void shareToQZONE(String url, String imageUrl, String content, String title) {
        mTencent.shareToQzone(mActivity, params(url, imageUrl, content, title), mUiListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mUiListener);
    }

    /**
     * The keys follow QQ Connect's share parameters: the content goes in as the summary, and
     * targetUrl is the page the share opens.
     */
    private static Bundle params(String url, String imageUrl, String content, String title) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        return params;
    }
}
