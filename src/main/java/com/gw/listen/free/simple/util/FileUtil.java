/*
 * Turns a byte count into a short size string with two decimals and a unit suffix.
 */
package com.gw.listen.free.simple.util;

public class FileUtil {

    /**
     * Divides by 1024 until the value drops below one unit of the next size. For example, 500
     * gives "500Byte", 1536 gives "1.50K" and 5242880 gives "5.00M". Zero or a negative count
     * gives "0K". String.format uses the default locale, so the decimal separator can vary.
     */
    public static String formatFileSize(long size) {
        if (size > 0) {
            double sizeKB = (double) size / 1024;
            if (sizeKB < 1 && sizeKB > 0) {
                return size + "Byte";
            } else {
                double sizeMB = sizeKB / 1024;
                if (sizeMB < 1) {
                    return String.format("%.2f", sizeKB) + "K";
                } else {
                    double sizeGB = sizeMB / 1024;
                    if (sizeGB < 1) {
                        return String.format("%.2f", sizeMB) + "M";
                    } else {
                        double sizeTB = sizeGB / 1024;
                        if (sizeTB < 1) {
                            return String.format("%.2f", sizeGB) + "G";
                        }
                        return String.format("%.2f", sizeTB) + "T";
                    }
                }
            }
        } else {
            return "0K";
        }
    }
}
