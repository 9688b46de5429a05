/*
 * Runs audio playback as a media browser service. onCreate builds a MediaSessionCompat, then an
 * ExoPlayer that streams over HTTP through a shared on-disk LRU cache, then a
 * PlayerNotificationManager bound to both. Clients drive it through the session callback's
 * transport controls and custom actions. The player listener reports back by refreshing session
 * metadata and playback state, and by sending session events such as MEDIA_ITEM_CHANGED,
 * STATE_ENDED and ERROR. A main-looper handler polls and records the position every second while
 * playing, and also runs the scheduled pause. Chapter skips and chapter ends fetch the adjacent
 * chapter on an IO coroutine scope, and stopPlayerAndService tears all of it down.
 */
package com.gw.listen.free.play

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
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

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.gw.listen.free.R
import com.gw.listen.free.beans.ChapterInfoPlayBean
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

class AudioPlaybackService : MediaBrowserServiceCompat() {

    /**
     * Built by initNotification and set to null in stopPlayerAndService, so every later use goes
     * through a safe call.
     */
    private var notificationManager: PlayerNotificationManager? = null
    /**
     * Null before initPlayer, and again after onTaskRemoved or stopPlayerAndService; onGetRoot
     * rebuilds it when it is null but the session still exists.
     */
    private var player: ExoPlayer? = null
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Becomes true on the first STATE_READY and is reset to false before each ACTION_PLAY_SINGLE
     * load, so a STATE_ENDED reached before the item ever became ready does not advance to the
     * next chapter.
     */
    private var isPlayerReady = false
    /**
     * The player is built on the main thread in onCreate, so posting the progress poll and the
     * scheduled pause here keeps their player calls on that same thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var playerView: ExoPlayer? = null

    /**
     * Only pauses the player and leaves the service running; ACTION_SCHEDULE_STOP posts it and
     * ACTION_CANCEL_STOP removes it.
     */
    private val stopPlayerRunnable = Runnable { onPause() }

