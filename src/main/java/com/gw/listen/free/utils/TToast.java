/*
 * Shows toast messages through a cached Toast, and writes a log line instead when no Toast is
 * available.
 */
package com.gw.listen.free.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Description: <TToast><br>
 */
public final class TToast {

    private static Toast sToast;

    public static void show(Context context,String msg) {
    }

    public static void show(Context context,String msg, int duration) {
        Toast toast = getToast(context);

        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }

    }

    /**
     * A non-null context replaces the cache with a fresh toast on the application context; a null
     * context reuses the last one, which is null after reset or before any creation.
     */
    private static Toast getToast(Context context) {

        if (context == null) {
            return sToast;
        }

        sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);

        return sToast;
    }

    public static void reset() {
        sToast = null;
    }

}
