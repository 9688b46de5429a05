/*
 * Queues audio downloads and runs them one at a time. Each file is saved to a music folder in
 * app-specific external storage, named from the URL's hash. downloadFile and batchDownload add
 * items to a shared queue under its lock, and start a chain only if isDownloading is false. Each
 * step of the chain runs on a one-thread executor, takes the head of the queue and hands the
 * request to OkHttp asynchronously. When OkHttp finishes, whether it succeeds or fails,
 * startNextDownload is called again, so the chain walks the queue until it is empty and then
 * reports onAllDownloadsComplete on the main thread.
 */
package com.gw.listen.free.play;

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

    private static DownloadManager instance;

    private final Context context;
    private final OkHttpClient httpClient;
    private final ExecutorService executorService;

    private DownloadManager(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to
        // the caller's Activity or Service.
        this.context = context.getApplicationContext();
        this.httpClient = new OkHttpClient();
        // 使用一个线程的线程池来保证同一时间只有一个下载在进行
        this.executorService = Executors.newFixedThreadPool(1);
    }

    /**
     * Synchronized so that two threads cannot create two instances; the context argument is used
     * only on the first call.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public interface DownloadCallback {
        void onProgress(MediaItem mediaItem, long downloadedBytes, long totalBytes);

        void onComplete(MediaItem mediaItem, File file);

        void onError(MediaItem mediaItem, Exception e);

        // 队列中所有下载任务完成时回调
        void onAllDownloadsComplete();
    }

    // 检查文件是否已下载
    public boolean isFileDownloaded(MediaItem mediaItem) {
        File file = getLocalFile(mediaItem);
        // A file that exists but is empty counts as not downloaded, so batchDownload queues it
        // again.
        return file.exists() && file.length() > 0;
    }

    /**
     * The name is the URL's String hashCode plus .mp3, so the same URL always maps to the same
     * file; hashCode can be negative, giving names such as -123.mp3. Calling this also creates the
     * music folder if it is missing, so even isFileDownloaded and deleteFile may touch the disk.
     */
    public File getLocalFile(MediaItem mediaItem) {
        // 使用URL的哈希值作为文件名，避免文件名重复或过长的问题
        String fileName = String.valueOf(mediaItem.getAudioUrl().hashCode()) + ".mp3";

        // 从 music 目录获取文件
        File musicDir = new File(context.getExternalFilesDir(null), "music");
        if (!musicDir.exists()) {
            musicDir.mkdirs(); //确保目录存在
        }
        return new File(musicDir, fileName);

    }

    // 下载文件
    public void downloadFile(@NonNull MediaItem mediaItem, @NonNull DownloadCallback callback) {
        // 将新任务添加到队列并尝试启动
        synchronized (downloadQueue) {
            // Only the callback of the call that starts a chain is used; an item added while a
            // download is running is reported to the callback already driving the chain.
            downloadQueue.add(mediaItem);
            if (!isDownloading) {
                startNextDownload(callback);
            }
        }
    }

    // 批量下载接口
    public void batchDownload(@NonNull List<MediaItem> mediaItems, @NonNull DownloadCallback callback) {
        synchronized (downloadQueue) {
            // Already-downloaded items are skipped, but the queue itself is not checked, so an
            // item that is already waiting is added a second time.
            for (MediaItem item : mediaItems) {
                // 仅将未下载的文件添加到队列
                if (!isFileDownloaded(item)) {
                    downloadQueue.add(item);
                }
            }
            if (!isDownloading) {
                startNextDownload(callback);
            }
        }
    }

    // 批量删除接口
    public int batchDeleteFiles(@NonNull List<MediaItem> mediaItems) {
        int deletedCount = 0;
        for (MediaItem item : mediaItems) {
            // Counts only items whose file existed and was removed; missing files add nothing.
            if (deleteFile(item)) {
                deletedCount++;
            }
        }
        return deletedCount;
    }

    /**
     * Bound to the main looper, so every DownloadCallback method runs on the UI thread even though
     * downloads run on executor and OkHttp threads.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    // 开始下一个下载任务的内部方法
    final void startNextDownload(@NonNull final DownloadCallback callback) {
        // Marked before the task is queued so that a second request does not start another chain.
        isDownloading = true;
        // This task returns as soon as the call is enqueued, so the single thread alone does not
        // keep downloads sequential; the chain does, because the next step is submitted only from
        // OkHttp's completion callbacks.
        executorService.execute(() -> {
            MediaItem mediaItem;

            // 1. 从队列中取出下一个任务
            synchronized (downloadQueue) {
                // The emptiness check and the flag reset happen under the same lock that
                // downloadFile uses, so an item added afterwards sees isDownloading false and
                // starts a fresh chain.
                if (downloadQueue.isEmpty()) {
                    // 前台回调 onAllDownloadsComplete
                    isDownloading = false;
                    handler.post(callback::onAllDownloadsComplete);
                    return;
                }
                isDownloading = true;
                mediaItem = downloadQueue.remove(0);
            }

            final File localFile = getLocalFile(mediaItem);
            final MediaItem item = mediaItem;

            // 2. 创建 OkHttp 请求
            Request request = new Request.Builder().url(item.getAudioUrl()).build();

            // 3. 使用 enqueue 执行异步下载
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // 错误回调前台
                    Log.e(TAG, "Download failed for " + item.getTitle(), e);
                    // onError is posted, the partial file is removed and the chain moves on, so a
                    // failed item leaves the queue and is not retried.
                    handler.post(() -> callback.onError(item, e));

                    // 删除未完成的碎片文件
                    if (localFile.exists()) {
                        localFile.delete();
                    }

                    // 尝试下一个任务
                    startNextDownload(callback);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // Responses that are not successful go through onFailure, so they get the same
                    // error report, file cleanup and move to the next item.
                    if (!response.isSuccessful()) {
                        response.close();
                        onFailure(call, new IOException("Unexpected code " + response));
                        return;
                    }

                    // 在工作线程中写入文件并回调进度
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(localFile)) {

                        // Progress is posted once per read of up to 4096 bytes, so a 10,000-byte
                        // body yields at least three onProgress calls, the last one reporting
                        // 10,000. fileSize is -1 when the server sends no length.
                        byte[] buffer = new byte[4096];
                        long totalBytesRead = 0;
                        long fileSize = response.body().contentLength();
                        int bytesRead;

                        while ((bytesRead = in.read(buffer)) != -1) {
                            out.write(buffer, 0, bytesRead);
                            totalBytesRead += bytesRead;

                            // 进度更新回调前台
                            final long finalTotalBytesRead = totalBytesRead;
                            handler.post(() -> callback.onProgress(item, finalTotalBytesRead, fileSize));
                        }
                        out.flush();

                        // 下载完成回调前台
                        handler.post(() -> callback.onComplete(item, localFile));
                    } catch (IOException e) {
                        // onFailure 已经会启动下一个任务
                        onFailure(call, e);
                        // Returning here keeps the chain single: onFailure has already started the
                        // next step, and falling through would start a second one.
                        return;
                    } finally {
                        // Runs on both paths, including after onFailure, and releases the response
                        // body.
                        response.body().close();
                    }

                    // 4. 当前下载任务完成后，继续处理队列中的下一个任务。
                    // 由于 executorService 是单线程，下次 execute 调用会排队等待。
                    startNextDownload(callback);
                }
            });
        });
    }


    // 删除文件
    public boolean deleteFile(@NonNull MediaItem mediaItem) {
        File file = getLocalFile(mediaItem);
        if (file.exists()) {
            // Returns false when there is no file or when the delete fails.
            return file.delete();
        }
        return false;
    }

    // 获取指定列表中所有已下载的文件
    public List<MediaItem> getDownloadedFiles(@NonNull List<MediaItem> allItems) {
        // Keeps the order of allItems.
        List<MediaItem> downloadedItems = new ArrayList<>();
        for (MediaItem item : allItems) {
            if (isFileDownloaded(item)) {
                downloadedItems.add(item);
            }
        }
        return downloadedItems;
    }

    // -------------------- 下载队列控制 --------------------
    // 用于存储待下载的 MediaItem 对象
    private final List<MediaItem> downloadQueue = Collections.synchronizedList(new ArrayList<>());
    // 标记当前是否有下载任务正在执行
    private volatile boolean isDownloading = false;

}
