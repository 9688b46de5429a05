/*
 * Extracts an access_token value from a newline-separated header string and stores it both in
 * ConfigService under config_cookie_string and through AppUtils.setToken.
 */
package com.gw.listen.free.utils.read;

import android.text.TextUtils;
import android.util.Log;

import com.gw.listen.free.utils.AppUtils;

public class CookieUtils {

    //存储access_token
    public static void saveHeaders(String headers) {
        String[] headerInfos = headers.split("\n");
        for (int i = 0; i < headerInfos.length; i++) {
            String headerInfo = headerInfos[i];

            if (headerInfo.startsWith("access_token")) {
                String[] split = headerInfo.split(":");
                Log.i("TAG", "saveHeaders: "+split.length);
                // Only a line with exactly one colon is saved: "access_token:abc" stores "abc",
                // while a value that itself contains ':' splits into three or more parts and is
                // skipped. The value is not trimmed.
                if (split.length == 2) {
                    saveToken(split[1]);
                }
            }
        }
    }

    private static void saveToken(String secure) {
        if (TextUtils.isEmpty(secure)) {
            return;
        }
        ConfigService.saveValue("config_cookie_string", secure);
        AppUtils.setToken(secure);
    }
}
