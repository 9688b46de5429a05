package com.gw.listen.free.utils.share;

import android.app.Activity;

/** The share sheet the download-count screens show (to earn downloads by sharing). */
public class ShareDialog2 extends ShareDialog {
    public ShareDialog2(Activity activity) {
        super(activity);
    }
}
