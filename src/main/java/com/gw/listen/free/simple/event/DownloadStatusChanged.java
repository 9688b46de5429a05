/*
 * Event type posted on EventBus when a bound download reaches status 5 or 7.
 */
package com.gw.listen.free.simple.event;

import com.ixuea.android.downloader.domain.DownloadInfo;

public class DownloadStatusChanged {

    public DownloadStatusChanged(DownloadInfo downloadInfo) {
    }

}
