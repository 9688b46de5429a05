/*
 * Downloads audio for media items one after another into an app-specific "music" folder, naming
 * each file by the hash code of its audio URL. Callers add items to a shared synchronized queue,
 * and a chain is started only when the isDownloading flag is false. Each step of the chain runs on
 * a single-thread executor, takes the head of the queue and hands it to OkHttp's asynchronous
 * call. That call's completion or failure starts the next step, and the chain ends when a step
 * finds the queue empty. Every DownloadCallback method is posted to the main thread.
 */
package com.gw.listen.free.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * Created lazily by getInstance and then shared by all callers.
     */
    private static DownloadManager instance;
    private final Context context;
    private final OkHttpClient httpClient;
    /**
     * Main-looper handler through which every DownloadCallback method is posted, so listeners run
     * on the UI thread even though downloads run on background threads.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executorService;
    /**
     * Pending items, taken from index 0 so they download in the order added. The list also serves
     * as the lock for adding items, for checking and changing isDownloading, and for the empty
     * check, so an add cannot slip between the worker seeing an empty queue and clearing the flag.
     */
    private final List<MediaItem> downloadQueue = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set true when a chain is started or the worker takes an item, and back to false only when
     * the worker finds the queue empty.
     */
    private volatile boolean isDownloading = false;

    // 下载回调接口
    public interface DownloadCallback {
        /**
         * total is the response's content length, which OkHttp reports as -1 when the server does
         * not send one.
         */
        void onProgress(MediaItem item, long downloaded, long total);
        void onComplete(MediaItem item, File file);
        void onError(MediaItem item, Exception e);
        void onAllDownloadsComplete(); // 所有下载完成回调
    }

    private DownloadManager(Context context) {
        // Keeps only the application context, so the long-lived singleton does not hold on to an
        // Activity passed in.
        this.context = context.getApplicationContext();
        this.httpClient = new OkHttpClient();
        // One worker thread, so the queue-taking steps of a chain never run at the same time.
        this.executorService = Executors.newFixedThreadPool(1);
    }

    /**
     * Synchronized so that two first calls cannot create two instances; the context passed after
     * the first call is ignored.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
        }

        // 获取本地文件路径
        public File getLocalFile(MediaItem media) {
            // The same URL always gives the same name, which is how isFileDownloaded and
            // deleteFile find the file again. A negative hash gives a name such as "-42.mp3", and
            // two URLs with equal hash codes share one file.
            String fileName = media.getAudioUrl().hashCode() + ".mp3";
            File dir = new File(context.getExternalFilesDir(null), "music");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return new File(dir, fileName);
        }

        // 检查文件是否已下载
        public boolean isFileDownloaded(MediaItem media) {
            File file = getLocalFile(media);
            // A zero-length file counts as not downloaded.
            return file.exists() && file.length() > 0;
        }

        /**
         * Unlike batchDownload, this does not skip files already on disk. The callback is used
         * only if this call starts a new chain; otherwise the running chain keeps the callback it
         * started with.
         */
        public void downloadFile(MediaItem media, DownloadCallback callback) {
            synchronized (downloadQueue) {
                downloadQueue.add(media);
                if (!isDownloading) {
                    isDownloading = true;
                    startNextDownload(callback);
                }
            }
        }

        public void batchDownload(List<MediaItem> mediaList, DownloadCallback callback) {
            synchronized (downloadQueue) {
                for (MediaItem media : mediaList) {
                    // Skips files already on disk, but does not skip items that are already
                    // waiting in the queue.
                    if (!isFileDownloaded(media)) {
                        downloadQueue.add(media);
                    }
                }

                if (!isDownloading) {
                    isDownloading = true;
                    startNextDownload(callback);
                }
            }
        }

        /**
         * Each call submits one step. The step either ends the chain, or removes one item and
         * starts its request. The request's callback then calls this method again, which keeps the
         * items sequential.
         */
        final void startNextDownload(DownloadCallback callback) {
            executorService.execute(() -> {
                final MediaItem media;
                synchronized (downloadQueue) {
                    if (downloadQueue.isEmpty())  {
                        // The flag is cleared under the lock, so a concurrent downloadFile either
                        // adds its item before this check or sees false and starts a fresh chain.
                        isDownloading = false;
                        handler.post(callback::onAllDownloadsComplete);
                        return;
                    }
                    isDownloading = true;
                    media = downloadQueue.remove(0);
                }

                File file = getLocalFile(media);
                // Uses the same URL that getLocalFile hashed, so the bytes land in the file that
                // later lookups expect.
                Request request = new Request.Builder().url(media.getAudioUrl()).build();

                // enqueue returns at once and runs the callback on an OkHttp thread, so the worker
                // thread is free by the time the next step is submitted.
                httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        Log.e(TAG, "Download failed for " + media.getTitle(), e);
                        handler.post(() -> callback.onError(media, e));
                        // Removes any partly written file, so isFileDownloaded does not report it
                        // as complete.
                        if (file.exists()) file.delete();

                        // 继续下一个下载
                        startNextDownload(callback);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // A non-2xx status closes the response and goes through onFailure, which
                        // reports the error and moves on to the next item.
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("Unexpected code " + response));
                            return;
                        }

                        // FileOutputStream truncates any existing file at this path before
                        // writing.
                        try (InputStream is = response.body().byteStream();
                             OutputStream os = new FileOutputStream(file)) {

                            byte[] buffer = new byte[4096];
                            int read;
                            long total = 0;
                            long contentLength = response.body().contentLength();

                            while ((read = is.read(buffer)) != -1) {
                                os.write(buffer, 0, read);
                                total += read;
                                final long downloaded = total;
                                // Posts once per read of up to 4096 bytes. The running total is
                                // copied into a final local because the lambda runs later on the
                                // main thread.
                                handler.post(() -> callback.onProgress(media, downloaded, contentLength));
                            }
                            os.flush();

                            // Posted only after every byte is written and flushed.
                            handler.post(() -> callback.onComplete(media, file));
                        } catch (IOException e) {
                            // onFailure 已经继续下一个下载
                            onFailure(call, e);
                            // Returns here because onFailure has already started the next step;
                            // falling through would start two steps.
                            return;
                        } finally {
                            response.body().close();
                        }

                        // 继续下一个下载
                        startNextDownload(callback);
                    }
                });
            });
        }

        // 获取已下载的文件列表（根据提供的媒体列表过滤）
        public List<MediaItem> getDownloadedFiles(List<MediaItem> allMedia) {
            // Checks the disk for each item and keeps the input order.
            List<MediaItem> downloaded = new ArrayList<>();
            for (MediaItem media : allMedia) {
                if (isFileDownloaded(media)) {
                    downloaded.add(media);
                }
            }
            return downloaded;
        }

        // 删除文件
        public boolean deleteFile(MediaItem media) {
            File file = getLocalFile(media);
            // False when the file is absent or the delete fails.
            return file.exists() && file.delete();
        }

        // 批量删除文件
        public int batchDeleteFiles(List<MediaItem> mediaList) {
            // Counts only the files actually removed.
            int deletedCount = 0;
            for (MediaItem media : mediaList) {
                if (deleteFile(media)) {
                    deletedCount++;
                }
            }
            return deletedCount;
        }

}
