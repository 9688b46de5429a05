package com.gw.listen.free.play;

import android.support.v4.media.session.PlaybackStateCompat;

import java.util.Map;

/**
 * 播放状态回调接口
 * 用于UI层通知播放事件
 */
public interface PlaybackStateCallback {
    // 接收各媒体项的时长
    void onDurationsReceived(Map<Integer, Long> durations);

    /**
     * 播放状态改变
     *
     * @param state 播放状态
     */
    void onPlaybackStateChanged(PlaybackStateCompat state);

    /**
     * 媒体项改变
     *
     * @param mediaId MediaItem的ID
     * @param url     媒体URL
     */
    void onMediaItemChanged(int curIdx, String mediaId, String url, long mLocation, String art);

    /**
     * 进度更新
     *
     * @param currentPosition 当前播放位置（毫秒）
     * @param duration        总时长（毫秒）
     */
    void onProgressUpdate(long currentPosition, long duration);

    /**
     * 时长改变
     *
     * @param duration 总时长（毫秒）
     */
    void onDurationChanged(long duration);

    /**
     * 缓冲状态改变
     *
     * @param isBuffering 是否正在缓冲
     */
    void onBuffering(boolean isBuffering);

    /**
     * 播放出错
     *
     * @param msg 提示
     */
    void onPlayerError(String msg);

    /**
     * 元数据改变
     *
     * @param title  歌名
     * @param artist 艺人
     * @param album  专辑
     */
    void onMetadataChanged(String title, String artist, String album);

    /**
     * 播放状态变更结束
     */
    void onPlayStateChangedEnd();
    /**
     * Skip events carry no item or index. Listeners must get the new item from another callback.
     */
    void onSkipToNext();
    void onSkipToPrevious();

}
