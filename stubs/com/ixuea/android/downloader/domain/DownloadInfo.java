// Stand-in for the app's fork of the ixuea android-downloader (com.ixuea.android.downloader), not
// served by any registry: one download, with the book fields the app's fork adds.
package com.ixuea.android.downloader.domain;

import com.ixuea.android.downloader.callback.DownloadListener;

public class DownloadInfo implements java.io.Serializable {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_REMOVED = 7;

    private String uri;
    private String path;
    private String bookId;
    private String bookName;
    private String bookPic;
    private String announcer;
    private String bookNumber;
    private String time;
    private volatile long size;
    private volatile long progress;
    private volatile int status = STATUS_NONE;
    private transient DownloadListener listener;

    public String getUri() {
        return uri;
    }

    /** The file the download is written to. */
    public String getPath() {
        return path;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookPic() {
        return bookPic;
    }

    public String getAnnouncer() {
        return announcer;
    }

    public String getBookNumber() {
        return bookNumber;
    }

    public String getTime() {
        return time;
    }

    /** Bytes in the whole file; 0 until the server has told. */
    public long getSize() {
        return size;
    }

    /** Bytes written so far. */
    public long getProgress() {
        return progress;
    }

    /** One of the STATUS_ values. */
    public int getStatus() {
        return status;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DownloadListener getDownloadListener() {
        return listener;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final DownloadInfo info = new DownloadInfo();

        public Builder setUrl(String url) {
            info.uri = url;
            return this;
        }

        public Builder setPath(String path) {
            info.path = path;
            return this;
        }

        public Builder setBookId(String bookId) {
            info.bookId = bookId;
            return this;
        }

        public Builder setBookName(String bookName) {
            info.bookName = bookName;
            return this;
        }

        public Builder setBookpic(String bookPic) {
            info.bookPic = bookPic;
            return this;
        }

        public Builder setAnnouncer(String announcer) {
            info.announcer = announcer;
            return this;
        }

        public Builder setBooknumber(String bookNumber) {
            info.bookNumber = bookNumber;
            return this;
        }

        public Builder setTime(String time) {
            info.time = time;
            return this;
        }

        public DownloadInfo build() {
            return info;
        }
    }
}
