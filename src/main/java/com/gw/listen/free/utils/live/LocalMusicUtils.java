/*
 * Queries the media store for audio marked as music, sorted by display name. It turns each row
 * into a Song with name, path, duration and size. It also formats millisecond lengths for display.
 */
package com.gw.listen.free.utils.live;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.gw.listen.free.bean.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The music files on the device (the media store's audio marked as music), for the room's background music. */
public class LocalMusicUtils {

    private LocalMusicUtils() {
    }

    public static List<Song> getmusic(Context context) {
        List<Song> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
        // The cursor is closed by try-with-resources, even if reading a row throws.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DISPLAY_NAME)) {
            // The resolver can return null, for example when the provider is unavailable, and then
            // the list is empty.
            if (cursor == null) {
                return songs;
            }
            while (cursor.moveToNext()) {
                Song song = new Song();
                // Column indexes follow the order of the columns array above.
                song.name = cursor.getString(0);
                song.path = cursor.getString(1);
                song.duration = cursor.getInt(2);
                song.size = cursor.getLong(3);
                songs.add(song);
            }
        }
        return songs;
    }

    /** A length in milliseconds as "mm:ss" (215000 is "03:35"). */
    public static String formatTime(int duration) {
        // Leftover milliseconds are dropped, so 215999 also gives "03:35".
        int seconds = duration / 1000;
        // Minutes do not roll over into hours: 3,600,000 ms gives "60:00".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
