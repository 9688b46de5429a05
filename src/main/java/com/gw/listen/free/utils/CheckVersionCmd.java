/*
 * Asks the server for version data and reacts according to the caller's type. With "1" it shows an
 * update dialog or an up-to-date toast. With any other value it shows a single-button update
 * dialog or a one-time prompt to enable notifications. checkUpdateApp stores the activity in the
 * single enum instance, and the later callbacks, goRate, goToSet and the preference reads all use
 * that stored activity. A new call therefore replaces the activity that pending callbacks will
 * use. The update buttons lead to goRate, which opens the store app that matches the channel code.
 */
package com.gw.listen.free.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Xml;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.activity.PraiseDialogActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.VerBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public enum CheckVersionCmd {
    INSTANCE;
    /**
     * Value of the standard Android intent action that opens an app's details page in system
     * settings.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Set on each checkUpdateApp call and read by every later callback, so checkUpdateApp must run
     * before goRate or goToSet.
     */
    private Activity mContext;

    public void checkUpdateApp(Activity mContext, String type) {
        this.mContext = mContext;
        getAppVersionStream(type);
    }

    private void getAppVersionStream(String type) {
        JsonObject jsonObject = new JsonObject();
        // The request carries the channel code as "packname" and the version name as "packver".
        jsonObject.addProperty("packname", AppUtils.getChannelCode(mContext));
        jsonObject.addProperty("packver", AppUtils.getVersionName(mContext));
        RestApi.getInstance().post("/getShowAdAndUpdateVersion.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // Gson returns null for an empty body, and in that case nothing is shown.
                VerBean verBean = gson.fromJson(result, VerBean.class);
                if (verBean != null) {
                    String serverVersion = verBean.getVersion();
                    int sv = 0;
                    // Versions are compared part by part between the dots, so "2.1.0" is newer
                    // than "2.0.9" and "3.0" is newer than "2.10". Any other non-digit character
                    // makes parseInt throw.
                    if (serverVersion.contains(".")) {
                        sv = Integer.parseInt(serverVersion.replace(".", ""));
                    } else {
                        sv = Integer.parseInt(serverVersion);
                    }
                    // Both sides of the comparison come from the response: packver is treated as
                    // the installed version and version as the newest.
                    String bv = verBean.getPackver();
                    int b = 0;
                    if (bv.contains(".")) {
                        b = Integer.parseInt(bv.replace(".", ""));
                    } else {
                        b = Integer.parseInt(bv);
                    }
                    // An update is offered only when the server version is strictly greater.
                    if (compareVersion(bv, serverVersion) < 0) {
                        // Type "1" shows a two-button dialog whose cancel button does nothing;
                        // other types show a single-button dialog that includes the new version
                        // number.
                        if (type.equals("1")) {
                            //更新
                            DialogUtils.showCatalogDialog(mContext, "检测到更新版本", "更新", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goRate();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }, true);
                        } else {
                            //更新
                            String ms = "检测到新版本" + verBean.getVersion() + "请更新";
                            DialogUtils.showVersDialog(mContext, ms, "更新", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goRate();
                                }
                            },true);
                        }
                    } else {
                        if (type.equals("1")) {
                            ToastUtils.popUpToast("当前已是最新版本");
                        } else {
                            // The notification prompt appears only when notifications are off and
                            // the "name_tz" flag in "Sp_name_tz" is still true, which is its
                            // default. Both button listeners set the flag to false, and the second
                            // one also opens settings.
                            SharedPreferences Shared_tz = mContext.getSharedPreferences("Sp_name_tz",
                                    Context.MODE_PRIVATE);
                            boolean state_tz = Shared_tz.getBoolean("name_tz", true);
                            if (!isNotificationEnabled(mContext) && state_tz) {
                                PraiseDialogActivity.start(mContext, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SharedPreferences.Editor editor = mContext.getSharedPreferences("Sp_name_tz",
                                                Context.MODE_PRIVATE).edit();
                                        editor.putBoolean("name_tz", false);
                                        editor.apply();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SharedPreferences.Editor editor = mContext.getSharedPreferences("Sp_name_tz",
                                                Context.MODE_PRIVATE).edit();
                                        editor.putBoolean("name_tz", false);
                                        editor.apply();
                                        goToSet();
                                    }
                                });
                            }
                        }
                    }
                }
            }

            // Network failure and loss of connection only defer to the base callback, so the user
            // sees no dialog or toast from here.
            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });
    }

    /**
     * 解析XML文件，得到服务器端的版本信息
     */
    interface VersionParser {
        /**
         * Reads version information from an XML stream; type selects which File entries are kept.
         */
        HashMap<String, String> parser(InputStream is, int type) throws Exception;
    }

    /**
     * Walks the pull events once and creates the map at START_DOCUMENT. The text after a
     * UrlAndroid tag goes under "url". A File tag's first three attributes are read by position as
     * version, name and client type. They are kept only when type is 1 and the third attribute is
     * "androidClient", and a later matching File overwrites an earlier one.
     */
    class PullVersionParser implements VersionParser {
        @Override
        public HashMap<String, String> parser(InputStream is, int type) throws Exception {
            HashMap<String, String> hashMap = null;
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(is, "UTF-8");
            int event = xmlPullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        hashMap = new HashMap<String, String>();
                        break;
                    case XmlPullParser.START_TAG:
                        if (xmlPullParser.getName().equals("UrlAndroid")) {
                            // Advances to the text inside the tag so getText returns its content
                            // rather than the tag itself.
                            xmlPullParser.next();
                            hashMap.put("url", xmlPullParser.getText());
                        } else if (xmlPullParser.getName().equals("File")) {
                            String ver = xmlPullParser.getAttributeValue(0);
                            String appName = xmlPullParser.getAttributeValue(1);
                            String type2 = xmlPullParser.getAttributeValue(2);
                            if (type == 1) {
                                if (type2.equals("androidClient")) {
                                    hashMap.put("ver", ver);
                                    hashMap.put("name", appName);
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = xmlPullParser.next();
            }
            return hashMap;
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        // Uses the application context; the result reflects whether the user has blocked this
        // app's notifications.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Compares dotted versions part by part, treating missing or empty parts as 0, and returns -1,
     * 0 or 1. For example, "2.1" against "2.1.0" gives 0, and "2.0.9" against "2.1.0" gives -1 at
     * the second part. A part containing a non-digit makes parseInt throw.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            int x = i < pa.length && !pa[i].isEmpty() ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length && !pb[i].isEmpty() ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Opens this app's details page in system settings, built from a package: URI for the current
     * package name.
     */
    private void goToSet() {
        Intent intent = new Intent();
        //跳转到应用详情设置
        intent.setAction(SETTINGS_ACTION);
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        mContext.startActivity(intent);
    }

    void goRate() {
        Uri uri = Uri.parse("market://details?id=" + "com.gw.listen.free");
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        String code = AppUtils.getChannelCode(mContext);
        if (code != null) {
            if (code.equals("yingyongbao")) {
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(), "com.tencent.android.qqdownloader")) {
                    ToastUtils.popUpToast("找不到应用宝请下载后重试");
                    return;
                }
                goMarket.setPackage("com.tencent.android.qqdownloader");
            } else if (code.equals("wandoujia")) {
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(), "com.wandoujia.phoenix2")) {
                    ToastUtils.popUpToast("找不到豌豆荚请下载后重试");
                    return;
                }
                goMarket.setPackage("com.wandoujia.phoenix2");
            } else if (code.equals("xiaomi")) {
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(), "com.xiaomi.market")) {
                    ToastUtils.popUpToast("找不到小米商店请下载后重试");
                    return;
                }
                goMarket.setPackage("com.xiaomi.market");
            } else if (code.equals("oppo")) {
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(), "com.oppo.market")) {
                    ToastUtils.popUpToast("找不到oppo商店请下载后重试");
                    return;
                }
                goMarket.setPackage("com.oppo.market");
            } else if (code.equals("vivo")) {
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(), "com.bbk.appstore")) {
                    ToastUtils.popUpToast("找不到vivo商店请下载后重试");
                    return;
                }
                goMarket.setPackage("com.bbk.appstore");
            } else if (code.equals("baidu")) {
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(), "com.baidu.appsearch")) {
                    ToastUtils.popUpToast("找不到百度助手请下载后重试");
                    return;
                }
                goMarket.setPackage("com.baidu.appsearch");
            } else if (code.equals("huawei")) {
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(), "com.huawei.appmarket")) {
                    ToastUtils.popUpToast("找不到华为商店请下载后重试");
                    return;
                }
                goMarket.setPackage("com.huawei.appmarket");
            } else if (code.equals("sanliuling")) {
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(), "com.qihoo.appstore")) {
                    ToastUtils.popUpToast("找不到360助手请下载后重试");
                    return;
                }
                goMarket.setPackage("com.qihoo.appstore");
            }
        }

        // Needed when starting an activity from a context that may not run a task of its own.
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            // When no app handles market links, falls back to the Play Store web page; this second
            // start is not inside a try block.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.gw.listen.free")));
        }

    }

    /**
     * Collects the names of the installed packages the PackageManager reports and checks whether
     * the given name is among them; a null list yields false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }
}
