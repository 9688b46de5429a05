package com.gw.listen.free.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date texts of the old API ("yyyy-MM-dd HH:mm:ss", or ISO with a "T") turned into display texts. */
public class AllDateUtil {

    /** Patterns for {@link #format}. */
    public static class Constant {
        public static final String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
        public static final String yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
        public static final String yyyy_MM_dd3 = "yyyy年MM月dd日";
    }

    private AllDateUtil() {
    }

    /** The date text read with pattern {@code from}, written with pattern {@code to}; the text as it is if it cannot be read. */
    public static String format(String to, String date, String from) {
        Date parsed = parse(date, from);
        return parsed == null ? date : new SimpleDateFormat(to, Locale.CHINA).format(parsed);
    }

    /** An ISO time ("2020-05-01T08:30:00.000Z") as "2020-05-01 08:30:00"; other texts as they are. */
    public static String trimT(String date) {
        if (date == null || !date.contains("T")) {
            return date;
        }
        String s = date.replace('T', ' ');
        int dot = s.indexOf('.');
        if (dot > 0) {
            s = s.substring(0, dot);
        }
        return s.endsWith("Z") ? s.substring(0, s.length() - 1) : s;
    }

    /** How long ago a "yyyy-MM-dd HH:mm:ss" time was: 刚刚, N分钟前, N小时前, N天前, else the date. */
    public static String guadianTime(String date) {
        Date then = parse(date, Constant.yyyy_MM_dd_HH_mm_ss);
        if (then == null) {
            return date;
        }
        long minutes = (System.currentTimeMillis() - then.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30L * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(then);
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as its clock time ("HH:mm") if it is today, else its date ("MM-dd"). */
    public static String dayOrTime(String date) {
        Date then = parse(date, Constant.yyyy_MM_dd_HH_mm_ss);
        if (then == null) {
            return date;
        }
        Calendar now = Calendar.getInstance();
        Calendar at = Calendar.getInstance();
        at.setTime(then);
        boolean today = now.get(Calendar.YEAR) == at.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == at.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.CHINA).format(then);
    }

    private static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
