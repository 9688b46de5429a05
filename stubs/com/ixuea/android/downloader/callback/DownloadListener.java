// Stand-in for the app's fork of the ixuea android-downloader (com.ixuea.android.downloader), not
// served by any registry: told on the main thread whenever a download's status or progress changes.
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.domain.DownloadInfo;

public interface DownloadListener {
    void onDownloadChanged(DownloadInfo info);
}
