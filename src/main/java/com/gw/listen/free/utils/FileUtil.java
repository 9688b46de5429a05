package com.gw.listen.free.utils;

public class FileUtil {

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
