/*
 * Client-side singleton that binds to AudioPlaybackService through a MediaBrowserCompat, builds a
 * MediaControllerCompat once connected, and forwards commands as transport controls or as named
 * custom actions carrying Bundle arguments. Metadata, playback state and session events come back
 * through controllerCallback and are fanned out to every registered PlaybackStateCallback.
 * Connecting is lazy: registerCallback starts connect(), and the isConnectingOrConnected flag
 * keeps a second connect from being issued while one is pending. Until onConnected assigns
 * mediaController, the command methods return without doing anything. The class also keeps
 * app-side chapter state (current, previous and next beans, novel id, last position, queued
 * chapter ids), which resetForAccountSwitch wipes.
 */
package com.gw.listen.free.play;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.gw.listen.free.beans.ChapterListPlayBean;
import com.gw.listen.free.utils.CacheUtil;
import com.lib.common.util.LogUtils;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioPlayer {
    /**
     * Shared instance; release() sets it back to null so the next getInstance call builds a fresh
     * player with a new browser.
     */
    private static AudioPlayer instance;
    private final Context context;
    private MediaBrowserCompat mediaBrowser;
    private MediaControllerCompat mediaController;
    /**
     * Copy-on-write because the list is iterated inside controller callbacks while screens
     * register and unregister, so a callback can remove itself during dispatch without a
     * ConcurrentModificationException.
     */
    private final List<PlaybackStateCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * True from the moment connect() is started and while connected; only a failure, a suspension,
     * a connect exception or release() clear it, which is what lets a later registerCallback
     * retry.
     */
    private boolean isConnectingOrConnected = false;
    /**
     * Both ids start as empty strings rather than null, and resetForAccountSwitch puts them back
     * to empty strings.
     */
    private String currentPlayChapterId = "";
    private String currentNovelid = "";
    /**
     * Position stored and read by callers; this class itself only zeroes it on an account switch.
     */
    private long lastPostion = 0;
    private ChapterListPlayBean currentBean = null;
    private ChapterListPlayBean preBean = null;
    private ChapterListPlayBean nextBean = null;
    public boolean isActive = false;

    public ChapterListPlayBean getNextBean() {
        return nextBean;
    }

    public void setNextBean(ChapterListPlayBean nextBean) {
        this.nextBean = nextBean;
    }

    public ChapterListPlayBean getPreBean() {
        return preBean;
    }

    public void setPreBean(ChapterListPlayBean preBean) {
        this.preBean = preBean;
    }

    public ChapterListPlayBean getCurrentBean() {
        return currentBean;
    }

    public long getLastPostion() {
        return lastPostion;
    }

    public void setLastPostion(long lastPostion) {
        this.lastPostion = lastPostion;
    }

    public void setnovelid(String id) {
        this.currentNovelid = id;
    }

    public String getnovelid() {
        return this.currentNovelid;
    }

    public void setCurrentBean(ChapterListPlayBean currentBean) {
        this.currentBean = currentBean;
    }

    public String getCurrentPlayChapterId() {
        return currentPlayChapterId;
    }

    public void setCurrentPlayChapterId(String currentPlayChapterId) {
        this.currentPlayChapterId = currentPlayChapterId;
    }

    /**
     * Every chapter sent to the service is appended with a trailing dash, so playing chapter 12
     * and then adding 13 leaves "12-13-".
     */
    private StringBuffer preloadedChapterIds = new StringBuffer();
    /**
     * Returns true only when the browser is connected and a controller exists; otherwise it starts
     * a single connect and returns false, and the controller becomes usable later in onConnected,
     * so callers must retry rather than wait.
     */
    private boolean checkConnection() {
        if (mediaBrowser != null && mediaBrowser.isConnected() && mediaController != null) {
            return true;
        }
        if (!isConnectingOrConnected) {
            isConnectingOrConnected = true;
            // 如果 mediaBrowser 是 null，重新初始化
            if (mediaBrowser == null) initMediaBrowser();
            mediaBrowser.connect();
        }
        return false;
    }

    /**
     * Double-checked locking so only the first caller creates the instance; on later calls the
     * context argument is ignored.
     */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer(context);
                }
            }
        }
        return instance;
    }

    private AudioPlayer(Context context) {
        // Application context is kept so the long-lived singleton does not hold on to the caller's
        // Activity.
        this.context = context.getApplicationContext();
        // The browser is only built here; connection starts later from registerCallback.
        initMediaBrowser();
    }

    /**
     * Each call makes a new browser bound to AudioPlaybackService with no root hints, replacing
     * any previous reference.
     */
    private void initMediaBrowser() {
        mediaBrowser = new MediaBrowserCompat(context,
                new ComponentName(context, AudioPlaybackService.class),
                connectionCallbacks,
                null);
    }

    private final MediaBrowserCompat.ConnectionCallback connectionCallbacks =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    isConnectingOrConnected = true;
                    try {
                        // The session token is only available after connecting, so the controller
                        // can first be built here; syncInitialState then pushes the current state
                        // to callbacks that registered before the connection finished.
                        mediaController = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
                        mediaController.registerCallback(controllerCallback);
                        syncInitialState();
                    } catch (Exception e) {
                        // A failure here is only printed; the flag stays true, so no new connect
                        // is started until a suspension or release resets it.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConnectionFailed() {
                    // Clearing the flag lets the next registerCallback rebuild the browser and try
                    // again.
                    isConnectingOrConnected = false;
                }

                @Override
                public void onConnectionSuspended() {
                    isConnectingOrConnected = false;
                    // Dropping the controller turns every command method into a no-op until a
                    // reconnect builds a new one.
                    mediaController = null;
                }
            };

    private final MediaControllerCompat.Callback controllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    // Duration falls back to 0 without metadata, but in that case no callback is
                    // notified at all.
                    long duration = metadata != null ? metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) : 0;
                    for (PlaybackStateCallback callback : callbacks) {
                        if (metadata != null) {
                            callback.onMetadataChanged(
                                    metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                                    metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST),
                                    metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
                            );
                            callback.onDurationChanged(duration);
                        }
                    }
                }

                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    if (mediaController == null) return;//安全判空
                    // The playback state has no duration, so it is read from the controller's
                    // current metadata; a state at position 30000 with duration 180000 gives
                    // onProgressUpdate(30000, 180000), and with no metadata it gives (30000, 0).
                    MediaMetadataCompat metadata = mediaController.getMetadata();
                    long duration = metadata != null ? metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) : 0;
                    for (PlaybackStateCallback callback : callbacks) {
                        if (state != null) {
                            callback.onPlaybackStateChanged(state);
                            // Only STATE_BUFFERING reports true, so every other state, paused
                            // included, reports buffering as false.
                            callback.onBuffering(state.getState() == PlaybackStateCompat.STATE_BUFFERING);
                            callback.onProgressUpdate(state.getPosition(), duration);
                        }
                    }
                }

                @Override
                public void onSessionEvent(String event, Bundle extras) {
                    // Events are matched by the exact names the service sends; any other event
                    // name produces no callback.
                    for (PlaybackStateCallback callback : callbacks) {
                        if ("ERROR".equals(event)) {
                            // Missing keys are concatenated as the text null, for example
                            // "errorMessage=null,error_code=null".
                            callback.onPlayerError("errorMessage="+extras.getString("error_message")+",error_code="+extras.getString("error_code"));
                        } else if ("MEDIA_ITEM_CHANGED".equals(event)) {
                            if (extras != null) {
                                // Absent keys fall back to 0 for the index and old position, null
                                // for the ids and "UNKNOWN" for the direction.
                                int index = extras.getInt("new_index");
                                String chapterId = extras.getString("new_chapterId");
                                long postionOld = extras.getLong("old_postion");
                                String chapterId_old = extras.getString("old_chapterId");
                                String direction = extras.getString("direction", "UNKNOWN");
                                callback.onMediaItemChanged(index, chapterId, direction, postionOld, chapterId_old);
                            }
                        }else if ("STATE_ENDED".equals(event)) {
                            callback.onPlayStateChangedEnd();
                        } else if ("onSkipToNext".equals(event)) {
                            callback.onSkipToNext();
                        } else if ("onSkipToPrevious".equals(event)) {
                            callback.onSkipToPrevious();
                        }
                    }
                }
            };

    /**
     * Replays the controller's current metadata and state in the same form as controllerCallback;
     * it runs for all registered callbacks, not only the newest one.
     */
    private void syncInitialState() {
        if (mediaController == null) return;//安全判空
        MediaMetadataCompat metadata = mediaController.getMetadata();
        PlaybackStateCompat state = mediaController.getPlaybackState();
        for (PlaybackStateCallback callback : callbacks) {
            if (metadata != null) {
                callback.onMetadataChanged(
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST),
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
                );
                callback.onDurationChanged(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
            }
            if (state != null) {
                callback.onPlaybackStateChanged(state);
                callback.onBuffering(state.getState() == PlaybackStateCompat.STATE_BUFFERING);
                long duration = metadata != null ? metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) : 0;
                callback.onProgressUpdate(state.getPosition(), duration);
            }
        }
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList or the cast throws ClassCastException.
     */
    public void playList(List<MediaItem> mediaItems, int startIndex) {
        if (mediaController == null) return;
        Bundle args = new Bundle();
        args.putSerializable("media_items", (Serializable) mediaItems);
        args.putInt("start_index", startIndex);
        mediaController.getTransportControls().sendCustomAction("ACTION_PLAY_LIST", args);
    }

    /**
     * Shorthand that sends updata as false.
     */
    public void playSingle(MediaItem item, long seekto_crate) {
        playSingle(item, seekto_crate, false);
    }

    public void playSingle(MediaItem item, long seekto_crate, boolean updata) {
        if (mediaController == null) return;
        Bundle args = new Bundle();
        args.putLong("seekto_crate", seekto_crate);
        args.putBoolean("updata", updata);
        // The chapter id is recorded before the action is sent, and the book id is saved as the
        // last book afterwards.
        preloadedChapterIds.append(item.getChapterid() + "-");
        args.putSerializable("media_item", item);
        mediaController.getTransportControls().sendCustomAction("ACTION_PLAY_SINGLE", args);
        CacheUtil.INSTANCE.setLastBookId(item.getBookid());
    }

    /**
     * Synchronized on the player so that concurrent adds append to preloadedChapterIds one at a
     * time, and it records the id only after sending the action.
     */
    public synchronized void addMediaItem(MediaItem item, int index) {
        if (mediaController == null) return;
        Bundle args = new Bundle();
        args.putSerializable("media_item", item);
        args.putInt("index", index);
        mediaController.getTransportControls().sendCustomAction("ACTION_ADD_ITEM", args);
        preloadedChapterIds.append(item.getChapterid() + "-");
    }

    /**
     * Sends the same ACTION_ADD_ITEM action as addMediaItem, but it carries a direction string in
     * place of an index.
     */
    public void addPreloadedItem(MediaItem item, String direction) {
        if (mediaController == null) return;
        Bundle args = new Bundle();
        args.putSerializable("media_item", item);
        args.putString("direction", direction);
        mediaController.getTransportControls().sendCustomAction("ACTION_ADD_ITEM", args);
        preloadedChapterIds.append(item.getChapterid() + "-");
    }

    /**
     * Only the index is sent; preloadedChapterIds keeps the removed chapter's id.
     */
    public void removeMediaItem(int index) {
        if (mediaController == null) return;
        Bundle args = new Bundle();
        args.putInt("index", index);
        mediaController.getTransportControls().sendCustomAction("ACTION_REMOVE_ITEM", args);
    }

    public void clearPlaylist() {
        if (mediaController == null) return;
        mediaController.getTransportControls().sendCustomAction("ACTION_CLEAR_PLAYLIST", null);
    }

    public void playFirstItem() {
        if (mediaController == null) return;
        mediaController.getTransportControls().sendCustomAction("ACTION_PLAY_FIRST", null);
    }

    /**
     * Duplicate registrations are ignored; a null callback is not stored, but it still runs the
     * connection logic below.
     */
    public void registerCallback(PlaybackStateCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        // 未连接且不在连接中的 Browser 视为失效，重置
        if (mediaBrowser != null && !mediaBrowser.isConnected() && !isConnectingOrConnected) {
            LogUtils.INSTANCE.errorInfo("检测到失效的 Browser，强制重置");
            mediaBrowser.disconnect();
            mediaBrowser = null;
        }

        if (mediaBrowser == null) {
            initMediaBrowser();
        }

        // 连接逻辑
        if (!mediaBrowser.isConnected()) {
            if (!isConnectingOrConnected) {  // 防止重复连接
                isConnectingOrConnected = true;
                try {
                    LogUtils.INSTANCE.errorInfo("AudioPlayer 开始 connect()");
                    mediaBrowser.connect();
                } catch (Exception e) {
                    // Resetting the flag after a connect() exception allows the next registration
                    // to try again.
                    isConnectingOrConnected = false;
                    LogUtils.INSTANCE.errorInfo("Connect 异常: " + e.getMessage());
                }
            }
        } else {
            // 已连接时同步状态
            syncInitialState();
        }
    }

    public void unregisterCallback(PlaybackStateCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    /**
     * PLAYING pauses; STOPPED, STATE_NONE or no state at all restarts from the first queue item;
     * every other state, such as PAUSED, BUFFERING or ERROR, sends play().
     */
    public void playPause() {
        if (mediaController == null) return;
        PlaybackStateCompat state = mediaController.getPlaybackState();
        if (getMediaController() != null && getMediaController().getPlaybackState() != null && getMediaController().getPlaybackState().getState() != PlaybackStateCompat.STATE_NONE) {
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_PLAYING:
                    mediaController.getTransportControls().pause();
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                    playFirstItem();  // 已停止，从第一项重新播放
                    break;
                default:
                    mediaController.getTransportControls().play();
                    break;
            }
        } else {
            playFirstItem(); // 无播放状态，从第一项开始播放
        }
    }

    /**
     * Skip requests go to the session; the service reports the result back through the
     * onSkipToNext and onSkipToPrevious session events.
     */
    public void playPrevious() {
        if (mediaController != null) {
            mediaController.getTransportControls().skipToPrevious();
        }
    }

    public void playNext() {
        if (mediaController != null) {
            mediaController.getTransportControls().skipToNext();
        }
    }

    public boolean isPlaying() {
        return mediaController != null &&
                mediaController.getPlaybackState() != null &&
                mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING;
    }

    /**
     * Counts paused, stopped and error as paused, so both isPlaying and isPause are false while
     * buffering or when no state is known.
     */
    public boolean isPause() {
        if (mediaController != null && mediaController.getPlaybackState() != null) {
            int state = mediaController.getPlaybackState().getState();
            return state == PlaybackStateCompat.STATE_PAUSED ||
                    state == PlaybackStateCompat.STATE_STOPPED ||
                    state == PlaybackStateCompat.STATE_ERROR;
        }
        return false;
    }

    /**
     * Tests the skip-to-next bit of the actions mask published by the service, so the answer
     * reflects what the service currently allows, not the local beans.
     */
    public boolean hasNext() {
        return mediaController != null &&
                mediaController.getPlaybackState() != null &&
                (mediaController.getPlaybackState().getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0;
    }

    public boolean hasPrevious() {
        return mediaController != null &&
                mediaController.getPlaybackState() != null &&
                (mediaController.getPlaybackState().getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0;
    }

    public void seekTo(long position) {
        if (mediaController != null) {
            mediaController.getTransportControls().seekTo(position);
        }
    }

    /**
     * Unlike playPause, this does nothing when there is no state or the state is STATE_NONE,
     * instead of starting the first item.
     */
    public void play() {
        if (mediaController == null) return;
        if (getMediaController() != null && getMediaController().getPlaybackState() != null && getMediaController().getPlaybackState().getState() != PlaybackStateCompat.STATE_NONE) {
            mediaController.getTransportControls().play();
        }
    }

    public void pause() {
        if (mediaController != null) {
            mediaController.getTransportControls().pause();
        }
    }

    /**
     * Sends play() whatever the current state is, without the state check that play() makes.
     */
    public void resume() {
        if (mediaController != null) {
            mediaController.getTransportControls().play();
        }
    }

    public void stop() {
        if (mediaController != null) {
            mediaController.getTransportControls().stop();
        }
    }

    /**
     * Order matters: the destroy action needs the live controller, so it is sent before the
     * callback is unregistered and the reference dropped; the browser is then disconnected and the
     * instance cleared.
     */
    public void release() {
        // 即使没连接成功，也要重置这个标志
        isConnectingOrConnected = false;
        if (mediaController != null) {
            // 1. 发送销毁指令给 Service
            mediaController.getTransportControls().sendCustomAction("destory", null);
            // 2. 注销回调
            mediaController.unregisterCallback(controllerCallback);
            // 3. 把引用置空
            mediaController = null;
        }
        if (mediaBrowser != null) {
            // 连接中或已连接都要断开，释放服务绑定
            mediaBrowser.disconnect();
            // 同样，彻底置空
            mediaBrowser = null;
        }
        // Registered callbacks are dropped too, so screens must register again with the new
        // instance from getInstance.
        callbacks.clear();

        synchronized (AudioPlayer.class) {
            instance = null;
        }
    }

    public void setPlaybackSpeed(float speed) {
        if (mediaController != null) {
            Bundle args = new Bundle();
            args.putFloat("speed", speed);
            mediaController.getTransportControls().sendCustomAction("ACTION_SET_SPEED", args);
        }
    }

    /**
     * The delay is passed through unchanged; the service decides how it is applied.
     */
    public void scheduleStop(long delayMillis) {
        if (mediaController != null) {
            Bundle args = new Bundle();
            args.putLong("delay_millis", delayMillis);
            mediaController.getTransportControls().sendCustomAction("ACTION_SCHEDULE_STOP", args);
        }
    }

    public void cancelScheduledStop() {
        if (mediaController != null) {
            mediaController.getTransportControls().sendCustomAction("ACTION_CANCEL_STOP", null);
        }
    }

    /**
     * The count is passed through unchanged, for example 3 to pause after three episodes.
     */
    public void schedulePauseByEpisodes(int episodeCount) {
        if (mediaController != null) {
            Bundle args = new Bundle();
            args.putInt("episode_count", episodeCount);
            mediaController.getTransportControls().sendCustomAction("ACTION_SCHEDULE_PAUSE_BY_EPISODES", args);
        }
    }

    public void cancelEpisodePause() {
        if (mediaController != null) {
            mediaController.getTransportControls().sendCustomAction("ACTION_CANCEL_EPISODE_PAUSE", null);
        }
    }

    public void seekForward() {
        if (mediaController != null) {
            mediaController.getTransportControls().fastForward();
        }
    }

    public void seekBackward() {
        if (mediaController != null) {
            mediaController.getTransportControls().rewind();
        }
    }

    public String getCurrentMediaId() {
        if (mediaController != null && mediaController.getMetadata() != null) {
            return mediaController.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        }
        return null;
    }

    /**
     * Uses the session's active queue item id as the index and returns -1 when there is no
     * controller or state.
     */
    public long getCurrentMediaItemIndex() {
        if (mediaController != null && mediaController.getPlaybackState() != null) {
            return mediaController.getPlaybackState().getActiveQueueItemId();
        }
        return -1;
    }

    /**
     * Bundle takes primitive arrays, so the boxed list is copied into an int array; entries must
     * be non-null because unboxing a null throws.
     */
    public void requestDurations(List<Integer> indices) {
        if (mediaController != null) {
            Bundle args = new Bundle();
            int[] idx = new int[indices.size()];
            for (int i = 0; i < indices.size(); i++) {
                idx[i] = indices.get(i);
            }
            args.putIntArray("indices", idx);
            mediaController.getTransportControls().sendCustomAction("ACTION_REQUEST_DURATIONS", args);
        }
    }

    /**
     * 切换账号时重置播放器状态，mediaController 为 null 时也清空本地状态
     */
    public void resetForAccountSwitch() {
        // 即使 mediaController 为 null，也要清空本地状态
        if (mediaController != null) {
            // Playback is paused before the queue is cleared.
            mediaController.getTransportControls().pause();
            mediaController.getTransportControls().sendCustomAction("ACTION_CLEAR_PLAYLIST", null);
        }
        // 清空缓存
        CacheUtil.INSTANCE.setBookInfo(getInstance(context).getnovelid(), "");
        CacheUtil.INSTANCE.setLastBookId("");

        // 清空 AudioPlayer 内部状态
        currentPlayChapterId = "";
        currentNovelid = "";
        lastPostion = 0;
        currentBean = null;
        preBean = null;
        nextBean = null;
        // setLength(0) empties the same buffer object, so anyone holding the reference from
        // getPreloadedChapterIds also sees it emptied.
        preloadedChapterIds.setLength(0);
    }

    public MediaControllerCompat getMediaController() {
        return mediaController;
    }

    /**
     * Returns the live buffer, not a copy, so appending to the result changes this player's state.
     */
    public StringBuffer getPreloadedChapterIds() {
        return preloadedChapterIds;
    }

    /**
     * Replaces the buffer object; later appends and resets act on the new one.
     */
    public void setPreloadedChapterIds(StringBuffer preloadedChapterIds) {
        this.preloadedChapterIds = preloadedChapterIds;
    }

}
