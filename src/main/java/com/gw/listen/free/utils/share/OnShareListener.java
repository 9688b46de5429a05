package com.gw.listen.free.utils.share;

/** How a share to WeChat or QQ ended. */
public interface OnShareListener {
    void onShareSuccess();

    void onShareFail();

    void onShareCancel();
}
