/*
 * Plays a book's audio chapters in a background media browser service: one ExoPlayer reads audio
 * through a shared disk cache, and a compat MediaSession mirrors its state to the system and
 * routes transport commands back to it. Commands arrive through MediaSessionCallback, mostly as
 * custom actions, and ACTION_PLAY_SINGLE replaces the queue with one chapter. The player listener
 * reports chapter changes, errors and ended chapters to clients as session events. When a chapter
 * ends or the user skips and a current bean exists, ExampleRepository is asked on an IO coroutine
 * for the chapter named by the bean's next or previous id, and the result is handed to
 * PreLoadUtils. A main-thread Handler runs the one-second progress loop and the timed pause, and
 * stopPlayerAndService tears everything down.
 */
package com.gw.listen.free.audio

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.PlayerNotificationManager

import com.gw.listen.free.R
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.StringUtils
import com.gw.listen.free.utils.TimeCountdownController
import com.lib.common.util.LogUtils

import java.io.File

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

@UnstableApi
class AudioPlaybackService : MediaBrowserServiceCompat() {

    /**
     * Null after stopPlayerAndService; onGetRoot treats a live session with a null player as the
     * signal to rebuild the player and the notification.
     */
    private var mediaSession: MediaSessionCompat? = null
    private var notificationManager: PlayerNotificationManager? = null
    private var player: ExoPlayer? = null
    private var playerView: ExoPlayer? = null
    /**
     * Set only after startForeground returns in onNotificationPosted and cleared when the
     * notification is cancelled, so startForeground is not repeated while it is true.
     */
    private var isForegroundService = false
    /**
     * Cleared by ACTION_PLAY_SINGLE before a new chapter loads and set on the first STATE_READY;
     * an ENDED state while it is false does not advance to another chapter.
     */
    private var isPlayerReady = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Resolves to the service's own onPause, not the session callback's, so a scheduled stop only
     * pauses and leaves the player and session alive.
     */
    private val stopPlayerRunnable = Runnable { onPause() }
    /**
     * -1 means no chapter limit; a positive value is set by ACTION_SCHEDULE_PAUSE_BY_EPISODES and
     * counted down through episodesPlayed in onMediaItemTransition.
     */
    private var episodesToPlay: Int = -1
    private var episodesPlayed: Int = 0
    /**
     * Maps "bookId-chapterId" to the last seen position in milliseconds; onMediaItemTransition
     * reads it to report where the previous chapter was left, and only ACTION_CLEAR_PLAYLIST
     * empties it.
     */
    private val lastKnownPositions: MutableMap<String, Long> = HashMap()
    /**
     * Started on the main handler when playback begins and removed when it stops; each run records
     * the position and, while playWhenReady holds, refreshes the session and reposts itself one
     * second later.
     */
    private val updateProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            val currentMediaItem: androidx.media3.common.MediaItem? = player?.getCurrentMediaItem()
            if (currentMediaItem != null && currentMediaItem.mediaMetadata.extras != null) {
                val chapterId: String? = currentMediaItem.mediaMetadata.extras!!.getString("chapter_id")
                val bookId: String? = currentMediaItem.mediaMetadata.extras!!.getString("bookid")
                if (chapterId != null && bookId != null) {
                    // For bookid "12" and chapter_id "345" the key is "12-345", so each chapter
                    // keeps one entry that is overwritten every second.
                    lastKnownPositions.put(bookId + "-" + chapterId, player!!.getCurrentPosition())
                }
            }
            // 播放中每秒更新一次媒体状态
            if (player != null && player!!.playWhenReady) {
                updateMediaSessionPlaybackState()
                handler.postDelayed(this, 1000)
            }
        }
    }

    companion object {
        private const val CHANNEL_ID = "audio_playback_channel"
        private const val NOTIFICATION_ID = 1
        /**
         * Kept in the companion so rebuilding the player in onGetRoot reuses it; SimpleCache
         * allows only one instance per directory at a time.
         */
        private var cache: SimpleCache? = null
        /**
         * 200 * 1024 * 1024 = 209,715,200 bytes; the evictor drops least recently used spans
         * beyond this.
         */
        private val MAX_CACHE_SIZE = 200 * 1024 * 1024L // 200MB
    }
    // 协程作用域
    private val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * The session is built before the player and the notification, because initNotification reads
     * its token and the player listener sends events through it.
     */
    override fun onCreate() {
        super.onCreate()
        // 初始化MediaSession
        mediaSession = MediaSessionCompat(this, "AudioPlaybackService").apply {
            setCallback(MediaSessionCallback())
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )
            // The session must be active to receive media buttons and transport controls.
            isActive = true
            // Hands the session token to MediaBrowserServiceCompat so connecting browsers get a
            // controller for this session.
            this@AudioPlaybackService.sessionToken = this.sessionToken
        }

        initObserver()

        initPlayer()

        initNotification()
    }

    /**
     * Assigned by initObserver, which onGetRoot may run again, replacing the instance.
     */
    private lateinit var novelRepository: ExampleRepository

    private fun initObserver() {
        novelRepository = ExampleRepository()
    }
    /**
     * Runs on the IO scope: loads the chapter for the given cid and passes its data to
     * PreLoadUtils; the service does not touch the player here, and any failure, including a null
     * cid hitting next_cid!!, is caught and dropped.
     */
    private fun fetchNovelInfo(getnovelid: String, next_cid: String?) {
        serviceScope.launch {
            try {
                val novelinfo = novelRepository.GetCurrentChapterByCid1(getnovelid, next_cid!!)
                val chapterData = novelinfo?.data
                if (chapterData != null) {
                    // The novel id passed on is read again from AudioPlayer rather than taken from
                    // the getnovelid argument.
                    PreLoadUtils.getInstance(applicationContext).LoadChapterData(chapterData, AudioPlayer.getInstance(applicationContext).getnovelid().toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fire-and-forget history upload on the IO scope; note that the repository receives
     * elapsedSeconds before the position, the reverse of this method's parameter order, and errors
     * are swallowed.
     */
    fun AddListenNovelHistory(getnovelid: String, old_chapterId: String, old_postion: Long, elapsedSeconds: String) {
        serviceScope.launch {
            try {
                novelRepository.AddListenNovelHistory(getnovelid, old_chapterId.toString(), elapsedSeconds.toString(), old_postion.toString())
            } catch (e: Exception) {
            }
        }
    }

    // 提取初始化播放器的逻辑
    private fun initPlayer() {
        // 配置HTTP数据源（添加超时）
        val httpDataSourceFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(20000)
            .setReadTimeoutMs(20000)
        // Built only on first use; the data source writes into it in fragments of 5 * 1024 * 1024
        // = 5,242,880 bytes, so a 12 MiB chapter is stored as three spans, and requests of unknown
        // length bypass the cache.
        if (cache == null) {
            val cacheDir = File(this.cacheDir, "audio_cache")
            val cacheEvictor = LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE)
            val cacheDatabaseProvider = StandaloneDatabaseProvider(this)
            cache = SimpleCache(cacheDir, cacheEvictor, cacheDatabaseProvider)
        }

        // Passed with handleAudioFocus set, so ExoPlayer requests focus and pauses or ducks on
        // loss; setHandleAudioBecomingNoisy pauses when headphones are unplugged.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA) // 媒体播放场景
            .setContentType(C.CONTENT_TYPE_MUSIC) // 音乐类型
            .build()

        // 构建数据源工厂（上游HTTP + 本地缓存）
        // DefaultDataSource hands http(s) to the HTTP factory and also reads file:// addresses, the
        // downloaded chapters the old version's PlayManager plays.
        val cacheDataSourceFactory: CacheDataSource.Factory =
            CacheDataSource.Factory()
                .setCache(cache!!)
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(this, httpDataSourceFactory))
                .setCacheWriteDataSinkFactory(
                    CacheDataSink.Factory()
                        .setCache(cache!!)
                        .setFragmentSize(5 * 1024 * 1024L)
                )
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS)

        // 构建播放器
        player = ExoPlayer.Builder(this)
            // 设置自定义缓冲管理器
            .setLoadControl(BufferingManager())
            // 配置带宽估算
            .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(this))
            // 配置媒体源工厂（使用带缓存的数据源）
            .setMediaSourceFactory(ProgressiveMediaSource.Factory(cacheDataSourceFactory))
            // 配置音频属性并处理音频焦点
            .setAudioAttributes(audioAttributes, /* handleAudioFocus= */ true)
            .setHandleAudioBecomingNoisy(true)
            .build()
            .apply {
                // 添加监听器（处理播放状态变化）
                addListener(object : Player.Listener {

                    // Chapter id of the previous transition, 0 before the first one or after a
                    // book change; compared with the new id to name the direction.
                    private var old_chapterId: Long = 0
                    private val previousMediaItemIndex = -1
                    // Book id of the previous transition; a different id resets old_chapterId so
                    // directions are not compared across books.
                    private var bookid: String? = ""
                    // Refreshes the session state on every change, then handles end of chapter and
                    // readiness; state arrives on the main thread because the player was built
                    // there.
                    override fun onPlaybackStateChanged(state: Int) {
                        updateMediaSessionPlaybackState()
                        if (state == Player.STATE_ENDED) {
                            // Without this check a chapter that fails to load or ends before ever
                            // being ready would immediately trigger loading another chapter.
                            if (isPlayerReady) { // <--- 关键的检查！
                                if (state == Player.STATE_ENDED) {
                                    val extras = Bundle()

                                    // 播放结束后加载下一章
                                    val getnovelid = AudioPlayer.getInstance(applicationContext).getnovelid()
                                    // With a current bean the next chapter is requested via
                                    // next_cid; without one, clients get a "STATE_ENDED" event and
                                    // decide for themselves.
                                    val currentBean = AudioPlayer.getInstance(applicationContext).getCurrentBean()
                                    if (currentBean !=null){
                                        fetchNovelInfo(getnovelid!!,currentBean.next_cid)
                                    }else{
                                        mediaSession!!.sendSessionEvent("STATE_ENDED", extras)
                                    }
                                }
                            } else {
                                // 如果 isPlayerReady 为false，通常意味着加载错误或首次加载时直接是 ENDED 状态。
                                // 此时不执行下一首，因为当前项目并未真正播放完毕。
                                Log.d("PlayerCallback", "加载失败或首次加载时状态为 ENDED，不执行下一首。")
                            }
                        }

                        // 播放准备就绪时更新元数据
                        if (state == Player.STATE_READY) {
                            // Stays true until the next ACTION_PLAY_SINGLE, so later ENDED states
                            // of this chapter advance.
                            isPlayerReady = true
                            updateMediaSessionMetadata()
                        }
                    }

                    // Starts or stops the progress loop; the loop also stops on its own once
                    // playWhenReady is false.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        updateMediaSessionPlaybackState()
                        if (isPlaying) {
                            handler.post(updateProgressRunnable)
                        } else {
                            handler.removeCallbacks(updateProgressRunnable)
                        }

                    }

                    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                        updateMediaSessionMetadata()
                    }

                    // Every non-null item counts whatever the reason, including the transition
                    // caused by ACTION_PLAY_SINGLE replacing the queue, so each loaded chapter
                    // reports a change and counts toward the chapter limit.
                    override fun onMediaItemTransition(
                        mediaItem: androidx.media3.common.MediaItem?,
                        reason: Int
                    ) {
                        if (mediaItem != null) {
                            updateMediaSessionMetadata()
                            if(mediaItem.mediaMetadata.extras!=null) {
                                val chapterId = mediaItem.mediaMetadata.extras!!.getString("chapter_id")
                                val bookId = mediaItem.mediaMetadata.extras!!.getString("bookid")
                                // First item sets the book; a different book resets old_chapterId
                                // to 0, so its first chapter reads as "NEXT_ITEM".
                                if (StringUtils.isEmpty(bookid)){
                                    bookid = bookId
                                }else if(bookid != bookId){
                                    bookid = bookId
                                    old_chapterId = 0
                                }

                                // Chapter ids are compared as numbers: old 100 and new "101" give
                                // "NEXT_ITEM", new "99" gives "PREVIOUS_ITEM", and the same id
                                // again gives "SAME_ITEM".
                                val direction = when {
                                    chapterId!!.toLong() > old_chapterId -> "NEXT_ITEM"
                                    chapterId!!.toLong() < old_chapterId -> "PREVIOUS_ITEM"
                                    else -> "SAME_ITEM"
                                }
                                var old_postion : Long = 0
                                // Looks up the position last recorded for the previous chapter,
                                // e.g. "12-100"; with no record, or old_chapterId 0, 0 is sent.
                                if(lastKnownPositions .containsKey( bookId + "-" + old_chapterId)){
                                     old_postion = lastKnownPositions.get(bookId + "-" + old_chapterId)!!
                                }
                                val extras = Bundle().apply {
                                    putString("new_chapterId", chapterId.toString())
                                    putLong("old_postion", old_postion)
                                    putString("old_chapterId", old_chapterId.toString())
                                    putString("direction", direction)  // 添加方向信息
                                }

                                // Lets clients save progress for the chapter just left and update
                                // their UI with the new one.
                                mediaSession!!.sendSessionEvent("MEDIA_ITEM_CHANGED", extras)
                                // Stored only after the event is sent, so the event still carries
                                // the previous id.
                                old_chapterId = chapterId!!.toLong()
                            }
                            // With a limit of 3, the third counted transition pauses playback and
                            // clears the limit; the counter resets so a new limit starts fresh.
                            if (episodesToPlay > 0) {
                                episodesPlayed++
                                if (episodesPlayed >= episodesToPlay) {
                                    // Posted so the pause runs after this listener callback
                                    // returns.
                                    handler.post { player?.pause() }
                                    episodesPlayed = 0
                                    episodesToPlay = -1

                                }
                            }

                        }

                    }


                    // Forwards only the message and the error code name as strings in an "ERROR"
                    // event; the player itself is not stopped or reset here.
                    override fun onPlayerError(error: PlaybackException) {
                        // 错误处理时发送精简信息
                        val extras = Bundle().apply {
                            putString("error_message", error.message)
                            putString("error_code", error.errorCodeName)
                        }
                        mediaSession!!.sendSessionEvent("ERROR", extras)
                    }

                    override fun onPositionDiscontinuity(
                        oldPosition: Player.PositionInfo,
                        newPosition: Player.PositionInfo,
                        reason: Int
                    ) {
                    }
                })
            }
    }

    // 提取初始化通知的逻辑
    private fun initNotification() {

        // 配置通知构建器
        val builder =
            PlayerNotificationManager.Builder(this, NOTIFICATION_ID, CHANNEL_ID)
                // 使用自定义的描述适配器
                .setMediaDescriptionAdapter(NotificationDescriptionAdapter(this))
                // 设置通知渠道重要性
                .setChannelImportance(NotificationManager.IMPORTANCE_DEFAULT)
                // 设置通知渠道名称资源ID
                .setChannelNameResourceId(R.string.notification_channel_name)
                // 设置通知渠道描述资源ID
                .setChannelDescriptionResourceId(R.string.notification_channel_desc)
                // 添加通知监听器
                .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                    // Any cancellation, whether by the user or by detaching the player, tears down
                    // the whole service; stopPlayerAndService detaches the player first, which can
                    // re-enter this callback, and the null checks in the teardown let the second
                    // pass skip what is already gone.
                    override fun onNotificationCancelled(
                        notificationId: Int,
                        dismissedByUser: Boolean
                    ) {
                        // 通知被取消时处理前台服务状态
                        isForegroundService = false
                        stopPlayerAndService()
                    }

                    // Promotes to foreground only for an ongoing notification while the app is
                    // visible and not already foreground; if startForeground throws, the flag
                    // stays false so a later posting tries again.
                    override fun onNotificationPosted(
                        notificationId: Int,
                        notification: Notification,
                        ongoing: Boolean
                    ) {
                        // 通知发布时处理前台服务逻辑
                        if (ongoing) {
                            try {
                                // 仅在应用处于前台且未启动前台服务时启动前台服务
                                if (!isForegroundService && isAppInForeground()) {
                                    startForeground(notificationId, notification)
                                    isForegroundService = true
                                }
                            } catch (e: Exception) {
                                // 忽略异常
                            }
                        }
                    }
                })
                .build()

        // The player must be attached for the notification to appear, and the token lets its
        // buttons drive the session.
        notificationManager = builder
        // 设置播放器
        notificationManager!!.setPlayer(player)
        // 设置媒体会话令牌
        notificationManager!!.setMediaSessionToken(mediaSession!!.sessionToken)

    }

    // 检查应用是否在前台
    private fun isAppInForeground(): Boolean {
        // True only if a running process of this package reports foreground importance; a null
        // process list gives false.
        val activityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false

        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == packageName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * "ACTION_STOP" tears down and asks the system not to restart the service; any other intent is
     * offered to MediaButtonReceiver, which forwards media-button key events to the session
     * callback, and the service is sticky.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 处理自定义停止命令
        if (intent != null && "ACTION_STOP" == intent.action) {
            stopPlayerAndService()
            return START_NOT_STICKY
        }
        // 处理媒体按钮广播
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return START_STICKY
    }

    /**
     * After onTaskRemoved the player is null while the session survives, so the next browser
     * connection rebuilds the player, repository and notification; after a full teardown both are
     * null and nothing is rebuilt.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        // 尚未初始化时先初始化，已初始化则跳过
        if (player == null && mediaSession != null) {
            initObserver();
            initPlayer();
            initNotification();
        }
        // 返回根路径
        return BrowserRoot("root", null)
    }

    /**
     * No browsable tree: every parent id gets an empty list.
     */
    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem?>>
    ) {
        result.sendResult(ArrayList())
    }

    // 同步播放状态到MediaSession
    private fun updateMediaSessionPlaybackState() {
        // Called from the listener, the progress loop and ACTION_CLEAR_PLAYLIST; it does nothing
        // once the player or session has been released.
        if (player != null && mediaSession != null) {
            // READY splits on playWhenReady, so a ready player that is paused reports PAUSED;
            // ENDED maps to STOPPED and IDLE to NONE.
            val state: Int = when (player!!.playbackState) {
                Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
                Player.STATE_READY -> (if (player!!.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED)
                Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
                Player.STATE_IDLE -> PlaybackStateCompat.STATE_NONE
                else -> PlaybackStateCompat.STATE_NONE
            }

            // 根据是否存在上一章/下一章决定通知中可用的 Action
            val audioPlayer: AudioPlayer = AudioPlayer.getInstance(applicationContext)
            var action =
               PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_FAST_FORWARD or
                        PlaybackStateCompat.ACTION_SEEK_TO
            // A cid of "0" stands for no neighbour: with next_cid "57" and pre_cid "0" the
            // notification offers skip to next but not skip to previous.
            if (audioPlayer.getCurrentBean() != null && audioPlayer.getCurrentBean()!!.next_cid != "0") action = action or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            if (audioPlayer.getCurrentBean() != null && audioPlayer.getCurrentBean()!!.pre_cid != "0") action = action or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            // Position and speed let the system extrapolate the progress bar between updates; the
            // queue id is the player's current index.
            val stateBuilder = PlaybackStateCompat.Builder()
                .setActions(action)
                .setState(
                    state,
                    player!!.currentPosition,  // 发送当前播放位置
                    player!!.playbackParameters.speed  // 发送播放速度
                )
                // 告诉系统 MediaSession 的活跃队列ID
                .setActiveQueueItemId(player!!.currentMediaItemIndex.toLong())
                .setBufferedPosition(player!!.bufferedPosition)

            mediaSession!!.setPlaybackState(stateBuilder.build())

        }
    }



    // 同步元数据到MediaSession（确保Android系统能正确识别）
    private fun updateMediaSessionMetadata() {
        // Called from the listener and ACTION_CLEAR_PLAYLIST; metadata is published only when the
        // duration is known.
        if (player != null && mediaSession != null) {
            val mediaMetadata: MediaMetadata = player!!.mediaMetadata
            val duration = player!!.duration

            // The unset-duration constant is negative, so an item still loading or an empty queue
            // clears the metadata instead of showing a zero length.
            if (duration > 0) { // 确保有有效的时长
                // Falls back to a bundled drawable addressed as an android.resource URI when the
                // item has no artwork.
                val defaultArtUri =
                    "android.resource://" + getPackageName() + "/" + R.drawable.ic_defalut_book
                val artUriStr =
                    mediaMetadata.artworkUri?.toString() ?: defaultArtUri

                val metadataCompat = MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaMetadata.title.toString())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaMetadata.artist.toString())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, artUriStr)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                    .build()

                mediaSession!!.setMetadata(metadataCompat)
            } else {
                // 如果没有有效的时长，清除元数据
                mediaSession!!.setMetadata(null)
            }
        } else {
            // Reached with a null session from a released service; the non-null assertion then
            // throws.
            mediaSession!!.setMetadata(null)
        }
    }

    // 总的停止逻辑，释放所有资源
    private fun stopPlayerAndService() {
        // Order matters: timers are removed first so no runnable touches a released player, the
        // notification is detached before the player is released, and the scope is cancelled last;
        // after cancellation any later launch in it is cancelled before its body runs.
        handler.removeCallbacks(updateProgressRunnable)
        handler.removeCallbacks(stopPlayerRunnable)
        notificationManager?.setPlayer(null)
        notificationManager = null

        player?.let {
            it.stop()
            it.release()
        }
        player = null

        mediaSession?.let {
            it.isActive = false
            it.release()
        }
        mediaSession = null

        // Removes the foreground status and its notification even if isForegroundService was never
        // set.
        stopForeground(true)
        stopSelf()

        serviceScope.cancel()
    }

    // 定时停止时暂停播放
    private fun onPause() {
        // Target of the scheduled stop; a null player means the service was already torn down.
        if (player == null) {
            return
        }
        player!!.pause()
    }

    /**
     * Runs the full teardown again after a stop command; the null checks make the repeat skip
     * released objects.
     */
    override fun onDestroy() {
        // 系统销毁服务时清理资源
        stopPlayerAndService()
        super.onDestroy()
    }

    /**
     * Releases the player and stops the service but keeps the session, which is why onGetRoot can
     * rebuild the player if a browser reconnects.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // 用户在后台划掉 App 时调用
        Log.d("AudioService>>>>>>>>>>>>>>>", "onTaskRemoved檢測到用戶劃掉 App，正在清理通知欄與資源...")

        // 1. 解除通知与播放器的绑定并退出前台
        notificationManager?.setPlayer(null)
        stopForeground(true)

        // 2. 释放播放器并停止服务
        player?.release()
        player = null
        stopSelf()
    }



    /**
     * True while TimeCountdownController reports remaining seconds, otherwise whatever
     * CacheUtil.geHaveTime() returns; read by onPlay through this@AudioPlaybackService.
     */
    val enalePlay : Boolean
        get() {
            val mTimeCountdownController = TimeCountdownController.getInstance()
            if (mTimeCountdownController?.getRemainingSeconds()!! > 0) {
                return true
            }
            return CacheUtil.geHaveTime()
        }


    // 媒体会话回调
    private inner class MediaSessionCallback : MediaSessionCompat.Callback() {
        /**
         * Checks playback permission before playing; the local enalePlay shadows the service
         * property, which is why the property is reached with a qualified this.
         */
        override fun onPlay() {

            // 激励广告开关未关闭时需要校验播放权限
            val adConfg = CacheUtil.getAdConfg()
            var enalePlay: Boolean = false
            // The local flag is true only when the ad config has a reward entry whose switch is
            // not 0.
            if (adConfg != null && adConfg.data != null && adConfg.data!!.reward != null && adConfg.data?.reward?.switch != 0){
                enalePlay = true
            }
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onPlay> " + enalePlay +",getEnalePlay="+ this@AudioPlaybackService.enalePlay)

            // With the switch on, the service property false and isvip() returning 0, playback is
            // refused and a "PlayDefaultMp3" EventBus event is posted instead.
            if (enalePlay && !this@AudioPlaybackService.enalePlay && CacheUtil.isvip() ==0){
                EventBus.getDefault().post(EventBusBean("PlayDefaultMp3","" ));
                return
            }

            if (player == null) {
                return
            }
            // Play is ignored on an empty queue, e.g. right after ACTION_CLEAR_PLAYLIST.
            if (player!!.mediaItemCount > 0) {
                player!!.play()
            }
        }

        /**
         * Returns early when playback is already paused, so repeated pause buttons do nothing.
         */
        override fun onPause() {
            if (player != null && !player!!.playWhenReady) {
                return
            }
            if (player == null) {
                return
            }
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onPause> ")

            player!!.pause()
        }

        /**
         * A stop from the session is final: the player and session are released, not just paused.
         */
        override fun onStop() {
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onStop> ")
            stopPlayerAndService()
        }

        override fun onSeekTo(pos: Long) {
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onSeekTo> ")

            if (player == null) {
                return
            }
            player!!.seekTo(pos)
        }

        override fun onFastForward() {
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onFastForward> ")

            if (player == null) {
                return
            }
            // Adds 15,000 ms to the current position: 40,000 becomes 55,000.
            player!!.seekTo(player!!.currentPosition + 15000)
        }

        override fun onRewind() {
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onRewind> ")

            if (player == null) {
                return
            }
            // Subtracts 15,000 ms and clamps at 0: 40,000 becomes 25,000, while 10,000 becomes 0
            // rather than -5,000.
            player!!.seekTo(max(0.0, (player!!.currentPosition - 15000).toDouble()).toLong())
        }



        /**
         * Skipping goes through the repository rather than the player queue, which only ever holds
         * one chapter; without a current bean, clients receive an "onSkipToNext" event.
         */
        override fun onSkipToNext() {
            val extras = Bundle()
            val getnovelid = AudioPlayer.getInstance(applicationContext).getnovelid()
            val currentBean = AudioPlayer.getInstance(applicationContext).getCurrentBean()
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onSkipToNext> " + currentBean)

            if (currentBean !=null){
                fetchNovelInfo(getnovelid!!,currentBean.next_cid)
            }else{
                mediaSession!!.sendSessionEvent("onSkipToNext", extras)
            }


        }

        /**
         * Mirror of onSkipToNext using pre_cid and an "onSkipToPrevious" event.
         */
        override fun onSkipToPrevious() {
            val extras = Bundle()
            val getnovelid = AudioPlayer.getInstance(applicationContext).getnovelid()
            val currentBean = AudioPlayer.getInstance(applicationContext).getCurrentBean()
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onSkipToPrevious> " + currentBean)

            if (currentBean !=null){
                fetchNovelInfo(getnovelid!!,currentBean.pre_cid)
            }else{
                mediaSession!!.sendSessionEvent("onSkipToPrevious", extras)
            }

        }

        /**
         * Every action needs a non-null extras bundle, even those that read nothing from it, such
         * as ACTION_CANCEL_STOP; with null extras the call is ignored.
         */
        override fun onCustomAction(action: String, extras: Bundle?) {
            if (player == null || extras == null) {
                return
            }
            when (action) {
                "ACTION_PLAY_FIRST" -> {
                    // Restarts the current queue from its first position; prepare is needed in
                    // case the player has gone idle.
                    if (player!!.mediaItemCount > 0) {
                        player!!.seekTo(0)
                        player!!.prepare()
                        player!!.play()
                    }
                }
                "ACTION_PLAY_SINGLE" -> {
                    // Expects the project's serializable MediaItem; its chapterid and bookid are
                    // copied into the metadata extras that the progress loop and
                    // onMediaItemTransition read.
                    val mediaItemInfo =
                        extras.getSerializable("media_item")
                    val seekto_crate = extras.getLong("seekto_crate")
                    extras.getBoolean("updata", false)
                    if (mediaItemInfo is MediaItem) {
                        val mediaMetadataBuilder = MediaMetadata.Builder()
                            .setTitle(mediaItemInfo.title)
                            .setArtist(mediaItemInfo.artist)
                            .setArtworkUri(mediaItemInfo.coverUrl?.let { Uri.parse(it) })
                        val extrasbundle = Bundle().apply {
                            putString("chapter_id", mediaItemInfo.chapterid)
                            putString("bookid", mediaItemInfo.bookid)
                        }
                        mediaMetadataBuilder.setExtras(extrasbundle)

                        val mediaItem =
                            androidx.media3.common.MediaItem.Builder()
                                .setUri(mediaItemInfo.audioUrl)
                                .setMediaMetadata(mediaMetadataBuilder.build())
                                .build()

                        // Reset before the queue changes so an ENDED state from the old or failing
                        // item cannot trigger loading another chapter.
                        isPlayerReady = false // 重置标志，表示新歌即将准备
                        player!!.clearMediaItems() // 清空当前队列
                        player!!.setMediaItem(mediaItem)
                        // Seeking before prepare makes playback start at the saved position; a
                        // missing seekto_crate reads as 0 and starts from the beginning.
                        if (seekto_crate > 0) {
                            player!!.seekTo(seekto_crate)
                        }
                        player!!.prepare()
                        player!!.play()
                    }
                }
                "ACTION_SCHEDULE_STOP" -> {
                    // Rescheduling replaces any pending timer, so only the latest delay applies; a
                    // missing delay_millis reads as 0 and pauses almost immediately.
                    val delayMillis = extras.getLong("delay_millis")
                    handler.removeCallbacks(stopPlayerRunnable)
                    handler.postDelayed(stopPlayerRunnable, delayMillis)
                }

                "ACTION_SET_SPEED" -> {
                    // A missing speed falls back to 1.0, normal speed.
                    val speed = extras.getFloat("speed", 1.0f)
                    val params = PlaybackParameters(speed)
                    player!!.setPlaybackParameters(params)
                }
                "ACTION_CLEAR_PLAYLIST" -> {
                    if (player != null) {
                        player!!.clearMediaItems() // 清空播放器的播放列表
                    }
                    // Positions of every book are forgotten, so the next transition reports an old
                    // position of 0.
                    lastKnownPositions.clear()

                    // With the queue empty the duration is unset, so metadata is cleared and the
                    // state is refreshed.
                    updateMediaSessionMetadata()
                    updateMediaSessionPlaybackState()
                }
                "ACTION_CANCEL_STOP" -> {
                    handler.removeCallbacks(stopPlayerRunnable)
                }
                "ACTION_SCHEDULE_PAUSE_BY_EPISODES" -> {
                    // A missing or non-positive count leaves any existing limit untouched; a valid
                    // count restarts the counter.
                    val count = extras.getInt("episode_count", -1)
                    if (count > 0) {
                        episodesToPlay = count
                        episodesPlayed = 0
                    }
                }
                "ACTION_CANCEL_EPISODE_PAUSE" -> {
                    episodesToPlay = -1
                    episodesPlayed = 0
                }
                "destory" -> {
                    // Same full teardown as onStop.
                    stopPlayerAndService()
                    Log.e("AudioService>>>>>>>>>>>>>>","收到销毁指令，准备退出")

                }
                "ACTION_REMOVE_ITEM" -> {
                    // A missing index reads as -1 and is skipped, as is an index past the end of
                    // the queue.
                    val indexToRemove = extras.getInt("index", -1)
                    if (indexToRemove != -1 && indexToRemove < player!!.mediaItemCount) {
                        player!!.removeMediaItem(indexToRemove)
                    }
                }
            }
        }
    }
}
