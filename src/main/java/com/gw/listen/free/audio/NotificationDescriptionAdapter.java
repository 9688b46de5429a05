/*
 * Supplies the player notification with a title, artist text, tap action and large icon, all read
 * from the player's current MediaMetadata. Cover art is loaded asynchronously with Glide and kept
 * in memory by artwork URI string. The first request for a cover returns null, and the bitmap is
 * delivered later through the notification's BitmapCallback.
 */
package com.gw.listen.free.audio;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerNotificationManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gw.listen.free.ui.home.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知描述适配器，在Media3中叫做MediaDescriptionAdapter
 */
public class NotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
    private final Context context;
    /**
     * Covers loaded so far, keyed by the artwork URI string; entries are only added, never
     * removed.
     */
    private final Map<String, Bitmap> coverBitmaps = new HashMap<>();
    public NotificationDescriptionAdapter(Context context) {
        this.context = context;
    }
    // 获取当前媒体内容标题
    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        MediaMetadata metadata = player.getMediaMetadata();
        // Falls back to a fixed placeholder title when the metadata has none; artist text is
        // handled the same way below.
        return metadata.title != null ? metadata.title : "未知歌曲";
    }

    @Nullable
    @Override
    public CharSequence getCurrentContentText(Player player) {
        MediaMetadata metadata = player.getMediaMetadata();
        return metadata.artist != null ? metadata.artist : "未知艺术家";
    }


    @Nullable
    @Override
    public PendingIntent createCurrentContentIntent(Player player) {

        // Sets the shared AudioPlayer's isActive flag each time the notification builds its tap
        // intent.
        AudioPlayer.getInstance(context).isActive = true;

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Marks the launch with intentType -1 for MainActivity to read.
        intent.putExtra("intentType", -1);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Nullable
    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        MediaMetadata metadata = player.getMediaMetadata();
        // With no artwork URI the notification shows no large icon.
        if (metadata.artworkUri == null)  return null;
        String coverUrl = metadata.artworkUri.toString();
        // 检查本地缓存
        if (!coverBitmaps.containsKey(coverUrl)) {
            // A URL is cached only when its load finishes, so each call made before then starts
            // another Glide load.
            Glide.with(context)
                    .asBitmap()
                    .load(coverUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            coverBitmaps.put(coverUrl, resource);
                            // Caches the bitmap first, so later calls for the same URL return it
                            // directly.
                            callback.onBitmap(resource);
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {}
                    });
            return null; // 先返回null，等异步加载完成后再更新
        }

        // Reached only when the URL was cached by an earlier load.
        return coverBitmaps.get(coverUrl);
    }
}
