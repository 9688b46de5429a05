package com.gw.listen.free.simple.callback;

import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.lang.ref.SoftReference;

/**
 * A download listener that holds its owner (a screen or a list row) only softly: every change of
 * the download calls onRefresh, which reads the owner through getUserTag and skips it once gone.
 */
public abstract class MyDownloadListener implements DownloadListener {
    private final SoftReference<Object> userTag;

    public MyDownloadListener(SoftReference<Object> userTag) {
        this.userTag = userTag;
    }

    public SoftReference<Object> getUserTag() {
        return userTag;
    }

    /** Called on the main thread after the download's status or progress changed. */
    public abstract void onRefresh();

    @Override
    public void onDownloadChanged(DownloadInfo info) {
        onRefresh();
    }
}
