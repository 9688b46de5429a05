package com.gw.listen.free.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.IMusicService;
import com.gw.listen.free.audio.AudioPlayer;
import com.gw.listen.free.audio.MediaItem;
import com.gw.listen.free.basic.BaseApiConstants;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.db.EndChapterPlayStateDao;
import com.gw.listen.free.db.VipPlayTimeDAO;
import com.gw.listen.free.player.playqueue.ChapterQueueItem;
import com.gw.listen.free.player.playqueue.ChapterQueueManager;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.date.DateUtil;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.domain.DownloadInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * The old version's player, static as its screens call it. It binds them to MusicService, fills
 * ChapterQueueManager from the old API's chapter list and plays the queue's chapters on the current
 * app's player (audio.AudioPlayer and its AudioPlaybackService): the URL the server lists, or the
 * file of a finished download of that URL. State changes reach the screens as EventBus strings,
 * posted on the main thread:
 * "startload" (a chapter starts loading), "onprepared" and "RENDERING_START" (it is ready and plays),
 * "playerstart", "playerstop", "ACCURATESEEKCOMPLETE", "selectspeed", "playernext" (the next chapter
 * follows an ended one), "timing_start", "timing_end" (a sleep timer is set, has stopped playback),
 * "onBufferingUpdate_" + the percent of the chapter buffered (with each report of the service),
 * and for the chapter fetches "json_ok", "jsonokplay_" + position, "jsonoknewInstance_" + position
 * and "no_data". What the screens read back from the player is kept where they read it: Sp_Play/isPlay
 * (something has played), EndChapterPlayStateDao (a book's last chapter played to its end) and
 * VipPlayTimeDAO (a VIP chapter started).
 */
public class PlayManager {
    /**
     * The bound service while any old screen holds a binding; null before and after. The
     * connection set up by bindToService sets it before it calls the screen's own callback.
     */
    public static IMusicService mService;

    /**
     * The rates of the speed sheet, by its index: 0.5x, 0.75x, normal, 1.25x, 1.5x, 2x.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    /**
     * Chapters asked for per request when the caller names no page size.
     */
    private static final int PAGE_SIZE = 20;

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;

    private static final WeakHashMap<ContextWrapper, ServiceConnection> connections = new WeakHashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable delayedStop = new Runnable() {
        @Override
        public void run() {
            pause();
            post("timing_end");
        }
    };

    private static Context appContext;
    /**
     * What this player has asked for and heard: IDLE after stop(), LOADING from playCurrentPos
     * until the chapter is ready, then PLAYING or PAUSED. Commands change it at once, so a screen
     * that pauses and then asks isPlaying gets the new answer; the service's state reports
     * correct it.
     */
    private static int state = STATE_IDLE;
    private static boolean loading;
    private static boolean prepared;
    private static boolean loadPending;
    private static boolean seekPending;
    /**
     * Set when stop() leaves a chapter that is still loading: the service does not pause what is
     * not playing yet, so it is paused when it reports that it plays.
     */
    private static boolean pauseWhenReady;
    /**
     * Set when the speed changes on a paused chapter: the sheet's following playPause leaves it paused.
     */
    private static boolean keepPausedOnce;
    /**
     * A position the player was sent to (a seek, a chapter's start offset) and when; it stands
     * until the service reports a newer position.
     */
    private static long positionOverride = -1;
    private static long positionOverrideAt;
    /**
     * When this player last sent a command that changes what plays; state reports stamped
     * earlier were on their way before it and are passed over.
     */
    private static long commandAt;
    private static int seekToPos;
    private static int version;
    private static int chapterNumStop;
    private static String currentChapterName;
    private static String bookId = "";
    private static String bookPic;
    private static String bookName;
    private static String bookInfo;
    private static String isNoShowMobile = "0";

    /**
     * Returned by bindToService and given back to unbindFromService.
     */
    public static final class ServiceToken {
        private final ContextWrapper wrappedContext;

        ServiceToken(ContextWrapper wrappedContext) {
            this.wrappedContext = wrappedContext;
        }
    }

    private static final class ServiceBinder implements ServiceConnection {
        private final ServiceConnection callback;

        ServiceBinder(ServiceConnection callback) {
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IMusicService.Stub.asInterface(service);
            if (callback != null) {
                callback.onServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (callback != null) {
                callback.onServiceDisconnected(name);
            }
            mService = null;
        }
    }

    /**
     * Binds context to MusicService; callback hears the connection. Each call is a binding of its
     * own, released with its token. The third argument (the caller's book id, or "1") does not
     * change the binding: one service plays every book.
     */
    public static ServiceToken bindToService(Context context, ServiceConnection callback, String bookId) {
        appContext = context.getApplicationContext();
        ContextWrapper wrapper = new ContextWrapper(context);
        ServiceBinder binder = new ServiceBinder(callback);
        if (wrapper.bindService(new Intent(wrapper, MusicService.class), binder, Context.BIND_AUTO_CREATE)) {
            connections.put(wrapper, binder);
            return new ServiceToken(wrapper);
        }
        return null;
    }

    /**
     * Releases one binding; mService is cleared when no binding is left.
     */
    public static void unbindFromService(ServiceToken token) {
        if (token == null) {
            return;
        }
        ServiceConnection binder = connections.remove(token.wrappedContext);
        if (binder == null) {
            return;
        }
        token.wrappedContext.unbindService(binder);
        if (connections.isEmpty()) {
            mService = null;
        }
    }

    public static boolean isPlaybackServiceConnected() {
        return mService != null;
    }

    /**
     * Marks every chapter fetch under way as overtaken: its answer will be dropped. The screens
     * call it before each fetch, so only the newest one fills the queue.
     */
    public static void version_add() {
        version++;
    }

    /**
     * Loads the book's chapters (pageSize per request, 20 when empty), makes startPos current, or
     * the position last given to setDbStartPos when startPos is empty, and posts "json_ok".
     */
    public static void getNetworkChapterInfo0(String bookId, String startPos, String pageSize) {
        fetchChapters(bookId, pageSize, new OnChapters() {
            @Override
            public void loaded(ChapterQueueManager queue) {
                queue.setCurrentPosition(toInt(startPos, queue.getDbStartPos()));
                post("json_ok");
            }
        });
    }

    /**
     * Loads the book's chapters, makes position current and posts "jsonoknewInstance_" + position
     * for the catalog to play it. startPos (the callers pass "") is not used: position decides.
     */
    public static void getNetworkChapterInfo1(String bookId, String startPos, String pageSize, String position) {
        fetchChapters(bookId, pageSize, new OnChapters() {
            @Override
            public void loaded(ChapterQueueManager queue) {
                queue.setCurrentPosition(toInt(position, 0));
                post("jsonoknewInstance_" + position);
            }
        });
    }

    /**
     * Loads the book's chapters, makes the named one current and posts "jsonokplay_" + its position
     * for the player screen to play it; "no_data" when the book has no chapter of that name.
     * startPos (the callers pass "") is not used: the name decides.
     */
    public static void getNetworkChapterInfoToPlayFromChapterName(String bookId, String startPos, String pageSize, String chapterName) {
        fetchChapters(bookId, pageSize, new OnChapters() {
            @Override
            public void loaded(ChapterQueueManager queue) {
                int position = queue.getChapterPosForName(chapterName);
                if (position < 0) {
                    post("no_data");
                    return;
                }
                queue.setCurrentPosition(position);
                post("jsonokplay_" + position);
            }
        });
    }

    /**
     * Plays the queue's chapter at position from the offset last given to setSeekToPos (0 when
     * none); the offset is used once.
     */
    public static void playCurrentPos(int position) {
        int start = seekToPos;
        seekToPos = 0;
        playChapter(position, start);
    }

    /**
     * Plays the queue's chapter at position from its start.
     */
    public static void playCurrentPos0(int position) {
        seekToPos = 0;
        playChapter(position, 0);
    }

    /**
     * Pauses playback; only a playing chapter is paused.
     */
    public static void pause() {
        if (state != STATE_PLAYING) {
            return;
        }
        AudioPlayer player = player();
        if (player != null) {
            player.pause();
        }
        commandAt = SystemClock.elapsedRealtime();
        state = STATE_PAUSED;
        post("playerstop");
    }

    /**
     * Pauses a playing chapter and resumes a paused one (an ended one starts over); with nothing
     * loaded it does nothing.
     */
    public static void playPause() {
        if (state == STATE_PLAYING) {
            pause();
            return;
        }
        AudioPlayer player = player();
        if (state != STATE_PAUSED || player == null) {
            return;
        }
        if (keepPausedOnce) {
            keepPausedOnce = false;
            return;
        }
        PlaybackStateCompat playback = playbackState(player);
        if (playback == null || playback.getState() == PlaybackStateCompat.STATE_NONE
                || playback.getState() == PlaybackStateCompat.STATE_STOPPED) {
            player.playFirstItem();
        } else {
            player.resume();
        }
        commandAt = SystemClock.elapsedRealtime();
        state = STATE_PLAYING;
        post("playerstart");
    }

    /**
     * Leaves the current chapter: playback pauses and nothing counts as loaded or prepared until
     * the next playCurrentPos.
     */
    public static void stop() {
        AudioPlayer player = player();
        if (player != null) {
            player.pause();
        }
        commandAt = SystemClock.elapsedRealtime();
        boolean wasPlaying = state == STATE_PLAYING;
        pauseWhenReady = state == STATE_LOADING;
        state = STATE_IDLE;
        loading = false;
        prepared = false;
        loadPending = false;
        seekPending = false;
        if (wasPlaying) {
            post("playerstop");
        }
    }

    /**
     * Plays the chapter before the current one from its start; false on the first chapter.
     */
    public static boolean prev() {
        ChapterQueueManager queue = ChapterQueueManager.getInstance();
        int position = queue.getCurrentPosition() - 1;
        if (queue.getChapter(position) == null) {
            return false;
        }
        playCurrentPos0(position);
        return true;
    }

    /**
     * Plays the chapter after the current one from its start; false on the last chapter.
     */
    public static boolean next() {
        ChapterQueueManager queue = ChapterQueueManager.getInstance();
        int position = queue.getCurrentPosition() + 1;
        if (queue.getChapter(position) == null) {
            return false;
        }
        playCurrentPos0(position);
        return true;
    }

    /**
     * Jumps to ms within the current chapter. "ACCURATESEEKCOMPLETE" follows: at once when not
     * playing, with the next report that it plays otherwise.
     */
    public static void seekTo(int ms) {
        AudioPlayer player = player();
        if (player == null) {
            return;
        }
        player.seekTo(ms);
        positionOverride = ms;
        positionOverrideAt = SystemClock.elapsedRealtime();
        commandAt = positionOverrideAt;
        if (state == STATE_PLAYING) {
            seekPending = true;
        } else {
            post("ACCURATESEEKCOMPLETE");
        }
    }

    /**
     * The offset in ms the next playCurrentPos starts from.
     */
    public static void setSeekToPos(int ms) {
        seekToPos = ms;
    }

    /**
     * Sets the rate by the speed sheet's index. The sheet calls playPause right after, so a
     * playing chapter is paused here and that call resumes it at the new rate; a paused one stays
     * paused.
     */
    public static void setPlaySpeed(int index) {
        AudioPlayer player = player();
        if (player == null || index < 0 || index >= SPEEDS.length) {
            return;
        }
        keepPausedOnce = state == STATE_PAUSED;
        pause();
        player.setPlaybackSpeed(SPEEDS[index]);
        post("selectspeed");
    }

    /**
     * Pauses after delayMs; replaces any other sleep timer.
     */
    public static void delayedStop(int delayMs) {
        cancelAutoStop();
        handler.postDelayed(delayedStop, delayMs);
        post("timing_start");
    }

    /**
     * Stops when count chapters have ended, counting the current one; replaces any other sleep
     * timer.
     */
    public static void setChapterNumStop(int count) {
        cancelAutoStop();
        chapterNumStop = count;
        post("timing_start");
    }

    public static void cancelAutoStop() {
        handler.removeCallbacks(delayedStop);
        chapterNumStop = 0;
    }

    public static boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public static boolean isPause() {
        return state == STATE_PAUSED;
    }

    /**
     * True once the chapter last started has become ready, until stop() or the next chapter.
     */
    public static boolean isPrepared() {
        return prepared;
    }

    /**
     * True while chapters are fetched or a chapter loads; the player screen clears it when the
     * position moves.
     */
    public static boolean getIsLoadIng() {
        return loading;
    }

    public static void setIsLoadIng(boolean isLoading) {
        loading = isLoading;
    }

    /**
     * The position in the current chapter in ms, moved on by the time played since the service
     * last reported it.
     */
    public static int getCurrentPosition() {
        AudioPlayer player = player();
        PlaybackStateCompat playback = player == null ? null : playbackState(player);
        long position;
        long at;
        if (positionOverride >= 0 && (playback == null || playback.getLastPositionUpdateTime() < positionOverrideAt)) {
            position = positionOverride;
            at = positionOverrideAt;
        } else if (playback != null) {
            positionOverride = -1;
            position = playback.getPosition();
            at = playback.getLastPositionUpdateTime();
        } else {
            return 0;
        }
        if (state == STATE_PLAYING && playback != null && playback.getState() == PlaybackStateCompat.STATE_PLAYING) {
            position += (long) ((SystemClock.elapsedRealtime() - at) * playback.getPlaybackSpeed());
        }
        int duration = getDuration();
        if (duration > 0 && position > duration) {
            position = duration;
        }
        return (int) Math.max(0, position);
    }

    /**
     * The current chapter's length in ms, 0 until the player knows it.
     */
    public static int getDuration() {
        AudioPlayer player = player();
        MediaControllerCompat controller = player == null ? null : player.getMediaController();
        MediaMetadataCompat metadata = controller == null ? null : controller.getMetadata();
        if (metadata == null) {
            return 0;
        }
        return (int) Math.max(0, metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
    }

    public static ChapterQueueItem getCurrentChapter() {
        return ChapterQueueManager.getInstance().getCurrentChapter();
    }

    public static ChapterQueueItem getCurrentPrevChapter() {
        ChapterQueueManager queue = ChapterQueueManager.getInstance();
        return queue.getChapter(queue.getCurrentPosition() - 1);
    }

    public static ChapterQueueItem getCurrentNextChapter() {
        ChapterQueueManager queue = ChapterQueueManager.getInstance();
        return queue.getChapter(queue.getCurrentPosition() + 1);
    }

    /**
     * The name of the chapter last started; it stays when the queue changes. Null before any.
     */
    public static String getCurrentChapterName() {
        return currentChapterName;
    }

    /**
     * The book the screens show (the player screen records its listening rows under it).
     */
    public static void setmBookId(String id) {
        bookId = id;
    }

    public static String getmBookId() {
        return bookId;
    }

    /**
     * Cover and name go with the chapter's title to the playback notification.
     */
    public static void setCur_bookpic(String pic) {
        bookPic = pic;
    }

    public static void setCur_bookname(String name) {
        bookName = name;
    }

    /**
     * Kept with the book's other details; nothing shown by this player reads the profile.
     */
    public static void setCur_bookinfo(String info) {
        bookInfo = info;
    }

    /**
     * "1" when the caller has settled the mobile-data prompt itself. The screens ask before they
     * play, so this player shows no prompt of its own and only keeps the value.
     */
    public static void setIsNoShowMobile(String noShowMobile) {
        isNoShowMobile = noShowMobile;
    }

    // ---- reports from MusicService ----

    /**
     * The service reports its playback state (on every change and each second while playing).
     */
    static void onPlaybackState(PlaybackStateCompat report) {
        if (report.getLastPositionUpdateTime() < commandAt) {
            return;
        }
        int duration = getDuration();
        if (state != STATE_IDLE && duration > 0) {
            post("onBufferingUpdate_" + report.getBufferedPosition() * 100 / duration);
        }
        int playbackState = report.getState();
        if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
            if (state == STATE_IDLE) {
                AudioPlayer player = player();
                if (pauseWhenReady && player != null) {
                    pauseWhenReady = false;
                    player.pause();
                }
                return;
            }
            boolean started = state != STATE_PLAYING;
            state = STATE_PLAYING;
            loading = false;
            if (loadPending) {
                loadPending = false;
                prepared = true;
                post("onprepared");
                post("RENDERING_START");
            }
            if (seekPending) {
                seekPending = false;
                post("ACCURATESEEKCOMPLETE");
            }
            if (started) {
                post("playerstart");
            }
        } else if (playbackState == PlaybackStateCompat.STATE_PAUSED) {
            if (state == STATE_IDLE) {
                return;
            }
            boolean stopped = state == STATE_PLAYING;
            state = STATE_PAUSED;
            loading = false;
            if (loadPending) {
                loadPending = false;
                prepared = true;
                post("onprepared");
            }
            seekPending = false;
            if (stopped) {
                post("playerstop");
            }
        }
    }

    /**
     * The current chapter has played to its end: the next one follows unless a chapter-count
     * timer runs out here, the book ends, or the next chapter is locked and nobody is logged in.
     * The end of a book's last chapter is marked in EndChapterPlayStateDao ("1"), which the
     * catalogs read.
     */
    static void onChapterEnd() {
        if (state == STATE_IDLE) {
            return;
        }
        boolean timerDone = chapterNumStop > 0 && --chapterNumStop == 0;
        ChapterQueueItem nextChapter = getCurrentNextChapter();
        if (nextChapter == null) {
            EndChapterPlayStateDao.INSTANCE.insertPlayEndState(appContext, ChapterQueueManager.getInstance().getBookId(), currentChapterName, "1");
        }
        boolean locked = nextChapter != null && "1".equals(nextChapter.getIslock()) && !PrefUtilsData.getIsLogin();
        if (timerDone || locked || !next()) {
            state = STATE_PAUSED;
            post("playerstop");
            if (timerDone) {
                post("timing_end");
            }
            return;
        }
        post("playernext");
    }

    /**
     * The chapter could not be loaded or played.
     */
    static void onPlayerError() {
        loading = false;
        prepared = false;
        loadPending = false;
        seekPending = false;
        if (state != STATE_IDLE) {
            boolean wasPlaying = state == STATE_PLAYING;
            state = STATE_PAUSED;
            if (wasPlaying) {
                post("playerstop");
            }
        }
    }

    // ---- internals ----

    private static AudioPlayer player() {
        return appContext == null ? null : AudioPlayer.getInstance(appContext);
    }

    private static PlaybackStateCompat playbackState(AudioPlayer player) {
        MediaControllerCompat controller = player.getMediaController();
        return controller == null ? null : controller.getPlaybackState();
    }

    private static void playChapter(int position, int startMs) {
        ChapterQueueManager queue = ChapterQueueManager.getInstance();
        ChapterQueueItem chapter = queue.getChapter(position);
        AudioPlayer player = player();
        if (chapter == null || player == null || player.getMediaController() == null) {
            return;
        }
        queue.setCurrentPosition(position);
        currentChapterName = chapter.getChapterName();
        // Something has played: the screens' play (continue listening) buttons show from now on.
        appContext.getSharedPreferences("Sp_Play", Context.MODE_PRIVATE).edit().putBoolean("isPlay", true).apply();
        // A VIP chapter's start is kept until MainActivity reports it (VipPlayTimeDAO).
        if ("1".equals(chapter.getIsvip())) {
            VipPlayTimeDAO.INSTANCE.insertvipJl(appContext, queue.getBookId(), chapter.getId(), chapter.getChapterName(), DateUtil.getCishi());
        }
        // The current app's chapter no longer plays; without it the service reports the end of
        // this chapter and the notification's skips to MusicService instead of fetching its own.
        player.setCurrentBean(null);
        player.setPreBean(null);
        player.setNextBean(null);
        player.playSingle(new MediaItem(source(chapter), chapter.getChapterName(), bookName, bookPic,
                mediaId(chapter, position), queue.getBookId()), startMs);
        positionOverride = startMs;
        positionOverrideAt = SystemClock.elapsedRealtime();
        commandAt = positionOverrideAt;
        pauseWhenReady = false;
        state = STATE_LOADING;
        loading = true;
        prepared = false;
        loadPending = true;
        seekPending = false;
        post("startload");
    }

    /**
     * The file of a finished download of the chapter's address when it is still there, else the
     * address.
     */
    private static String source(ChapterQueueItem chapter) {
        String url = chapter.getChapterFilePath();
        if (url == null) {
            return null;
        }
        List<DownloadInfo> downloaded = DownloadService.getDownloadManager(appContext).findAllDownloaded();
        if (downloaded != null) {
            for (DownloadInfo info : downloaded) {
                if (url.equals(info.getUri()) && info.getPath() != null) {
                    File file = new File(info.getPath());
                    if (file.isFile()) {
                        return Uri.fromFile(file).toString();
                    }
                }
            }
        }
        return url;
    }

    /**
     * The service orders chapters by a numeric id: the chapter number, or the position + 1 when
     * the number is not one.
     */
    private static String mediaId(ChapterQueueItem chapter, int position) {
        String number = chapter.getChapter_num();
        return number != null && number.matches("\\d{1,18}") ? number : String.valueOf(position + 1);
    }

    private interface OnChapters {
        void loaded(ChapterQueueManager queue);
    }

    /**
     * Fetches every chapter of the book from the old API's chapter list, page by page from the
     * first, fills the queue with them and hands it to then. An answer to a fetch that a later
     * version_add has overtaken is dropped; an empty book posts "no_data".
     */
    private static void fetchChapters(String bookId, String pageSize, OnChapters then) {
        int size = toInt(pageSize, PAGE_SIZE);
        loading = true;
        fetchPage(bookId, 0, size > 0 ? size : PAGE_SIZE, new ArrayList<ChapterQueueItem>(), version, then);
    }

    private static void fetchPage(String bookId, int start, int size, List<ChapterQueueItem> chapters,
                                  int fetchVersion, OnChapters then) {
        JsonObject jo = new JsonObject();
        jo.addProperty("bookid", bookId);
        jo.addProperty("startpos", String.valueOf(start));
        jo.addProperty("endpos", String.valueOf(size));
        jo.addProperty("version", "");
        jo.addProperty("asc", "0");
        RestApi.getInstance().post(BaseApiConstants.API_CATALOGLIST, jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                if (fetchVersion != version) {
                    return;
                }
                CatalogBean answer = new Gson().fromJson(data, CatalogBean.class);
                List<CatalogBean.DataBean.ChapterArrayBean> page = answer == null || answer.getData() == null
                        ? null : answer.getData().getChapter_array();
                int total = answer == null || answer.getData() == null ? -1 : toInt(answer.getData().getAllchapternum(), -1);
                if (page != null) {
                    for (CatalogBean.DataBean.ChapterArrayBean c : page) {
                        chapters.add(new ChapterQueueItem(c.getChaptername(), c.getChapter_num(), c.getIslock(),
                                c.getMp3Filepath(), c.getDuration(), c.getId(), c.getIsvip()));
                    }
                }
                // The next page follows while the server counts more chapters than have come, or,
                // when it gives no count, while pages come full.
                if (page != null && !page.isEmpty() && (total >= 0 ? chapters.size() < total : page.size() >= size)) {
                    fetchPage(bookId, start + page.size(), size, chapters, fetchVersion, then);
                    return;
                }
                loading = false;
                if (chapters.isEmpty()) {
                    post("no_data");
                    return;
                }
                ChapterQueueManager.getInstance().setQueue(bookId, chapters);
                then.loaded(ChapterQueueManager.getInstance());
            }

            @Override
            public void onFail() {
                if (fetchVersion == version) {
                    loading = false;
                }
            }

            @Override
            public void netUnlink() {
                if (fetchVersion == version) {
                    loading = false;
                }
            }
        });
    }

    private static int toInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static void post(String event) {
        EventBus.getDefault().post(event);
    }
}
