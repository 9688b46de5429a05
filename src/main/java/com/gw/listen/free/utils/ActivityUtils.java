/*
 * Opens the book detail screen for a book id, always passing "0" as the third argument to
 * ReadDetailsActivity.jumpTo.
 */
package com.gw.listen.free.utils;

import android.app.Activity;

import com.gw.listen.free.activity.ReadDetailsActivity;

public class ActivityUtils {

    public static void goBookDetailActivity(Activity activity, String book_id) {
        ReadDetailsActivity.jumpTo(activity, book_id,"0");
    }
}
