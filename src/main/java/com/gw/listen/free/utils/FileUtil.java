package com.gw.listen.free.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtil {

    /** Writes content as UTF-8 to path, making its folders; false when it cannot be written. */
    public static boolean saveFile(String path, String content) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try {
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The UTF-8 text of path; null when there is no such file or it cannot be read. */
    public static String readFromFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        deleteFileUnderDir(file.getPath());
        file.delete();
    }

    /** Deletes everything inside the folder dir; the folder stays. */
    public static void deleteFileUnderDir(String dir) {
        File[] children = new File(dir).listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteFile(child);
        }
    }

    /**
     * Zero and negative sizes give "0K". Sizes under 1024 give bytes, e.g. "512Byte", and 1536
     * gives "1.50K". String.format uses the default locale's decimal separator.
     */
    public static String formatFileSize(long size) {
        if (size > 0) {
            double kb = size / 1024.00;

            if (kb < 1 && kb > 0) {
                return size + "Byte";
            }

            double mb = kb / 1024;
            if (mb < 1) {
                return String.format("%.2f", kb) + "K";
            }


            double gb = mb / 1024;
            if (gb < 1) {
                return String.format("%.2f", mb) + "M";
            }

            double tb = gb / 1024;
            if (tb < 1) {
                return String.format("%.2f", gb) + "G";
            }

            return String.format("%.2f", tb) + "T";
        } else {
            return "0K";
        }
    }
}
