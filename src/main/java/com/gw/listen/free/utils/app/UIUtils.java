package com.gw.listen.free.utils.app;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.gw.listen.free.utils.AppUtils;

/**
 * Screen sizes and dp/px conversion from the context's display metrics.
 */
public class UIUtils {

    /** AppUtils.dip2px: rounds to the nearest pixel, 6 dp at density 2.75 gives 17 px. */
    public static int dp2px(Context context, float dpValue) {
        return AppUtils.INSTANCE.dip2px(context, dpValue);
    }

    /** The system's status_bar_height dimension in px, 0 when the system defines none. */
    public static float getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    /** The system's navigation_bar_height dimension in px, 0 when the system defines none. */
    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen width in dp: 1080 px at density 3 gives 360. */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /** Detaches the view from its parent, if it has one, so it can be added elsewhere. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static int systemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
