/*
 * Events a playback listener receives: item and metadata changes, durations, skips, playback
 * state, progress, errors and buffering.
 */
package com.gw.listen.free.audio;

import android.support.v4.media.session.PlaybackStateCompat;

import java.util.Map;

// 播放状态回调接口
public interface PlaybackStateCallback {
    void onMediaItemChanged(int index, String id, String title, long duration, String url);
    void onMetadataChanged(String title, String artist, String coverUrl);
    void onDurationChanged(long duration);
    void onSkipToNext();
    void onSkipToPrevious();
    void onPlaybackStateChanged(PlaybackStateCompat state);
    void onProgressUpdate(long currentPos, long duration);
    void onPlayerError(String errorMessage);
    void onBuffering(boolean isBuffering);
    void onPlayStateChangedEnd();
    /**
     * Durations are keyed by integer, for example a playlist position.
     */
    void onDurationsReceived(Map<Integer, Long> durations);
}
