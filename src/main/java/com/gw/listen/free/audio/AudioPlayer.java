/*
 * A process-wide singleton client that connects to AudioPlaybackService through a
 * MediaBrowserCompat. Once connected it builds a MediaControllerCompat and forwards playback
 * commands to the service, mostly as named custom actions carrying Bundle extras. State changes,
 * metadata changes and session events from the controller are passed on to every registered
 * PlaybackStateCallback. registerCallback is what starts the connection, and until onConnected
 * sets mediaController the command methods return without doing anything. It also keeps chapter
 * bookkeeping (current, previous and next beans, novel id, last position, and a record of chapter
 * ids already sent to the service), which resetForAccountSwitch wipes.
 */
package com.gw.listen.free.audio;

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
     * The shared instance; release sets it back to null, so the next getInstance builds a new
     * player and a new browser.
     */
    private static AudioPlayer instance;
    private final Context context;
    private MediaBrowserCompat mediaBrowser;
    private MediaControllerCompat mediaController;
    /**
     * CopyOnWriteArrayList lets the dispatch loops below iterate while a listener registers or
     * unregisters from inside a callback, without ConcurrentModificationException.
     */
    private final List<PlaybackStateCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Set when connect() is issued and cleared on suspension, failure or release; it keeps
     * registerCallback and checkConnection from calling connect() a second time while an attempt
     * is still pending on the same browser.
     */
    private boolean isConnectingOrConnected = false;

    private String currentPlayChapterId = "";

    private String currentNovelid = "";

    /**
     * Holds whatever position callers store here; resetForAccountSwitch sets it back to 0.
     */
    private long lastPostion = 0;

    private ChapterListPlayBean currentBean = null;
    private ChapterListPlayBean preBean = null;
    private ChapterListPlayBean nextBean = null;
    public boolean isActive = false;

    public long getLastPostion() {
        return lastPostion;
    }

    public void setLastPostion(long lastPostion) {
        this.lastPostion = lastPostion;
    }

    /**
     * Returns the live buffer, not a copy, so callers that append to or read it share the same
     * record as playSingle, addMediaItem and addPreloadedItem.
     */
    public StringBuffer getPreloadedChapterIds() {
        return preloadedChapterIds;
    }

    public void setPreloadedChapterIds(StringBuffer preloadedChapterIds) {
        this.preloadedChapterIds = preloadedChapterIds;
    }

    /**
     * Each chapter id sent to the service is appended with a trailing dash: after ids 12 and 13 it
     * reads "12-13-". Only resetForAccountSwitch or the setter empties or replaces it.
     */
    private StringBuffer preloadedChapterIds = new StringBuffer();

    public void setCurrentPlayChapterId(String currentPlayChapterId) {
        this.currentPlayChapterId = currentPlayChapterId;
    }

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

    public void setCurrentBean(ChapterListPlayBean currentBean) {
        this.currentBean = currentBean;
    }

    public String getCurrentPlayChapterId() {
        return currentPlayChapterId;
    }

    public void setnovelid(String currentNovelid) {
        this.currentNovelid = currentNovelid;
    }

    public String getnovelid() {
        return currentNovelid;
    }

    /**
     * The context argument is used only when the instance is first created; later calls ignore it
     * and return the existing player.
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

    public MediaControllerCompat getMediaController() {
        return mediaController;
    }

    /**
     * True only when the reported state is PLAYING; a missing controller or a missing state gives
     * false.
     */
    public boolean isPlaying() {
        return mediaController != null && mediaController.getPlaybackState() != null
                && mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING;
    }

    /**
     * STOPPED and ERROR count as paused here. States such as BUFFERING or NONE make both isPause
     * and isPlaying return false.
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

    private AudioPlayer(Context context) {
        // Keeps the application context so the long-lived singleton holds no reference to an
        // activity.
        this.context = context.getApplicationContext();
        initMediaBrowser();
    }

    /**
     * Builds the browser but does not connect it; connect() is called from registerCallback or
     * checkConnection. No root hints are passed.
     */
    private void initMediaBrowser() {
        mediaBrowser = new MediaBrowserCompat(
                context,
                new ComponentName(context, AudioPlaybackService.class),
                connectionCallbacks,
                null
        );
    }

    /**
     * Adds the listener once, then makes sure a connection exists. A browser that is neither
     * connected nor connecting is treated as stale and is disconnected and rebuilt. If the browser
     * is already connected, the current state is pushed at once; otherwise the listener gets it
     * when onConnected runs syncInitialState.
     */
    public void registerCallback(PlaybackStateCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (mediaBrowser != null && !mediaBrowser.isConnected() && !isConnectingOrConnected) {
            LogUtils.INSTANCE.errorInfo("检测到失效的 Browser，强制重置");
            mediaBrowser.disconnect();
            mediaBrowser = null;
        }

        if (mediaBrowser == null) {
            initMediaBrowser();
        }

        if (!mediaBrowser.isConnected()) {
            if (!isConnectingOrConnected) {
                isConnectingOrConnected = true;
                try {
                    LogUtils.INSTANCE.errorInfo("AudioPlayer 开始 connect()");
                    mediaBrowser.connect();
                } catch (Exception e) {
                    // Clearing the flag lets a later registerCallback retry the connection.
                    isConnectingOrConnected = false;
                    LogUtils.INSTANCE.errorInfo( "Connect 异常: " + e.getMessage());
                }
            }
        } else {
            // syncInitialState replays the state to every registered listener, not only to the one
            // just added.
            syncInitialState();
        }
    }

    /**
     * 注销回调
     */
    public void unregisterCallback(PlaybackStateCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    /**
     * Reads the actions bitmask that the service publishes with its playback state; the result is
     * true only while the skip-to-next bit is set.
     */
    public boolean hasNext() {
        if (mediaController == null || mediaController.getPlaybackState() == null) return false;
        return (mediaController.getPlaybackState().getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0;
    }

    public boolean hasPrevious() {
        if (mediaController == null || mediaController.getPlaybackState() == null) return false;
        return (mediaController.getPlaybackState().getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0;
    }

    public void playFirstItem() {
        if (mediaController == null) return;
        // The service decides what counts as the first item; here only the action name is sent.
        mediaController.getTransportControls().sendCustomAction("ACTION_PLAY_FIRST", null);
    }

    public String getCurrentMediaId() {
        if (mediaController == null || mediaController.getMetadata() == null) return null;
        return mediaController.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
    }

    /**
     * PLAYING leads to pause and STOPPED restarts from the first item. A missing state or NONE
     * also plays the first item, and any other state (paused, buffering, error) calls play.
     */
    public void playPause() {
        if (mediaController == null) return;

        PlaybackStateCompat state = mediaController.getPlaybackState();
        if(getMediaController() != null && getMediaController().getPlaybackState() != null &&
                getMediaController().getPlaybackState().getState() != PlaybackStateCompat.STATE_NONE){
            int playbackState = state.getState();
            if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
                mediaController.getTransportControls().pause();
            } else if (playbackState == PlaybackStateCompat.STATE_STOPPED) {
                playFirstItem();
            } else {
                mediaController.getTransportControls().play();
            }
        } else {
            playFirstItem();
        }
    }

    /**
     * The list must be Serializable at runtime (ArrayList is); any other kind makes the cast throw
     * ClassCastException.
     */
    public void playList(List<MediaItem> mediaItems, int startIndex) {
        if (mediaController == null) return;
        Bundle extras = new Bundle();
        extras.putSerializable("media_items", (Serializable) mediaItems);
        extras.putInt("start_index", startIndex);
        mediaController.getTransportControls().sendCustomAction("ACTION_PLAY_LIST", extras);
    }

    /**
     * Unlike playPause, this does nothing when there is no state or the state is NONE, instead of
     * falling back to the first item.
     */
    public void play() {
        if (mediaController == null) return;

        if(getMediaController() != null && getMediaController().getPlaybackState() != null &&
                getMediaController().getPlaybackState().getState() != PlaybackStateCompat.STATE_NONE){
            mediaController.getTransportControls().play();
        }
    }

    public void playSingle(MediaItem mediaItem, long seekto_crate) {
        playSingle(mediaItem, seekto_crate, false);
    }

    /**
     * Records the chapter id and the book id locally, and sends the seek position and the updata
     * flag to the service unchanged.
     */
    public void playSingle(MediaItem mediaItem, long seekto_crate, boolean updata) {
        if (mediaController == null) return;
        Bundle extras = new Bundle();
        extras.putLong("seekto_crate", seekto_crate);
        extras.putBoolean("updata", updata);
        // String concatenation turns a null chapter id into "null-" rather than throwing.
        getPreloadedChapterIds().append(mediaItem.getChapterid() + "-");
        extras.putSerializable("media_item", mediaItem);
        mediaController.getTransportControls().sendCustomAction("ACTION_PLAY_SINGLE", extras);
        CacheUtil.INSTANCE.setLastBookId(mediaItem.getBookid());
    }

    /**
     * Bundle stores primitive arrays, so the Integer list is unboxed into an int[]; a null element
     * throws NullPointerException while unboxing.
     */
    public void requestDurations(List<Integer> indices) {
        if (mediaController != null) {
            Bundle extras = new Bundle();
            int[] indexArray = new int[indices.size()];
            for (int i = 0; i < indices.size(); i++) indexArray[i] = indices.get(i);
            extras.putIntArray("indices", indexArray);
            mediaController.getTransportControls().sendCustomAction("ACTION_REQUEST_DURATIONS", extras);
        }
    }

    /**
     * Synchronized on this instance; it sends an explicit queue index and records the chapter id
     * after the action is sent.
     */
    public synchronized void addMediaItem(MediaItem mediaItem, int index) {
        if (mediaController == null) return;
        Bundle extras = new Bundle();
        extras.putSerializable("media_item", mediaItem);
        extras.putInt("index", index);
        mediaController.getTransportControls().sendCustomAction("ACTION_ADD_ITEM", extras);
        getPreloadedChapterIds().append(mediaItem.getChapterid() + "-");
    }

    /**
     * Uses the same ACTION_ADD_ITEM action as addMediaItem, but the extras carry a direction
     * string instead of an index.
     */
    public void addPreloadedItem(MediaItem mediaItem, String direction) {
        if (mediaController == null) return;
        Bundle extras = new Bundle();
        extras.putSerializable("media_item", mediaItem);
        extras.putString("direction", direction);
        mediaController.getTransportControls().sendCustomAction("ACTION_ADD_ITEM", extras);
        getPreloadedChapterIds().append(mediaItem.getChapterid() + "-");
    }

    public void removeMediaItem(int index) {
        if (mediaController == null) return;
        Bundle extras = new Bundle();
        extras.putInt("index", index);
        mediaController.getTransportControls().sendCustomAction("ACTION_REMOVE_ITEM", extras);
    }

    public void clearPlaylist() {
        if (mediaController == null) return;
        mediaController.getTransportControls().sendCustomAction("ACTION_CLEAR_PLAYLIST", null);
    }

    public void pause() {
        if (mediaController != null) mediaController.getTransportControls().pause();
    }

    public void resume() {
        if (mediaController != null) mediaController.getTransportControls().play();
    }

    public void stop() {
        if (mediaController != null) mediaController.getTransportControls().stop();
    }

    /**
     * No step size is passed; fastForward and rewind are the standard transport controls.
     */
    public void seekForward() {
        if (mediaController != null) mediaController.getTransportControls().fastForward();
    }

    public void seekBackward() {
        if (mediaController != null) mediaController.getTransportControls().rewind();
    }

    public void seekTo(long position) {
        if (mediaController != null) mediaController.getTransportControls().seekTo(position);
    }

    public void playNext() {
        if (mediaController != null) mediaController.getTransportControls().skipToNext();
    }

    public void playPrevious() {
        if (mediaController != null) mediaController.getTransportControls().skipToPrevious();
    }

    /**
     * Speed goes to the service as a custom action carrying a float, for example 1.5f.
     */
    public void setPlaybackSpeed(float speed) {
        if (mediaController != null) {
            Bundle extras = new Bundle();
            extras.putFloat("speed", speed);
            mediaController.getTransportControls().sendCustomAction("ACTION_SET_SPEED", extras);
        }
    }

    /**
     * The delay is in milliseconds: 30 minutes is 1,800,000.
     */
    public void scheduleStop(long delayMillis) {
        if (mediaController != null) {
            Bundle extras = new Bundle();
            extras.putLong("delay_millis", delayMillis);
            mediaController.getTransportControls().sendCustomAction("ACTION_SCHEDULE_STOP", extras);
        }
    }

    public void cancelScheduledStop() {
        if (mediaController != null) {
            mediaController.getTransportControls().sendCustomAction("ACTION_CANCEL_STOP", null);
        }
    }
    /**
     * Asks the service to pause after the given number of episodes.
     */
    public void schedulePauseByEpisodes(int episodeCount) {
        if (mediaController != null) {
            Bundle extras = new Bundle();
            extras.putInt("episode_count", episodeCount);
            mediaController.getTransportControls().sendCustomAction("ACTION_SCHEDULE_PAUSE_BY_EPISODES", extras);
        }
    }
    public void cancelEpisodePause() {
        if (mediaController != null) {
            mediaController.getTransportControls().sendCustomAction("ACTION_CANCEL_EPISODE_PAUSE", null);
        }
    }

    /**
     * Returns the active queue item id from the playback state, which is an id rather than a list
     * position; -1 when there is no controller or no state.
     */
    public long getCurrentMediaItemIndex() {
        if (mediaController != null && mediaController.getPlaybackState() != null) {
            return mediaController.getPlaybackState().getActiveQueueItemId();
        }
        return -1;
    }

    /**
     * Starts a connection if one is missing and no attempt is pending, and reports false until the
     * browser and the controller both exist.
     */
    private boolean checkConnection() {
        if (mediaBrowser == null || !mediaBrowser.isConnected() || mediaController == null) {
            if (!isConnectingOrConnected) {
                isConnectingOrConnected = true;
                if (mediaBrowser == null) {
                    initMediaBrowser();
                }
                mediaBrowser.connect();
            }
            return false;
        }
        return true;
    }

    /**
     * The "destory" action must be sent while mediaController is still set. The controller
     * callback is then removed so no further events reach listeners, the browser is disconnected,
     * and the singleton is cleared.
     */
    public void release() {
        // Disconnect media browser
        isConnectingOrConnected = false;
        if (mediaController != null) {
            mediaController.getTransportControls().sendCustomAction("destory", null);
            mediaController.unregisterCallback(controllerCallback);
            mediaController = null;
        }
        if (mediaBrowser != null) {
            mediaBrowser.disconnect();
            mediaBrowser = null;
        }
        callbacks.clear();
        synchronized (AudioPlayer.class) {
            instance = null;
        }
    }

    /**
     * The browser reports connection results here; only onConnected creates the controller, and
     * the other two allow a reconnect.
     */
    private final MediaBrowserCompat.ConnectionCallback connectionCallbacks =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    // 标记：我们已连接并占用了 mediaBrowser
                    isConnectingOrConnected = true;

                    try {
                        // The session token exists only after the connection succeeds, which is
                        // why the controller is built here and not in the constructor.
                        mediaController = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
                        mediaController.registerCallback(controllerCallback);
                        syncInitialState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConnectionSuspended() {
                    // Dropping the controller makes every command a no-op until a later
                    // registerCallback reconnects.
                    isConnectingOrConnected = false; // 允许重连
                    mediaController = null;
                }

                @Override
                public void onConnectionFailed() {
                    isConnectingOrConnected = false; // 允许重连
                }
            };

    /**
     * Turns controller events into PlaybackStateCallback calls for every registered listener.
     */
    private final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // Duration comes from the current metadata, or 0 when there is none. Each listener
            // then gets three calls in order: the state, a buffering flag, and position plus
            // duration.
            if (mediaController == null) return;
            MediaMetadataCompat mediaMetadata = mediaController.getMetadata();
            long dur = mediaMetadata != null ?
                    mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) : 0L;
            for (PlaybackStateCallback callback : callbacks) {
                if (state != null) {
                    callback.onPlaybackStateChanged(state);
                    callback.onBuffering(state.getState() == PlaybackStateCompat.STATE_BUFFERING);
                    callback.onProgressUpdate(state.getPosition(), dur);
                }
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // Title, artist and art URI go out together, then the duration; a null metadata
            // reaches no listener.
            long dur = metadata != null ?
                    metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) : 0L;
            for (PlaybackStateCallback callback : callbacks) {
                if (metadata != null) {
                    callback.onMetadataChanged(
                            metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                            metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST),
                            metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
                    callback.onDurationChanged(dur);
                }
            }
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            // Event names are matched exactly. ERROR builds one string such as
            // "errorMessage=timeout,error_code=E1", reading the code as a string.
            for (PlaybackStateCallback callback : callbacks) {
                if ("ERROR".equals(event)) {
                    String errorMsg = "errorMessage=" + extras.getString("error_message")
                            + ",error_code="
                            + extras.getString("error_code");
                    callback.onPlayerError(errorMsg);

                } else if ("MEDIA_ITEM_CHANGED".equals(event)) {
                    if (extras != null) {
                        // Missing keys give 0 or null, and direction falls back to "UNKNOWN"; the
                        // old chapter's position travels under the key "old_postion".
                        int newIndex = extras.getInt("new_index");
                        String new_chapterId = extras.getString("new_chapterId");
                        long minlastPostion = extras.getLong("old_postion");
                        String oldChapterId = extras.getString("old_chapterId");
                        String direction = extras.getString("direction", "UNKNOWN");
                        callback.onMediaItemChanged(newIndex, new_chapterId, direction, minlastPostion, oldChapterId);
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
     * Replays the current snapshot to every listener in the live order: metadata and duration
     * first, then state, buffering flag and progress. Duration is 0 when there is no metadata.
     */
    private void syncInitialState() {
        if (mediaController == null) return;
        MediaMetadataCompat metadata = mediaController.getMetadata();
        PlaybackStateCompat state = mediaController.getPlaybackState();
        for (PlaybackStateCallback callback : callbacks) {
            if (metadata != null) {
                callback.onMetadataChanged(
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST),
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
                callback.onDurationChanged(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
            }
            if (state != null) {
                callback.onPlaybackStateChanged(state);
                callback.onBuffering(state.getState() == PlaybackStateCompat.STATE_BUFFERING);
                long dur = metadata != null ?
                        metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) : 0L;
                callback.onProgressUpdate(state.getPosition(), dur);
            }
        }
    }

    /**
     * Pauses and empties the service queue, then clears the cached book data and every local
     * chapter field.
     */
    public void resetForAccountSwitch() {
        if (mediaController != null) {
            // 彻底暂停
            mediaController.getTransportControls().pause();
            // 清空队列
            mediaController.getTransportControls().sendCustomAction("ACTION_CLEAR_PLAYLIST", null);
        }

        // This must run before currentNovelid is cleared below, because it reads the current novel
        // id to find which cached book entry to blank.
        CacheUtil.INSTANCE.setBookInfo(AudioPlayer.getInstance(context).getnovelid(), "");
        CacheUtil.INSTANCE.setLastBookId("");

        this.currentPlayChapterId = "";
        this.currentNovelid = "";
        this.lastPostion = 0;
        this.currentBean = null;
        this.preBean = null;
        this.nextBean = null;
        // setLength(0) empties the buffer in place, so any reference obtained from
        // getPreloadedChapterIds also sees it empty.
        this.preloadedChapterIds.setLength(0);
    }

}
