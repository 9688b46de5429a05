// Stand-in for the app's fork of the ixuea android-downloader (com.ixuea.android.downloader), not
// served by any registry: queues downloads and lists them.
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.domain.DownloadInfo;

import java.util.List;

public interface DownloadManager {
    /** Queues the file at info's URL for download to info's path. */
    void download(DownloadInfo info);

    /** Stops the download if it runs, deletes its file and forgets it. */
    void remove(DownloadInfo info);

    /** The completed downloads, oldest first. */
    List<DownloadInfo> findAllDownloaded();

    /** The downloads not completed yet (waiting, running, paused or failed), oldest first. */
    List<DownloadInfo> findAllDownloading();
}