    /**
     * -1 means no pause-by-episode count is armed; ACTION_SCHEDULE_PAUSE_BY_EPISODES sets a
     * positive count.
     */
    private var episodesToPlay = -1
    /**
     * Keeps startForeground from being called again while already promoted; it is cleared when the
     * notification is cancelled.
     */
    private var isForegroundService = false
    /**
     * Counts media item transitions since the episode count was armed, and is compared against
     * episodesToPlay.
     */
    private var episodesPlayed = 0
    /**
     * Maps "bookid-chapterId", for example "12-345", to the last polled position in milliseconds.
     * The transition listener reads the entry of the chapter being left, and ACTION_CLEAR_PLAYLIST
     * empties the map.
     */
    private val lastKnownPositions = mutableMapOf<String, Long>()
    /**
     * Records the position only when the current item carries both the chapter_id and bookid
     * extras. It reposts itself every 1000 ms while playWhenReady holds. onIsPlayingChanged starts
     * and removes it, and teardown removes it too.
     */
    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            player!!.currentMediaItem?.mediaMetadata?.extras?.getString("chapter_id")?.let { chapterId ->
                player!!.currentMediaItem?.mediaMetadata?.extras?.getString("bookid")?.let { bookid ->
                lastKnownPositions["$bookid-$chapterId"] = player!!.currentPosition
            }
            }
            // When playWhenReady is false the runnable is not reposted, so the polling loop ends
            // on its own.
            player?.let {
                if (it.playWhenReady) {
                    updateMediaSessionPlaybackState()
                    handler.postDelayed(this, 1000)
                }
            }
        }
    }



    /**
     * Assigned by initObserver, which runs before anything can call fetchNovelInfo or
     * AddListenNovelHistory.
     */
    private lateinit var novelRepository: ExampleRepository
    /**
     * Runs repository calls off the main thread. stopPlayerAndService cancels it, and coroutines
     * launched on a cancelled scope are cancelled before their body runs.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + Job())


    /**
     * Loads the chapter for novelId and cid. Only a non-null ChapterInfoPlayBean with data is
     * handed to PreLoadUtils, keyed by AudioPlayer's current novel id. Any exception is swallowed,
     * so a failed request produces no event or playback change.
     */
    private fun fetchNovelInfo(novelId: String,cid:String) {
        // 开启协程请求数据
        serviceScope.launch {
            try {
                val result =
                    novelRepository.GetCurrentChapterByCid1(novelId, cid)
                if (result != null) {
                    if (result is ChapterInfoPlayBean) {
                        result.data?.let { mData ->
                            PreLoadUtils.getInstance(applicationContext).LoadChapterData(mData,AudioPlayer.getInstance(applicationContext).getnovelid().toString())
                        }

                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /**
         * 200 × 1024 × 1024 = 209,715,200 bytes; past this size the evictor drops the least
         * recently used cached spans.
         */
        private const val MAX_CACHE_SIZE = 200L * 1024L * 1024L // 200MB
        private const val CHANNEL_ID = "audio_playback_channel"
        private const val NOTIFICATION_ID = 1
        /**
         * Kept in the companion so that a player rebuilt in the same process reuses one
         * SimpleCache, because SimpleCache refuses a second instance on a folder that is already
         * in use.
         */
        private var cache: SimpleCache? = null
    }

    /**
     * Needs mediaSession and player to exist already, since it reads the session token and binds
     * the player; onCreate and onGetRoot call it after initPlayer.
     */
    private fun initNotification() {
        notificationManager = PlayerNotificationManager.Builder(
            this,
            NOTIFICATION_ID,
            CHANNEL_ID
        )
            .setMediaDescriptionAdapter(
                NotificationDescriptionAdapter(
                    this,
                    mediaSession!!.sessionToken
                )
            )
            .setChannelImportance(NotificationManager.IMPORTANCE_DEFAULT)
            .setChannelNameResourceId(R.string.notification_channel_name)
            .setChannelDescriptionResourceId(R.string.notification_channel_desc)
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                // A cancelled notification, whether dismissed by the user or dropped by the
                // manager, tears the whole service down.
                override fun onNotificationCancelled(
                    notificationId: Int,
                    dismissedByUser: Boolean
                ) {
                    isForegroundService = false
                    stopPlayerAndService()
                }

                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    // Only an ongoing notification, the one posted while playback is active,
                    // promotes the service.
                    if (ongoing) {
                        try {
                            // Promotion happens only while the app is in the foreground. If
                            // startForeground throws, the exception is swallowed and the flag
                            // stays false, so a later ongoing post tries again.
                            if (!isForegroundService && isAppInForeground()) {
                                startForeground(notificationId, notification)
                                isForegroundService = true
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

            })
            .build()
        // Binding the player lets the manager post and update the notification from player state
        // changes.
        notificationManager?.setPlayer(player)
        notificationManager?.setMediaSessionToken(mediaSession!!.sessionToken)
    }

    private fun initObserver() {
        novelRepository = ExampleRepository()
    }

    private fun initPlayer() {
        // 1. 配置网络数据源
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(20000)
            .setReadTimeoutMs(20000)
        // The cache is created once per process, at the first initPlayer.
        if (cache == null) {
            val cacheFolder = File(cacheDir, "audio_cache")
            val evictor = LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE)
            val databaseProvider = StandaloneDatabaseProvider(this)
            cache = SimpleCache(cacheFolder, evictor, databaseProvider)
        }

        // 2. 配置缓存数据汇 (CacheDataSink)
        val cacheDataSinkFactory = CacheDataSink.Factory()
            .setCache(cache!!)
            .setFragmentSize(CacheDataSink.DEFAULT_FRAGMENT_SIZE)

        // 3. 配置 CacheDataSource.Factory
        // 将上游数据源、缓存和缓存数据汇串联起来
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache!!)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setCacheWriteDataSinkFactory(cacheDataSinkFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS)

        // ProgressiveMediaSource reads through the cache-backed factory, so bytes come from the
        // cache when present and are otherwise fetched over HTTP and written into it.
        player = ExoPlayer.Builder(this)
            // 设置自定义LoadControl来管理缓冲
            .setLoadControl(BufferingManager())
            // 配置带宽检测器
            .setBandwidthMeter(DefaultBandwidthMeter())
            // 配置媒体源工厂，通过带缓存的DataSource.Factory加载数据
            .setMediaSourceFactory(
                ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            )
            .build()
        // Pauses playback when audio becomes noisy, such as when headphones are unplugged.
        player!!.setHandleAudioBecomingNoisy(true)
        player!!.addListener(object : Player.Listener {
            // The previous item's chapter id as a Long. It starts at 0 and is reset to 0 on a book
            // change, so the first chapter of a book with an id above 0 reports NEXT_ITEM.
            private var old_chapterId: Long = 0L
            private val previousMediaItemIndex: Int = -1
            // The book of the previous item, used to detect a switch to another book.
            private var bookid: String?=""
            override fun onMediaItemTransition(
                mediaItem: com.google.android.exoplayer2.MediaItem?,
                reason: Int
            ) {
                 // A null item, as when the playlist is emptied, triggers neither the event nor
                 // episode counting.
                 if(mediaItem!=null) {
                    updateMediaSessionMetadata()

                    // Items without extras skip the MEDIA_ITEM_CHANGED event but still count
                    // toward the episode pause.
                    if (mediaItem.mediaMetadata.extras != null) {
                        val chapterID = mediaItem.mediaMetadata.extras?.getString("chapter_id")
                        val bookid = mediaItem.mediaMetadata.extras?.getString("bookid")
                        // On a change of book the old chapter id is reset, so positions and
                        // direction are never compared across books.
                        if(StringUtils.isEmpty(this.bookid)){
                            this.bookid=bookid
                        }else{
                            if(this.bookid!=bookid){
                                this.old_chapterId=0
                                this.bookid=bookid
                            }
                        }
                        // chapter_id must be present and numeric. For example, old 100 and new 101
                        // gives NEXT_ITEM, new 99 gives PREVIOUS_ITEM, and an equal id gives
                        // SAME_ITEM.
                        val direction =
                            if (chapterID!!.toLong() > old_chapterId) {
                                "NEXT_ITEM" // Moved to a later chapter
                            } else if (chapterID!!.toLong() < old_chapterId) {
                                "PREVIOUS_ITEM" // Moved to an earlier chapter
                            } else {
                                "SAME_ITEM"
                            }
                        // 上一章节最后记录的播放位置
                        val postion = if (lastKnownPositions.containsKey("$bookid-$old_chapterId")) lastKnownPositions["$bookid-$old_chapterId"]!! else 0L
                        // Besides the direction, the event carries the position recorded for the
                        // chapter being left, or 0 if none was polled. With old_chapterId 0 there
                        // is no such entry, so it is 0.
                        val extras = Bundle()

                        extras.putString("new_chapterId",chapterID)

                        extras.putLong("old_postion",postion)

                        extras.putString("old_chapterId", old_chapterId.toString())
                        extras.putString("direction", direction)

                        // Connected controllers receive the new and old chapter ids, the old
                        // position and the direction.
                        mediaSession!!.sendSessionEvent("MEDIA_ITEM_CHANGED", extras)
                        // Updated only after the event is sent, so the event reports the chapter
                        // being left.
                        old_chapterId = chapterID!!.toLong()
                    }
                    // --- 按单集数暂停逻辑 ---
                    if (episodesToPlay > 0) {
                        // Every transition counts, including the one caused by loading a single
                        // item. For example, with episodesToPlay 2, the second transition after
                        // arming pauses playback.
                        episodesPlayed++
                        if (episodesPlayed >= episodesToPlay) {
                            // The pause is posted rather than run directly, so it executes after
                            // the listener callback returns.
                            handler.post { player?.pause() }
                            // 重置计数
                            episodesPlayed = 0
                            // Disarms the count so the following chapters play on.
                            episodesToPlay = -1
                        }
                    }
                }
            }

            // Keeps session state current and starts or stops the one-second polling loop together
            // with playback.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                updateMediaSessionPlaybackState()
                if (isPlaying) handler.post(updateProgressRunnable) else handler.removeCallbacks(updateProgressRunnable)
            }

            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                updateMediaSessionMetadata()
            }

            // This listener decides the chapter advance on STATE_ENDED and marks readiness on
            // STATE_READY.
            override fun onPlaybackStateChanged(playbackState: Int) {
                updateMediaSessionPlaybackState()
                if (playbackState == Player.STATE_ENDED) {
                    if (!isPlayerReady) {
                        // 这可能是加载完成但未准备好播放，或者加载失败。
                        // 如果第一次加载就失败，不执行下一首。
                        Log.d("PlayerCallback", "加载失败或首次加载时状态为 ENDED，不执行下一首。")
                    } else {
                        // 如果已经准备过，代表是正常播放到结尾，执行下一首
                        if (playbackState == Player.STATE_ENDED) {
                            // When AudioPlayer holds a current chapter, the next chapter is
                            // fetched by next_cid; otherwise controllers receive STATE_ENDED with
                            // empty extras and decide what happens next.
                            val extras = Bundle()
                            val bookid=  AudioPlayer.getInstance(applicationContext).getnovelid()
                            if(AudioPlayer.getInstance(applicationContext).currentBean!=null){
                                fetchNovelInfo(bookid!!,AudioPlayer.getInstance(applicationContext).currentBean!!.next_cid)
                            }else{
                                mediaSession!!.sendSessionEvent("STATE_ENDED", extras)
                            }
                        }
                    }
                }
                // 如果播放器到达“准备就绪”状态，设置标志位为 true
                if (playbackState == Player.STATE_READY) {
                    // Set after the ENDED check in the same callback, and metadata is refreshed
                    // because the duration is usually known by now.
                    isPlayerReady = true
                    updateMediaSessionMetadata()
                }

            }

            // Errors are only forwarded as an ERROR event carrying the message and code name; the
            // player is left as it is, with no retry.
            override fun onPlayerError(error: PlaybackException) {
                val extras = Bundle()
                extras.putString("error_message", error.message)
                extras.putString("error_code", error.errorCodeName)
                mediaSession!!.sendSessionEvent("ERROR", extras)
            }

            override fun onPositionDiscontinuity(reason: Int) {
            }

        })
    }

    /**
     * True only when this package's process appears among the running processes with
     * IMPORTANCE_FOREGROUND; a null list gives false.
     */
    private fun isAppInForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false
        return appProcesses.any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && it.processName == packageName
        }

    }

    /**
     * Used by stopPlayerRunnable; pausing here never tears down the service, unlike the session
     * callback's stop.
     */
    private fun onPause() {
        player?.pause()
    }

    /**
     * The order matters: the session comes first because initNotification reads its token, and the
     * player comes before the notification because the manager binds to it.
     */
    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(this, AudioPlaybackService::class.java.simpleName).apply {
            setCallback(MediaSessionCallback())
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            isActive = true
            // Publishing the token lets browser clients connect to this session.
            setSessionToken(sessionToken)
        }
        initObserver()
        initPlayer()
        initNotification()
    }

    override fun onDestroy() {
        stopPlayerAndService()
        super.onDestroy()
    }

    /**
     * After onTaskRemoved the player is null but the session survives, so a reconnecting client
     * rebuilds the repository, player and notification here. After stopPlayerAndService the
     * session is also null, so no rebuild happens.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        if (null == player && mediaSession != null){
            initObserver()
            initPlayer()
            initNotification()
        }
        // Every client receives the same root with no hints; browsing returns nothing.
        return BrowserRoot("root", null)
    }

    /**
     * No browsable items are offered; playback is driven only through session commands.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(ArrayList())
    }

    /**
     * An intent with action ACTION_STOP tears the service down. Every path returns
     * START_NOT_STICKY, so the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val action = intent.action
            if ("ACTION_STOP" == action) {
                stopPlayerAndService()
                return START_NOT_STICKY
            }
            return START_NOT_STICKY
        }
        return START_NOT_STICKY
    }




    /**
     * When the task is swiped away, the notification is unbound, foreground state is dropped and
     * the player is released. The session and coroutine scope are kept, which lets onGetRoot
     * rebuild the player later.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.d("AudioService>>>>>>>>>>>>>>>", "onTaskRemoved檢測到用戶劃掉 App，正在清理通知欄與資源...")
        notificationManager?.setPlayer(null)
        stopForeground(true)
        player?.release()
        player = null
        stopSelf()

    }

    /**
     * Callbacks are removed first so that no queued runnable touches the released player. Each
     * step is null-guarded, which makes repeated calls, for example from onDestroy after a stop,
     * do nothing more.
     */
    private fun stopPlayerAndService() {
        handler.removeCallbacks(updateProgressRunnable)
        handler.removeCallbacks(stopPlayerRunnable)

        // 解绑PlayerNotificationManager
        notificationManager?.setPlayer(null)
        // Unbinding the player before it is released removes the notification while the player is
        // still valid.
        notificationManager = null

        player?.apply {
            stop()
            release()
        }
        player = null

        mediaSession?.apply {
            isActive = false
            release()
        }
        mediaSession = null

        stopForeground(true)
        stopSelf()

        serviceScope.cancel()
    }

    /**
     * Metadata is published only when the duration is positive. An unknown duration is reported as
     * a negative value, so in that case the metadata is cleared. Missing artwork falls back to the
     * app's default book drawable as an android.resource URI.
     */
    private fun updateMediaSessionMetadata() {
        if (player == null || mediaSession == null) {
            mediaSession!!.setMetadata(null)
            return
        }

        val metadata = player!!.mediaMetadata
        val duration = player!!.duration

        if (duration > 0) {
            val artUri = metadata.artworkUri?.toString() ?: "android.resource://" + packageName + "/" + R.drawable.ic_defalut_book
            val mediaMetadataCompat = MediaMetadataCompat.Builder().apply {
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, metadata.title.toString())
                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, metadata.artist.toString())
                putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, artUri)
                putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            }.build()
            mediaSession!!.setMetadata(mediaMetadataCompat)
        } else {
            mediaSession!!.setMetadata(null)
        }
    }

    /**
     * READY maps to PLAYING or PAUSED according to playWhenReady. The advertised actions always
     * include play, pause, stop, seek, fast forward and rewind, and skip actions are added only
     * when the current chapter has a neighbour.
     */
    private fun updateMediaSessionPlaybackState() {
        if (player == null || mediaSession == null) {
            return
        }

        val playbackState = when (player!!.playbackState) {
            Player.STATE_IDLE -> 0
            Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            Player.STATE_READY -> if (player!!.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        // The current chapter bean from AudioPlayer decides which skip actions controllers are
        // shown.
        var p= AudioPlayer.getInstance(applicationContext).currentBean
        var actions = PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_SEEK_TO or
                PlaybackStateCompat.ACTION_FAST_FORWARD or
                PlaybackStateCompat.ACTION_REWIND

        // A next_cid of "0" is treated as no next chapter; the same rule applies to pre_cid just
        // below.
        actions=if(p!=null && p.next_cid!="0"){
            actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        }else{
            actions
        }
        actions=if(p!=null && p.pre_cid!="0"){
            actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }else{
            actions
        }
        // The position and speed let controllers extrapolate progress between the one-second
        // updates.
        mediaSession!!.setPlaybackState(
            PlaybackStateCompat.Builder()
               .setActions(actions)
                .setState(playbackState, player!!.currentPosition, player!!.playbackParameters.speed)
                .setActiveQueueItemId(player!!.currentMediaItemIndex.toLong())
                .build()
        )
    }

    /**
     * Fire-and-forget: the book id, chapter, elapsed seconds and position are passed to the
     * repository as strings, and failures are swallowed.
     */
    fun AddListenNovelHistory(getnovelid: String, old_chapterId: String, old_postion: Long, elapsedSeconds: String){
        serviceScope.launch {
            try {
                novelRepository.AddListenNovelHistory(getnovelid, old_chapterId.toString(),  elapsedSeconds.toString(),old_postion.toString())
            } catch (e: Exception) {
            }
        }
    }

    /**
     * True while the countdown controller has seconds left or CacheUtil reports remaining time;
     * onPlay checks it before starting playback.
     */
    val enalePlay: Boolean
        get(){
            return TimeCountdownController.getInstance()?.remainingSeconds!! > 0
                    || CacheUtil.geHaveTime()
        }


    /**
     * Handles transport controls and custom actions from controllers, and acts on the service's
     * player and its state.
     */
    private inner class MediaSessionCallback : MediaSessionCompat.Callback() {

        override fun onCustomAction(action: String?, extras: Bundle?) {
            // Every custom action needs a live player and a non-null extras Bundle, including the
            // cancel actions.
            if (player == null || extras == null) return

            when (action) {
                "ACTION_SCHEDULE_PAUSE_BY_EPISODES"-> {
                    // Counts of 0 or less, or a missing count, are ignored; arming restarts the
                    // count from 0.
                    val episodes = extras.getInt("episode_count", -1)
                    if (episodes > 0) {
                        episodesToPlay = episodes
                        episodesPlayed = 0
                    }
                }
                "ACTION_CANCEL_EPISODE_PAUSE" -> {
                    episodesToPlay = -1
                    episodesPlayed = 0
                }
                "ACTION_SET_SPEED" -> {
                    // A missing speed falls back to 1.0, which is normal speed.
                    val speed = extras.getFloat("speed", 1.0f)
                    val params = PlaybackParameters(speed)
                    player!!.playbackParameters = params
                }
                "ACTION_SCHEDULE_STOP" -> {
                    // A missing delay reads as 0, which pauses almost at once; any earlier
                    // schedule is replaced rather than added to.
                    val delayMillis = extras.getLong("delay_millis")
                    handler.removeCallbacks(stopPlayerRunnable)
                    handler.postDelayed(stopPlayerRunnable, delayMillis)
                }
                "ACTION_CANCEL_STOP" -> {
                    handler.removeCallbacks(stopPlayerRunnable)
                }
                "ACTION_CLEAR_PLAYLIST" -> {
                    // Emptying the player also discards the recorded positions and publishes the
                    // empty metadata and state.
                    player?.clearMediaItems()
                    lastKnownPositions.clear()
                    updateMediaSessionMetadata()
                    updateMediaSessionPlaybackState()
                }
                "ACTION_PLAY_SINGLE" -> {
                    // Only the app's own serializable MediaItem type is accepted; anything else is
                    // ignored without a reply.
                    val mediaItem = extras.getSerializable("media_item")
                    val updata = extras.getBoolean("updata", false)
                    if (mediaItem is MediaItem) {
                        // The start position in milliseconds is applied only when it is above 0,
                        // and the seek happens before prepare.
                        val pos=extras.getLong("seekto_crate",0)
                        val postionExtras = Bundle()

                        postionExtras.putString("chapter_id",mediaItem.chapterid)
                        postionExtras.putString("bookid",mediaItem.bookid)

                        // The ready flag is reset before the new load, so an immediate ENDED from
                        // a failed load does not fetch the next chapter.
                        isPlayerReady = false
                        // 准备并播放
                        player!!.clearMediaItems()
                        val item = com.google.android.exoplayer2.MediaItem
                            .Builder()
                            .setUri(mediaItem.audioUrl)
                            .setMediaMetadata(
                                MediaMetadata
                                    .Builder()
                                    .setTitle(mediaItem.title)
                                    .setArtist(mediaItem.artist)
                                    .setArtworkUri(Uri.parse(mediaItem.coverUrl))
                                    .setExtras(postionExtras) // 存入包含章节ID的Bundle
                                    .build()
                            )
                            .build()
                        // Replacing the playlist with one item fires onMediaItemTransition, which
                        // sends MEDIA_ITEM_CHANGED and counts one episode.
                        player!!.setMediaItem(item)
                        if(pos>0) player!!.seekTo(pos)
                        player!!.prepare()
                        player!!.play()
                    }
                }
                "ACTION_PLAY_FIRST" -> {
                    // Restarts the current item from the beginning, but only if the playlist is
                    // not empty.
                    if (player!!.mediaItemCount > 0) {
                        player!!.seekTo(0L) // 确保从头开始
                        player!!.prepare()
                        player!!.play()
                    }
                }
                "destory" -> {
                    // The "destory" action is a full teardown, the same as onStop.
                    stopPlayerAndService()
                    Log.e("AudioService>>>>>>>>>>>>>>","收到销毁指令，准备退出")
                }
                "ACTION_REMOVE_ITEM" -> {
                    // 1. 解包索引
                    val indexToRemove = extras.getInt("index", -1)
                    // 2. 执行移除操作
                    if (indexToRemove != -1 && indexToRemove < player!!.mediaItemCount) {
                        // An index is removed only when it lies within 0 until the item count; -1,
                        // meaning missing, is skipped.
                        player?.removeMediaItem(indexToRemove)
                    }
                }

            }
        }

        /**
         * Jumps 15,000 ms ahead of the current position.
         */
        override fun onFastForward() {
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onFastForward> ")
            player?.seekTo(player!!.currentPosition + 15000)
        }

        /**
         * The player is paused only when it exists and playWhenReady is true.
         */
        override fun onPause() {
            // Does nothing when the player is absent or not set to play.
            if(player?.let { it.playWhenReady== false }==true)return
            if(player==null)return
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onPause> ")
            player?.pause()
        }

        /**
         * When the ad config's reward switch is on and enalePlay is false, an EventBus
         * PlayDefaultMp3 event is posted instead of playing. A missing config or reward turns the
         * gate off, so playback proceeds.
         */
        override fun onPlay() {
            var getEnaleGameReward: Boolean = true
            val adconfig = CacheUtil.getAdConfg()
            if(adconfig!=null && adconfig.data!=null&& adconfig.data!!.reward !=null){
                getEnaleGameReward=adconfig?.data?.reward?.switch !=0
            }else{
                getEnaleGameReward=false
            }
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onPlay> "+getEnaleGameReward+",getEnalePlay="+enalePlay)
            if(getEnaleGameReward && !enalePlay) {
                EventBus.getDefault().post(EventBusBean("PlayDefaultMp3",""))
                return
            }
            // Playback starts only when the player exists and already holds items.
            if(player!=null){
                if(player!!.mediaItemCount >0){
                    player!!.play()
                }
            }

        }

        /**
         * Rewinds 15,000 ms, clamped at 0; for example, 9,000 gives -6,000 and then 0.
         */
        override fun onRewind() {
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onRewind> ")
            if(player==null)return
            var postion=player!!.currentPosition - 15000
            player?.seekTo(max(0.0, (postion).toDouble()).toLong())
        }

        override fun onSeekTo(pos: Long) {
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onSeekTo> ")
            if(player==null)return

            player?.seekTo(pos)
        }

        /**
         * With a current chapter, the next one is fetched by next_cid and handed to PreLoadUtils
         * rather than loaded here. Without one, controllers receive onSkipToNext and handle it
         * themselves.
         */
        override fun onSkipToNext() {
            val extras = Bundle()
            val bookid=  AudioPlayer.getInstance(applicationContext).getnovelid()
            var currentMediaItemIndex= AudioPlayer.getInstance(applicationContext).currentBean
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onSkipToNext> "+currentMediaItemIndex)
            if(currentMediaItemIndex!=null){
                fetchNovelInfo(bookid!!,currentMediaItemIndex.next_cid)
            }else{
                mediaSession!!.sendSessionEvent("onSkipToNext", extras)
            }
        }

        /**
         * Mirrors skip-to-next using pre_cid, and falls back to an onSkipToPrevious event.
         */
        override fun onSkipToPrevious() {
            val extras = Bundle()
            val bookid=  AudioPlayer.getInstance(applicationContext).getnovelid()
            var currentMediaItemIndex= AudioPlayer.getInstance(applicationContext).currentBean
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onSkipToPrevious> "+currentMediaItemIndex)
            if(currentMediaItemIndex!=null){
                fetchNovelInfo(bookid!!,currentMediaItemIndex.pre_cid)
            }else{
                mediaSession!!.sendSessionEvent("onSkipToPrevious", extras)
            }

        }

        /**
         * Stop releases the player and session and ends the service; a controller must reconnect
         * before it can play again.
         */
        override fun onStop() {
            LogUtils.errorInfo(">>>>>>>>>>>>>>serciece>onStop> ")
            stopPlayerAndService()
        }

    }
}
