/*
 * Looks up strings, dimensions, colors, drawables and bitmaps from app resources; each overload
 * without a Context goes through BaseApplication.getApp(), so callers need no Context, but the
 * application must already exist.
 */
package com.gw.listen.free.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.gw.listen.free.basic.BaseApplication;

/**
 * 资源获取工具类，摒弃需要代入context的弊端
 *
 */
public class ResUtils {

    public static String getString(int resId) {
        return getString(BaseApplication.getApp(), resId);
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static int getDimen(int id){
        return getDimen(BaseApplication.getApp(), id);
    }

    public static int getDimen(Context context, int id) {
        // The pixel offset truncates the scaled value to an int, so 10.7 px becomes 10.
        return context.getResources().getDimensionPixelOffset(id);
    }

    public static int getColor(int id){
        return getColor(BaseApplication.getApp(), id);
    }

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }

    public static Drawable getDrawable(int drawableId){
        return BaseApplication.getApp().getResources().getDrawable(drawableId);
    }

    public static Bitmap getBitmap(int resourceId) {
        // Decodes a new Bitmap on every call; nothing is cached.
        return BitmapFactory.decodeResource(BaseApplication.getApp().getResources(),resourceId);
    }
}
