package com.gw.listen.free.utils.date;

import com.gw.listen.free.basic.BaseApplication;

import java.io.File;

/** The app's own folders for saved pictures and recordings, made when first asked for. */
public class FileUtils {

    private FileUtils() {
    }

    /** Banner pictures the start screens save (one file per book id). */
    public static File getPhotoCacheDir() {
        return dir("photo");
    }

    /** Book covers the main screen shows on its play button (one file per book id). */
    public static File getPhotoCacheDir2() {
        return dir("photo2");
    }

    /** Voice recordings. */
    public static File getLuYinDir() {
        return dir("luyin");
    }

    private static File dir(String name) {
        File base = BaseApplication.getApp().getExternalFilesDir(null);
        if (base == null) {
            base = BaseApplication.getApp().getFilesDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }
}
