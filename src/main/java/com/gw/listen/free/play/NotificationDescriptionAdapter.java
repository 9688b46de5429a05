/*
 * Supplies ExoPlayer's media notification with its title, artist, tap action and cover art. The
 * text and cover URL come from a MediaControllerCompat built on the session token, not from the
 * Player argument, so the notification shows whatever metadata the session publishes. Covers load
 * through Glide and are cached by URL. The first request for a cover returns null, and the bitmap
 * is delivered later through the notification's BitmapCallback.
 */
package com.gw.listen.free.play;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.gw.listen.free.ui.home.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 媒体通知栏描述适配器
 * 提供通知栏的标题、内容、封面和点击意图
 */
public class NotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {

    private final Context context;
    private final MediaControllerCompat mediaController;

    /**
     * Keyed by cover URL; entries are added only when a Glide load finishes and are not removed in
     * this class.
     */
    private final Map<String, Bitmap> coverBitmaps = new HashMap<>();

    /**
     * 构造函数
     *
     * @param context      上下文
     * @param sessionToken 媒体会话令牌
     */
    public NotificationDescriptionAdapter(Context context, MediaSessionCompat.Token sessionToken) {
        this.context = context;
        try {
            this.mediaController = new MediaControllerCompat(context, sessionToken);
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so no adapter is created without a controller.
            throw new RuntimeException("Failed to create MediaControllerCompat", e);
        }
    }

    // 检查应用进程是否存活
    private boolean isAppProcessAlive(Context context) {
        // Looks for a running process whose name equals the package name; a missing service or
        // process list counts as not alive.
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager == null) return false;

        List<ActivityManager.RunningAppProcessInfo> processes =
                activityManager.getRunningAppProcesses();

        if (processes == null) return false;

        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)) {
                return true;
            }
        }

        return false;
    }
    @Nullable
    @Override
    public CharSequence getCurrentContentTitle(@NonNull Player player) {
        // 通过 mediaController 获取当前媒体元数据
        MediaMetadataCompat metadata = mediaController.getMetadata();
        if (metadata != null) {
            // If metadata exists but has no title, null is returned rather than the fallback text.
            return metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        }
        return "未知歌曲";
    }

    @Nullable
    @Override
    public CharSequence getCurrentContentText(@NonNull Player player) {
        MediaMetadataCompat metadata = mediaController.getMetadata();
        if (metadata != null) {
            return metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
        }
        return "未知艺术家";
    }

    @Nullable
    @Override
    public PendingIntent createCurrentContentIntent(@NonNull Player player) {
        // Sets the player's isActive flag as a side effect each time the notification manager asks
        // for the tap intent.
        AudioPlayer.getInstance(context).isActive = true;
        // 创建返回应用的PendingIntent
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context; SINGLE_TOP reuses
        // MainActivity when it is already on top instead of creating another one. The extra
        // intentType -1 travels with the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call update the same PendingIntent;
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        intent.putExtra("intentType", -1);

        // 使用不可变的 PendingIntent
        return TaskStackBuilder.create(context)
                .addNextIntent(intent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_IMMUTABLE);
    }

    @Nullable
    @Override
    public Bitmap getCurrentLargeIcon(@NonNull Player player, @NonNull PlayerNotificationManager.BitmapCallback callback) {
        MediaMetadataCompat metadata = mediaController.getMetadata();
        // No metadata means the notification gets no icon.
        if (metadata == null) return null;
        final String coverUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        // A URL is cached only once its bitmap arrives, so calls made while a load is pending
        // start another load.
        if (coverUrl != null && !coverBitmaps.containsKey(coverUrl)) {
            Glide.with(context)
                    .asBitmap()
                    .load(coverUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            coverBitmaps.put(coverUrl, bitmap);
                            // Hands the bitmap to the notification manager, which updates the
                            // notification with it.
                            callback.onBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // empty
                        }
                    });
            // Null lets the notification show without art until onBitmap is called.
            return null;
        }
        // Returns the cached bitmap, or null when the metadata has no cover URL.
        return coverBitmaps.get(coverUrl);
    }

}
