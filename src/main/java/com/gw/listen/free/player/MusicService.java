package com.gw.listen.free.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.media.session.PlaybackStateCompat;

import com.gw.listen.free.IMusicService;
import com.gw.listen.free.audio.AudioPlayer;
import com.gw.listen.free.audio.PlaybackStateCallback;

import java.util.Map;

/**
 * The old version's playback service, bound by PlayManager.bindToService; its binder is the
 * IMusicService the screens hold. The sound comes from the current app's AudioPlaybackService:
 * while bound, this service keeps AudioPlayer connected and hands its reports to PlayManager
 * (state, the end of a chapter, the notification's skips, errors).
 */
public class MusicService extends Service implements PlaybackStateCallback {
    private final IMusicService.Stub binder = new IMusicService.Stub() {
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AudioPlayer.getInstance(this).registerCallback(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        AudioPlayer.getInstance(this).unregisterCallback(this);
        super.onDestroy();
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        PlayManager.onPlaybackState(state);
    }

    @Override
    public void onPlayStateChangedEnd() {
        PlayManager.onChapterEnd();
    }

    @Override
    public void onSkipToNext() {
        PlayManager.next();
    }

    @Override
    public void onSkipToPrevious() {
        PlayManager.prev();
    }

    @Override
    public void onPlayerError(String errorMessage) {
        PlayManager.onPlayerError();
    }

    @Override
    public void onMediaItemChanged(int index, String id, String title, long duration, String url) {
    }

    @Override
    public void onMetadataChanged(String title, String artist, String coverUrl) {
    }

    @Override
    public void onDurationChanged(long duration) {
    }

    @Override
    public void onProgressUpdate(long currentPos, long duration) {
    }

    @Override
    public void onBuffering(boolean isBuffering) {
    }

    @Override
    public void onDurationsReceived(Map<Integer, Long> durations) {
    }
}
