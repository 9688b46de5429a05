// Stand-in for the app's fork of the ixuea android-downloader (com.ixuea.android.downloader), not
// served by any registry: a working download manager. It downloads one file at a time with OkHttp
// (to "<path>.part", renamed to the path when complete), tells each download's listener of its
// status and progress on the main thread, and keeps the list in downloads.json in the app's files
// directory so that it survives a restart (a download cut short comes back paused).
package com.ixuea.android.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DownloadService {
    /** The manager, once getDownloadManager has made it. */
    public static DownloadManager downloadManager;

    private DownloadService() {
    }

    /** One manager per app; a new app instance (with its own files directory) gets its own. */
    public static synchronized DownloadManager getDownloadManager(Context context) {
        File index = Manager.index(context);
        if (downloadManager == null || !((Manager) downloadManager).index.equals(index)) {
            downloadManager = new Manager(index);
        }
        return downloadManager;
    }

    private static final class Manager implements DownloadManager {
        private final File index;
        private final List<DownloadInfo> infos = new ArrayList<>();
        private final ExecutorService worker = Executors.newSingleThreadExecutor();
        private final OkHttpClient client = new OkHttpClient();
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Gson gson = new Gson();

        static File index(Context context) {
            return new File(context.getApplicationContext().getFilesDir(), "downloads.json");
        }

        Manager(File index) {
            this.index = index;
            if (!index.exists()) return;
            try {
                String json = new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8);
                List<DownloadInfo> stored = gson.fromJson(json, new TypeToken<List<DownloadInfo>>() {
                }.getType());
                if (stored == null) return;
                for (DownloadInfo info : stored) {
                    if (info.getStatus() != DownloadInfo.STATUS_COMPLETED) info.setStatus(DownloadInfo.STATUS_PAUSED);
                    infos.add(info);
                }
            } catch (IOException | RuntimeException e) {
                infos.clear();
            }
        }

        @Override
        public synchronized void download(DownloadInfo info) {
            for (DownloadInfo old : new ArrayList<>(infos)) {
                if (!old.getUri().equals(info.getUri())) continue;
                int status = old.getStatus();
                if (status == DownloadInfo.STATUS_WAIT || status == DownloadInfo.STATUS_DOWNLOADING
                        || status == DownloadInfo.STATUS_COMPLETED) {
                    return;
                }
                infos.remove(old);
            }
            info.setStatus(DownloadInfo.STATUS_WAIT);
            info.setProgress(0);
            infos.add(info);
            save();
            tell(info);
            worker.execute(() -> run(info));
        }

        private void run(DownloadInfo info) {
            synchronized (this) {
                if (info.getStatus() != DownloadInfo.STATUS_WAIT) return;
                info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
            }
            tell(info);
            File target = new File(info.getPath());
            File part = new File(info.getPath() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(info.getUri()).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                info.setSize(Math.max(0, response.body().contentLength()));
                File dir = part.getParentFile();
                if (dir != null) dir.mkdirs();
                long done = 0;
                long told = SystemClock.uptimeMillis();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (info.getStatus() == DownloadInfo.STATUS_REMOVED) break;
                        out.write(buffer, 0, read);
                        done += read;
                        info.setProgress(done);
                        if (SystemClock.uptimeMillis() - told >= 200) {
                            told = SystemClock.uptimeMillis();
                            tell(info);
                        }
                    }
                }
                synchronized (this) {
                    if (info.getStatus() == DownloadInfo.STATUS_REMOVED) {
                        part.delete();
                        return;
                    }
                    if (info.getSize() == 0) info.setSize(done);
                    target.delete();
                    if (!part.renameTo(target)) throw new IOException("cannot move the download to " + target);
                    info.setStatus(DownloadInfo.STATUS_COMPLETED);
                    save();
                }
            } catch (IOException | RuntimeException e) {
                part.delete();
                synchronized (this) {
                    if (info.getStatus() == DownloadInfo.STATUS_REMOVED) return;
                    info.setStatus(DownloadInfo.STATUS_ERROR);
                    save();
                }
            }
            tell(info);
        }

        @Override
        public synchronized void remove(DownloadInfo info) {
            for (DownloadInfo old : new ArrayList<>(infos)) {
                if (old == info || old.getUri().equals(info.getUri())) {
                    infos.remove(old);
                    old.setStatus(DownloadInfo.STATUS_REMOVED);
                    if (old.getPath() != null) new File(old.getPath()).delete();
                    tell(old);
                }
            }
            info.setStatus(DownloadInfo.STATUS_REMOVED);
            save();
        }

        @Override
        public synchronized List<DownloadInfo> findAllDownloaded() {
            List<DownloadInfo> done = new ArrayList<>();
            for (DownloadInfo info : infos) {
                if (info.getStatus() == DownloadInfo.STATUS_COMPLETED) done.add(info);
            }
            return done;
        }

        @Override
        public synchronized List<DownloadInfo> findAllDownloading() {
            List<DownloadInfo> pending = new ArrayList<>();
            for (DownloadInfo info : infos) {
                if (info.getStatus() != DownloadInfo.STATUS_COMPLETED) pending.add(info);
            }
            return pending;
        }

        private void tell(DownloadInfo info) {
            DownloadListener listener = info.getDownloadListener();
            if (listener != null) main.post(() -> listener.onDownloadChanged(info));
        }

        private void save() {
            File temp = new File(index.getPath() + ".tmp");
            try (OutputStream out = new FileOutputStream(temp)) {
                out.write(gson.toJson(infos).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                return;
            }
            temp.renameTo(index);
        }
    }
}
