package com.gw.listen.free.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Today's date as "yyyy-MM-dd" and its parts; the rest hands on to the app's utils.DateUtil. */
public class DateUtil {

    private DateUtil() {
    }

    /** "1990-01-01" as [1990, 1, 1]. */
    public static List<Integer> getDateForString(String date) {
        return com.gw.listen.free.utils.DateUtil.INSTANCE.getDateForString(date);
    }

    /** Today as "yyyy-MM-dd", the form getDateForString reads. */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static int getYear() {
        return com.gw.listen.free.utils.DateUtil.INSTANCE.getYear();
    }

    /** The moment of the call as the app's DateUtil.getCishi gives it, as text. */
    public static String getCishi() {
        return String.valueOf(com.gw.listen.free.utils.DateUtil.INSTANCE.getCishi());
    }
}
