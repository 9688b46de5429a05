/*
 * Tells whether the app has been opened yet on the current day by keeping the last recorded date
 * as a yyyy-MM-dd string in private preferences. isFirstOpenToday only compares, so it keeps
 * returning true until saveFirstOpenDate stores today; callers check first and save afterwards.
 */
package com.gw.listen.free.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppOpenHelper {

    private static final String PREFS_FILE = "AppOpenPrefs";
    private static final String KEY_FIRST_OPEN = "first_open_date";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static boolean isFirstOpenToday(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String savedDate = prefs.getString(KEY_FIRST_OPEN, "");
        // Formatted in the default locale and time zone, so the day rolls over at local midnight;
        // with no saved date the result is true.
        String currentDate = new SimpleDateFormat(DATE_FORMAT).format(new Date());
        return !currentDate.equals(savedDate);
    }

    public static void saveFirstOpenDate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String currentDate = new SimpleDateFormat(DATE_FORMAT).format(new Date());
        editor.putString(KEY_FIRST_OPEN, currentDate);
        editor.apply();
    }
}
