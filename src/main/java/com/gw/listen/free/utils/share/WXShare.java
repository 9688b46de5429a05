/*
 * Sends a share to WeChat through its open SDK as a text message: the title and link joined by a
 * space, with the blurb as the description. The chat and Moments methods differ only in the scene
 * they pass. When WeChat is missing, a toast is shown and the listener hears a failure, and a
 * refused sendReq also counts as a failure.
 */
package com.gw.listen.free.utils.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.gw.listen.free.utils.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a link to a WeChat chat or to Moments. When WeChat cannot take it (not installed) the
 * listener hears onShareFail on the main thread.
 */
public class WXShare {
    private final IWXAPI mApi;
    private final OnShareListener mListener;

    public WXShare(Activity activity, OnShareListener listener) {
        mApi = WXAPIFactory.createWXAPI(activity, null);
        mListener = listener;
    }

    /** To a chat. */
    public void shareToWXFriend(String url, String imageUrl, String content, String title) {
        share(SendMessageToWX.Req.WXSceneSession, url, content, title);
    }

    /** To Moments. */
    public void shareToWX(String url, String imageUrl, String content, String title) {
        share(SendMessageToWX.Req.WXSceneTimeline, url, content, title);
    }

    private void share(int scene, String url, String content, String title) {
        // Checked first, so no request is built on a phone without WeChat.
        if (!mApi.isWXAppInstalled()) {
            ToastUtils.popUpToast("请先安装微信");
            fail();
            return;
        }
        WXTextObject text = new WXTextObject();
        // Example: title "A" and url "u" give the text "A u".
        text.text = title + " " + url;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = text;
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = scene;
        // false means the request was not handed to WeChat; true only means it was sent, not that
        // the user shared.
        if (!mApi.sendReq(req)) {
            fail();
        }
    }

    private void fail() {
        // Posted to the main thread, so the listener, which may show toasts or touch views, runs
        // there whatever thread called share.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A null listener is allowed, and the failure then goes unreported.
            if (mListener != null) {
                mListener.onShareFail();
            }
        });
    }
}
