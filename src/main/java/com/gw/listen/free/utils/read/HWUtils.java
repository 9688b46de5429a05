package com.gw.listen.free.utils.read;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/*
华为适配
 */

public class HWUtils {
    private static final String TAG = "HWUtils";

    /**
     * 设置应用窗口在华为刘海屏幕使用刘海区
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Each reflective step throws if the class, constructor or method is missing; the catches
        // below turn any failure into a log line so the call has no effect.
        try {
            Class layoutParamsExCls = Class
                    .forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            // setNotFullScreenWindowLayoutInDisplayCutout passes this same flag value to
            // clearHwFlags; keep the two in step.
            method.invoke(layoutParamsExObj, 0x00010000);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (IllegalAccessException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (InstantiationException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (InvocationTargetException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (Exception e) {
            Log.e("test", "other Exception");
        }
    }

    /**
     * 设置应用窗口在华为刘海屏幕不使用刘海区
     */
    public static void setNotFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        try {
            Class layoutParamsExCls = Class
                    .forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("clearHwFlags", int.class);
            method.invoke(layoutParamsExObj, 0x00010000);
        } catch (Exception e) {
            Log.e("test", "other Exception");
        }
    }

    //系统设置中刘海显示状态为0时返回true
    public static boolean isDisplayNotch(Context context) {
        if (context == null) return false;
        // A missing setting reads as the default 0, so devices without it also return true.
        return Settings.Secure.getInt(context.getContentResolver(), "display_notch_status", 0) == 0;
    }

    public static int getNotchHeight(Context context) {
        if (context == null) return 0;
        int ret = 0;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");

            if (HwNotchSizeUtil != null) {
                Method get = HwNotchSizeUtil.getMethod("getNotchSize");
                if (get != null) {
                    // The result is cast to int[] and element 1 is returned; a missing class or
                    // method, a wrong type or a short array all land in the catch and leave 0.
                    ret = ((int[]) get.invoke(HwNotchSizeUtil))[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int getNotchWidth(Context context) {
        // Same lookup as getNotchHeight but reads element 0; a null context throws inside the try
        // and also yields 0.
        int ret = 0;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");

            if (HwNotchSizeUtil != null) {
                Method get = HwNotchSizeUtil.getMethod("getNotchSize");
                if (get != null) {
                    ret = ((int[]) get.invoke(HwNotchSizeUtil))[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static void goHWAppDetail(Context context) {
        try {
            String pkgName = context.getPackageName();
            if (TextUtils.isEmpty(pkgName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
            goMarket.setPackage("com.huawei.appmarket");
            // NEW_TASK lets a non-Activity context, such as the application, start the activity.
            goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAvilible(Context context, String pname) {
        final PackageManager packageManager = context.getPackageManager();
        // Flags 0 requests basic package info only; on Android 11 and later only packages visible
        // to this app are listed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        // Names are compared exactly; a null list or an absent name gives false.
        return pName.contains(pname);
    }

    //跳转到指定包名
    public static void goHWAppDetail(Context context,String pkgName) {
        // Same launch as the single-argument form but for any package; a null or empty name
        // returns without launching.
        try {
            if (TextUtils.isEmpty(pkgName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
            goMarket.setPackage("com.huawei.appmarket");
            goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
