/*
 * Every accessor opens its SharedPreferences by file name through prefs, so the class itself holds
 * no state. Most values share FILE; the user name and the guest id each have their own file and
 * key. Unset values read as empty strings, false or 0, and every write goes through apply.
 */
package com.gw.listen.free.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gw.listen.free.basic.BaseApplication;

/**
 * The old version's signed-in user and reading place, kept in SharedPreferences of the running
 * application. The user name is the one the screens also read and clear directly
 * ("Sp_UserName"/"UserName"), and the guest id the one they read as "Sp_Ls_Name"/"Ls_Name".
 */
public class PrefUtilsData {
    private static final String FILE = "PrefUtilsData";
    /**
     * These four names must stay equal to the ones the screens read directly, or the stored user
     * name and guest id are no longer found.
     */
    private static final String USER_FILE = "Sp_UserName";
    private static final String USER = "UserName";
    private static final String GUEST_FILE = "Sp_Ls_Name";
    private static final String GUEST = "Ls_Name";

    private PrefUtilsData() {
    }

    /**
     * Android hands back the same instance for a file name within the process, so opening it on
     * every call does not reload the file.
     */
    private static SharedPreferences prefs(String file) {
        return BaseApplication.getApp().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String def) {
        // Only FILE is read here; the user and guest accessors name their own files.
        return prefs(FILE).getString(key, def);
    }

    private static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        prefs(FILE).edit().putString(key, value).apply();
    }

    public static boolean getIsLogin() {
        // false until setIsLogin stores a value.
        return prefs(FILE).getBoolean("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        prefs(FILE).edit().putBoolean("isLogin", isLogin).apply();
    }

    public static String getUser() {
        // Empty string when no user name is stored.
        return prefs(USER_FILE).getString(USER, "");
    }

    public static void setUser(String user) {
        prefs(USER_FILE).edit().putString(USER, user).apply();
    }

    public static String getLsUserId() {
        // Empty string when no guest id is stored.
        return prefs(GUEST_FILE).getString(GUEST, "");
    }

    public static void setLsUserId(String id) {
        prefs(GUEST_FILE).edit().putString(GUEST, id).apply();
    }

    /** "true" for a member; "false" until the member state is stored. */
    public static String getIsVip() {
        return getString("isVip", "false");
    }

    public static void setIsVip(String isVip) {
        putString("isVip", isVip);
    }

    public static String getToken() {
        return getString("token", "");
    }

    public static void setToken(String token) {
        putString("token", token);
    }

    public static void setUserId(String userId) {
        putString("userId", userId);
    }

    public static String getMobile() {
        return getString("mobile", "");
    }

    public static void setMobile(String mobile) {
        putString("mobile", mobile);
    }

    public static String getNickName() {
        return getString("nickName", "");
    }

    public static void setNickName(String nickName) {
        putString("nickName", nickName);
    }

    public static String getPhotoMiddle() {
        return getString("photoMiddle", "");
    }

    public static void setPhotoMiddle(String url) {
        putString("photoMiddle", url);
    }

    public static String getGender() {
        return getString("gender", "");
    }

    public static void setGender(String gender) {
        putString("gender", gender);
    }

    public static String getBirthDate() {
        return getString("birthDate", "");
    }

    public static void setBirthDate(String birthDate) {
        putString("birthDate", birthDate);
    }

    public static String getAddress() {
        return getString("address", "");
    }

    public static void setAddress(String address) {
        putString("address", address);
    }

    public static boolean getIsThirdLogin() {
        // Stored as a boolean under its own key, apart from string values such as thirdId.
        return prefs(FILE).getBoolean("isThirdLogin", false);
    }

    public static void putIsThirdLogin(boolean isThirdLogin) {
        prefs(FILE).edit().putBoolean("isThirdLogin", isThirdLogin).apply();
    }

    public static String getThirdId() {
        return getString("thirdId", "");
    }

    public static void setThirdId(String thirdId) {
        putString("thirdId", thirdId);
    }

    public static void setThirdSource(String source) {
        putString("thirdSource", source);
    }

    public static void setThirdType(String type) {
        putString("thirdType", type);
    }

    public static void putUnionid(String unionid) {
        putString("unionid", unionid);
    }

    /** The chapter the reader is at. */
    public static int getRreadPosition() {
        // 0 when nothing is stored.
        return prefs(FILE).getInt("readPosition", 0);
    }

    public static void setRreadPosition(int position) {
        prefs(FILE).edit().putInt("readPosition", position).apply();
    }

    /** The reading place kept aside while the reader shows another chapter. */
    public static int getSCRreadPosition() {
        // Its own key, so it changes independently of readPosition.
        return prefs(FILE).getInt("scReadPosition", 0);
    }

    public static void setSCRreadPosition(int position) {
        prefs(FILE).edit().putInt("scReadPosition", position).apply();
    }
}
