package com.gw.listen.free.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** The MIME type of a file from its name's extension ("a.png" is "image/png"), or null. */
public class MediaFile {

    private MediaFile() {
    }

    public static String getFileType(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return null;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
