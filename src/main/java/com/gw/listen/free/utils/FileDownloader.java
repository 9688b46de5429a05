package com.gw.listen.free.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads one file from a URL to a path, off the main thread, reporting on the main thread. */
public class FileDownloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface DownloadCallbacks {
        /** Percent of the file written so far (when its length is known). */
        void onProgressUpdate(int percent);

        /** The download has ended, whichever way. */
        void onPostDownload();

        void onDownloadSuccess();

        void onDownloadErr();

        /** Part of the interface the screens implement; these downloads are not cancelled. */
        void onDownloadCancelled();
    }

    public static class DownloadTask {
        private final String mUrl;
        private final String mCookie;
        private final String mSavePath;
        private final String mTempPath;
        private final boolean mOverwrite;
        private final DownloadCallbacks mCallbacks;
        private final Handler mMain = new Handler(Looper.getMainLooper());

        /**
         * @param cookie    a Cookie header to send, or null
         * @param savePath  where the file ends up
         * @param tempPath  where it is written until complete (null: savePath + ".tmp")
         * @param overwrite whether an existing file at savePath is downloaded again
         */
        public DownloadTask(String url, String cookie, String savePath, String tempPath, boolean overwrite,
                            DownloadCallbacks callbacks) {
            mUrl = url;
            mCookie = cookie;
            mSavePath = savePath;
            mTempPath = tempPath != null ? tempPath : savePath + ".tmp";
            mOverwrite = overwrite;
            mCallbacks = callbacks;
        }

        public void start() {
            new Thread(this::run, "FileDownloader").start();
        }

        private void run() {
            File target = new File(mSavePath);
            if (target.exists() && !mOverwrite) {
                post(Result.SUCCESS);
                return;
            }
            Request.Builder request = new Request.Builder().url(mUrl);
            if (mCookie != null) {
                request.header("Cookie", mCookie);
            }
            File temp = new File(mTempPath);
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    post(Result.ERROR);
                    return;
                }
                long length = body.contentLength();
                long written = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        written += n;
                        if (length > 0) {
                            final int percent = (int) (written * 100 / length);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                mMain.post(() -> mCallbacks.onProgressUpdate(percent));
                            }
                        }
                    }
                }
                if (temp.renameTo(target)) {
                    post(Result.SUCCESS);
                } else {
                    post(Result.ERROR);
                }
            } catch (IOException | IllegalArgumentException e) {
                temp.delete();
                post(Result.ERROR);
            }
        }

        private enum Result { SUCCESS, ERROR }

        private void post(final Result result) {
            mMain.post(() -> {
                if (mCallbacks == null) {
                    return;
                }
                switch (result) {
                    case SUCCESS:
                        mCallbacks.onDownloadSuccess();
                        break;
                    default:
                        mCallbacks.onDownloadErr();
                        break;
                }
                mCallbacks.onPostDownload();
            });
        }
    }
}
