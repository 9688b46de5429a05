/*
 * Keeps the app's login session, profile fields, device identifiers, player settings, agreement
 * texts and cached server JSON in two MMKV key-value stores, "app" and "wl", mostly as paired
 * getters and setters. Methods look the store up by its ID through MMKV.mmkvWithID on each call
 * rather than keeping a handle, so MMKV must be initialized before any of them runs. The list and
 * bean getters read a stored JSON string and build objects from it with Gson or GsonUtils, and
 * most return null when that string is empty. exitApp wipes only the "app" store, so everything
 * written to "wl" outlives it. The only state held in memory is isHotStart and the recharge
 * selection index is_select.
 */
package com.gw.listen.free.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gw.listen.free.beans.AdConfigSuc
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.GetConfSucBean
import com.gw.listen.free.beans.LanguageList
import com.gw.listen.free.beans.NavItem
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.beans.TabListBean
import com.gw.listen.free.beans.UserBean
import com.gw.listen.free.beans.VipTextBean
import com.lib.common.util.LogUtils
import com.tencent.mmkv.MMKV
import unnamed.ProductVip

/**
 * As a Kotlin object it has one instance per process, so the in-memory is_select and isHotStart
 * values are shared by every caller, while all other values live in MMKV and survive restarts.
 */
object CacheUtil {

    /**
     * True only when the stored status is exactly 1. A status that was never written reads as 0,
     * and any other number, such as 2, also counts as logged out.
     */
    fun isLogin(): Boolean {
        return getLoginStatus() == 1
    }

    /**
     * 登录状态;1是 0否
     */
    fun setloginStatus(mobile: Int) {
        // Stored in the "app" store, so exitApp removes it and isLogin then returns false.
        MMKV.mmkvWithID("app").encode("loginStatus", mobile)
    }

    /**
     * VIP到期时间
     */
    fun setVip_endtime(token: Long) {
        // Saved as a Long. Nothing here converts or checks its unit, so getVip_endtime hands back
        // exactly what the caller passed.
        MMKV.mmkvWithID("app").encode("setVip_endtime", token)
    }

    /**
     * VIP到期时间
     */
    fun getVip_endtime(): Long {
        // Returns 0 when no end time was saved, which includes the state after exitApp.
        return MMKV.mmkvWithID("app").decodeLong("setVip_endtime", 0)
    }

    /**
     * VIP
     */
    fun isvip(): Int {
        // Returns the raw Int written by setvip, or 0 when unset. Nothing here maps it to a
        // Boolean, so callers decide which numbers mean VIP.
        return MMKV.mmkvWithID("app").decodeInt("setvip", 0)
    }

    /**
     * VIP
     */
    fun setvip(mobile: Int) {
        MMKV.mmkvWithID("app").encode("setvip", mobile)
    }


    fun setDev(dev: Boolean) {
        // Uses the key "devMode", which is separate from the "setDevMode" key behind setDevMode
        // and getDevMode, so the two flags are stored independently and can differ.
        MMKV.mmkvWithID("app").encode("devMode", dev)
    }

    fun getDev(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("devMode", false)
    }

    /**
     * 登录状态;1是 0否
     */
    fun getLoginStatus(): Int {
        return MMKV.mmkvWithID("app").decodeInt("loginStatus", 0)
    }

    /**
     * 用户 token
     */
    fun setToken(token: String) {
        // The token lives in the "app" store and is therefore removed by exitApp.
        MMKV.mmkvWithID("app").encode("token", token)
    }

    /**
     * 获取用户 token
     */
    fun getToken(): String {
        // Returns an empty string rather than null when no token is saved, so callers test for
        // emptiness to detect a missing session.
        return MMKV.mmkvWithID("app").decodeString("token", "")
    }

    /**
     * unionid
     */
    fun putUnionid(unionid: String) {
        // Unlike the token and profile fields, the unionid goes to the "wl" store, so exitApp
        // leaves it in place.
        MMKV.mmkvWithID("wl").encode("unionid", unionid)
    }

    /**
     * 获取 unionid
     */
    fun getUnionid(): String {
        return MMKV.mmkvWithID("wl").decodeString("unionid", "")
    }

    /**
     * Reads the same "userId" key that setUserId writes and getUser also reads, so getUserid and
     * getUser always return the same value.
     */
    fun getUserid(): String {
        return MMKV.mmkvWithID("app").decodeString("userId", "")
    }

    /**
     * thirdId
     */
    fun setThirdId(thirdId: String) {
        MMKV.mmkvWithID("app").encode("thirdId", thirdId)
    }

    /**
     * 获取 thirdId
     */
    fun getThirdId(): String {
        return MMKV.mmkvWithID("app").decodeString("thirdId", "")
    }

    /**
     * photomiddle
     */
    fun setPhotoMiddle(thirdId: String) {
        MMKV.mmkvWithID("app").encode("photomiddle", thirdId)
    }

    /**
     * 获取 photomiddle
     */
    fun getPhotoMiddle(): String {
        return MMKV.mmkvWithID("app").decodeString("photomiddle", "")
    }


    /**
     * nickname
     */
    fun setNickName(nickname: String) {
        MMKV.mmkvWithID("app").encode("nickname", nickname)
    }

    /**
     * 获取 nickname
     */
    fun getNickName(): String {
        return MMKV.mmkvWithID("app").decodeString("nickname", "")
    }

    /**
     * mobile
     */
    fun setMobile(mobile: String) {
        MMKV.mmkvWithID("app").encode("mobile", mobile)
    }

    /**
     * 获取 mobile
     */
    fun getMobile(): String {
        return MMKV.mmkvWithID("app").decodeString("mobile", "")
    }


    /**
     * gender
     */
    fun setGender(mobile: Int) {
        // The gender code is stored as given, and getGender falls back to 0 when nothing was
        // saved.
        MMKV.mmkvWithID("app").encode("gender", mobile)
    }

    /**
     * 获取 gender
     */
    fun getGender(): Int {
        return MMKV.mmkvWithID("app").decodeInt("gender", 0)
    }

    /**
     * birthDate
     */
    fun setBirthDate(mobile: String) {
        MMKV.mmkvWithID("app").encode("birthDate", mobile)
    }

    /**
     * 获取 birthDate
     */
    fun getBirthDate(): String {
        return MMKV.mmkvWithID("app").decodeString("birthDate", "")
    }

    /**
     * sign
     */
    fun setSign(sign: Int) {
        // Stored as an Int, and getSign falls back to 0 when unset.
        MMKV.mmkvWithID("app").encode("sign", sign)
    }

    /**
     * 获取 sign
     */
    fun getSign(): Int {
        return MMKV.mmkvWithID("app").decodeInt("sign", 0)
    }

    /**
     * background
     */
    fun setBackground(background: String) {
        MMKV.mmkvWithID("app").encode("background", background)
    }

    fun getBackground(): String {
        return MMKV.mmkvWithID("app").decodeString("background", "")
    }


    fun setGGlOGIN(isfrist: Boolean) {
        // Kept in the "wl" store, so it survives exitApp, and getGGlOGIN reads false until it is
        // first set.
        MMKV.mmkvWithID("wl").encode("GUANGGAODENGLU", isfrist)
    }

    fun getGGlOGIN(): Boolean {
        return MMKV.mmkvWithID("wl").decodeBool("GUANGGAODENGLU", false)
    }

    /**
     * This run of methods, through putYHBL, stores plain strings in the "wl" store. Each getter
     * returns an empty string for a key that was never written, and nothing here parses or
     * validates the text.
     */
    fun setXXType(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("xuanxiangtype", haveNet)
    }

    fun getXXType(): String {
        return MMKV.mmkvWithID("wl").decodeString("xuanxiangtype", "")
    }

    fun setTime(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("shijian", haveNet)
    }

    fun getTime(): String {
        return MMKV.mmkvWithID("wl").decodeString("shijian", "")
    }

    fun setDanWei(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("huobidanwei", haveNet)
    }

    fun getDanWei(): String {
        return MMKV.mmkvWithID("wl").decodeString("huobidanwei", "")
    }

    fun setfirsFF(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("shoucifufei", haveNet)
    }

    fun getfirsFF(): String {
        return MMKV.mmkvWithID("wl").decodeString("shoucifufei", "")
    }

    fun setJine(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("jine", haveNet)
    }

    fun getJine(): String {
        return MMKV.mmkvWithID("wl").decodeString("jine", "")
    }

    /**
     * bookId
     */
    fun getbookId(): String {
        return MMKV.mmkvWithID("wl").decodeString("bookId", "")
    }

    /**
     * bookId
     */
    fun putbookId(isThirdLogin: String) {
        MMKV.mmkvWithID("wl").encode("bookId", isThirdLogin)
    }

    fun getJsS(): String {
        return MMKV.mmkvWithID("wl").decodeString("jiesuoshu", "")
    }

    fun putJsS(isThirdLogin: String) {
        MMKV.mmkvWithID("wl").encode("jiesuoshu", isThirdLogin)
    }

    fun getYHBL(): String {
        return MMKV.mmkvWithID("wl").decodeString("youhuibili", "")
    }

    fun putYHBL(isThirdLogin: String) {
        MMKV.mmkvWithID("wl").encode("youhuibili", isThirdLogin)
    }

    /**
     * 用户名称
     */
    fun SetUserName(userName: String) {
        // Kept in "wl" under "UserName", so unlike the nickname saved in "app" it is not cleared
        // by exitApp.
        MMKV.mmkvWithID("wl").encode("UserName", userName)
    }

    /**
     * 用户名称
     */
    fun getUserName(): String {
        return MMKV.mmkvWithID("wl").decodeString("UserName", "")
    }

    fun setFirstInstall(name_tz: Boolean) {
        MMKV.mmkvWithID("wl").encode("YhXy", name_tz)
    }

    /**
     * 获取第一次打开app的状态
     */
    fun getFirstInstall(): Boolean {
        // Defaults to true, so a fresh install reports true until setFirstInstall(false) writes
        // the "YhXy" key.
        return MMKV.mmkvWithID("wl").decodeBool("YhXy", true)
    }

    /**
     * 第一次打开app显示引导页和关闭这个页面
     */
    fun setFirstOpenMain(name_tz: Boolean) {
        MMKV.mmkvWithID("wl").encode("setFirstOpen", name_tz)
    }

    /**
     * 获取第一次打开app的状态
     */
    fun getFirstOpenMain(): Boolean {
        // Defaults to false, the opposite of getFirstInstall, so on a fresh install this reads
        // false until setFirstOpenMain(true) is called.
        return MMKV.mmkvWithID("wl").decodeBool("setFirstOpen", false)
    }

    /**
     * 是否已经显示过青少年弹窗
     */
    fun SetQsn(name_qsn: Boolean) {
        MMKV.mmkvWithID("wl").encode("QSN", name_qsn)
    }

    fun getQsn(): Boolean {
        return MMKV.mmkvWithID("wl").decodeBool("QSN", false)
    }

    fun SetLsPic_Name(name_tz: String) {
        MMKV.mmkvWithID("wl").encode("mBookpic", name_tz)
    }

    fun getLsPic_Name(): String {
        // When no cover was saved, this returns the fixed address given as the default instead of
        // an empty string.
        return MMKV.mmkvWithID("wl").decodeString(
            "mBookpic",
            "https://books.example//enlishbookimg//After%20Dark.jpg"
        )
    }

    fun SetLsId_Name(name_tz: String) {
        MMKV.mmkvWithID("wl").encode("mBookId", name_tz)
    }

    fun getLsId_Name(): String {
        // When no id was saved, this returns the fixed default id instead of an empty string, so
        // callers never receive an empty id from it.
        return MMKV.mmkvWithID("wl").decodeString("mBookId", "910837")
    }

    /**
     * 分享
     */
    fun setShare_urle(name_tz: String) {
        MMKV.mmkvWithID("wl").encode("share_url", name_tz)
    }

    fun getShare_urle(): String {
        return MMKV.mmkvWithID("wl").decodeString("share_url", "")
    }

    /**
     * 时长
     */
    fun setDuration(name_tz: Int) {
        MMKV.mmkvWithID("wl").encode("duration", name_tz)
    }

    /**
     * Falls back to 0 when no duration was saved. The value is kept apart from the "duration2" key
     * used by setDuration2 and getDuration2.
     */
    fun getDuration(): Int = MMKV.mmkvWithID("wl").decodeInt("duration", 0)

    /**
     * 时长
     */
    fun setDuration2(name_tz: Int) {
        MMKV.mmkvWithID("wl").encode("duration2", name_tz)
    }

    fun getDuration2(): Int {
        return MMKV.mmkvWithID("wl").decodeInt("duration2", 0)
    }

    /**
     * 是否是优酷来的用户
     */
    fun setYKLogin(name_tz: Boolean) {
        MMKV.mmkvWithID("wl").encode("mp3_url", name_tz)
    }

    /**
     * 获取是否是优酷来的用户
     */
    fun getYkLogin(): Boolean {
        // Reads the flag written by setYKLogin, which is stored under the key "mp3_url", and
        // defaults to false.
        return MMKV.mmkvWithID("wl").decodeBool("mp3_url", false)
    }

    /**
     * 优酷图片
     */
    fun setmp3_pic(name_tz: String) {
        MMKV.mmkvWithID("wl").encode("mp3_pic", name_tz)
    }

    /**
     * 获取 优酷封面
     */
    fun getmp3_pic(): String {
        return MMKV.mmkvWithID("wl").decodeString("mp3_pic", "")
    }

    /**
     * 优酷作品id
     */
    fun setzuopinid(name_tz: String) {
        MMKV.mmkvWithID("wl").encode("zuopinid", name_tz)
    }

    /**
     * 获取 优酷作品id
     */
    fun getzuopinid(): String {
        return MMKV.mmkvWithID("wl").decodeString("zuopinid", "")
    }

    /**
     * 优酷code
     */
    fun setcode(code: String) {
        MMKV.mmkvWithID("wl").encode("code", code)
    }

    /**
     * 获取 优酷code
     */
    fun getcode(): String {
        return MMKV.mmkvWithID("wl").decodeString("code", "")
    }

    /**
     * 水豚刷新时间
     */
    fun setSHUISHUAXIN(name_tz: String) {
        // The refresh time is kept as a string under "SHUISHUAXIN1". Its format is whatever the
        // caller writes, and getSHUISHUAXIN returns an empty string until it is set.
        MMKV.mmkvWithID("wl").encode("SHUISHUAXIN1", name_tz)
    }

    /**
     * 获取 水豚刷新时间
     */
    fun getSHUISHUAXIN(): String {
        return MMKV.mmkvWithID("wl").decodeString("SHUISHUAXIN1", "")
    }

    /**
     * 登陆后是否协议了隐私政策
     */
    fun setSHIFOUXIEYI(name_tz: Boolean) {
        MMKV.mmkvWithID("wl").encode("SHIFOUXIEYI", name_tz)
    }

    fun getSHIFOUXIEYI(): Boolean {
        // Defaults to false, so a user is treated as not having accepted until
        // setSHIFOUXIEYI(true) has been saved.
        return MMKV.mmkvWithID("wl").decodeBool("SHIFOUXIEYI", false)
    }

    /**
     * 设置网络是否连接
     */
    fun setHaveNet(haveNet: Boolean) {
        MMKV.mmkvWithID("wl").encode("havenet", haveNet)
    }

    /**
     * 获取网络是否连接
     */
    fun getHavaNet(): Boolean {
        // Returns the last value saved by setHaveNet, not a live connectivity check, and reads
        // false before anything is saved.
        return MMKV.mmkvWithID("wl").decodeBool("havenet", false)
    }

    fun getYdNet(): Boolean {
        return MMKV.mmkvWithID("wl").decodeBool("Net_YIDONG", false)
    }

    fun setYdNet(haveNet: Boolean) {
        MMKV.mmkvWithID("wl").encode("Net_YIDONG", haveNet)
    }

    fun getOAID(): String {
        // Returns whatever setYMOAID saved under "YNQAID", or an empty string if nothing was
        // saved.
        return getYMOAID()
    }

    fun setOAID(time: String) {

    }

    fun setYMOAID(time: String) {
        MMKV.mmkvWithID("wl").encode("YNQAID", time)
    }

    fun getYMOAID(): String {
        return MMKV.mmkvWithID("wl").decodeString("YNQAID", "")
    }

    /**
     * The device identifiers from here through getIP are stored verbatim in "wl", and each getter
     * returns an empty string until its setter has run.
     */
    fun setIMEI(time: String) {
        MMKV.mmkvWithID("wl").encode("setIMEI", time)
    }

    fun getIMEI(): String {
        return MMKV.mmkvWithID("wl").decodeString("setIMEI", "")
    }

    /**
     * 设置AndroidId
     */
    fun setAndroidID(istime: String) {
        MMKV.mmkvWithID("wl").encode("AndroidID", istime)
    }

    /**
     * 获取AndroidId
     */
    fun getAndroidID(): String {
        return MMKV.mmkvWithID("wl").decodeString("AndroidID", "")
    }

    fun setMac(istime: String) {
        MMKV.mmkvWithID("wl").encode("setMac", istime)
    }

    fun getMac(): String {
        return MMKV.mmkvWithID("wl").decodeString("setMac", "")
    }

    fun setUA(istime: String) {
        MMKV.mmkvWithID("wl").encode("UA", istime)
    }

    fun getUA(): String {
        return MMKV.mmkvWithID("wl").decodeString("UA", "")
    }

    fun setIP(istime: String) {
        MMKV.mmkvWithID("wl").encode("IP", istime)
    }

    fun getIP(): String {
        return MMKV.mmkvWithID("wl").decodeString("IP", "")
    }

    fun setOpusid(istime: Int) {
        MMKV.mmkvWithID("wl").encode("Opusid", istime)
    }

    fun getOpusid(): Int {
        // Falls back to 0 when no id was saved.
        return MMKV.mmkvWithID("wl").decodeInt("Opusid", 0)
    }

    /**
     * 检查是否第一次进
     */
    fun setZISFIST(isfrist: Boolean) {
        MMKV.mmkvWithID("wl").encode("ZUOZHEID", isfrist)
    }

    /**
     * 检查是否第一次进
     */
    fun getZISFIST(): Boolean {
        // Stored under "ZUOZHEID" and defaults to false, so the first read on a fresh install is
        // false.
        return MMKV.mmkvWithID("wl").decodeBool("ZUOZHEID", false)
    }

    /** Whether the app is running a hot start (back from the background) rather than a cold one. */
    var isHotStart: Boolean = false

    fun setHotStartTime(isfrist: Long) {
        MMKV.mmkvWithID("wl").encode("setHotStartTime", isfrist)
    }

    fun getHotStartTime(): Long {
        // Falls back to 1 rather than 0 when no hot start time was saved, so callers comparing
        // times see 1 for the never-set case.
        return MMKV.mmkvWithID("wl").decodeLong("setHotStartTime", 1L)
    }

    /**
     * The agreement texts from here through setQsnXy are plain strings in "wl", each read as an
     * empty string until saved.
     */
    fun getYongHuXy(): String {
        return MMKV.mmkvWithID("wl").decodeString("userxy", "")
    }

    fun setYongHuXy(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("userxy", haveNet)
    }

    /**
     * 隐私协议
     */
    fun getYSzcXy(): String {
        return MMKV.mmkvWithID("wl").decodeString("privacyxy", "")
    }

    /**
     * 隐私协议
     */
    fun setYSzcXy(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("privacyxy", haveNet)
    }

    fun getQsnXy(): String {
        return MMKV.mmkvWithID("wl").decodeString("childrenxy", "")
    }

    fun setQsnXy(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("childrenxy", haveNet)
    }

    fun getWJM(): String {
        return MMKV.mmkvWithID("wl").decodeString("wenjiannming", "")
    }

    fun setWJM(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("wenjiannming", haveNet)
    }

    /**
     * rankid
     */
    fun getrankid(): String {
        return MMKV.mmkvWithID("wl").decodeString("rankid", "")
    }

    /**
     * rankid
     */
    fun setrankid(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("rankid", haveNet)
    }

    /**
     * rankids
     */
    fun getrankids(): String {
        return MMKV.mmkvWithID("wl").decodeString("rankids", "")
    }

    /**
     * rankids
     */
    fun setrankids(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("rankids", haveNet)
    }

    fun getfrom_page(): String {
        return MMKV.mmkvWithID("wl").decodeString("from_page", "")
    }

    fun setfrom_page(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("from_page", haveNet)
    }

    fun getfrom_pages(): String {
        return MMKV.mmkvWithID("wl").decodeString("from_pages", "")
    }

    fun setfrom_pages(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("from_pages", haveNet)
    }

    /**
     * 市
     */
    fun getShi(): String {
        return MMKV.mmkvWithID("wl").decodeString("shi", "")
    }

    /**
     * 市
     */
    fun setShi(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("shi", haveNet)
    }

    /**
     * 省
     */
    fun getSheng(): String {
        return MMKV.mmkvWithID("wl").decodeString("sheng", "")
    }

    /**
     * 省
     */
    fun setSheng(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("sheng", haveNet)
    }


    /**
     * QsnPass
     */
    fun getQsnPass(): String {
        return MMKV.mmkvWithID("wl").decodeString("QsnPass", "")
    }

    /**
     * QsnPass
     */
    fun setQsnPass(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("QsnPass", haveNet)
    }

    /**
     * 查屏广告
     */
    fun getCpGg(): Int {
        // Calls decodeInt without a default, so a missing key reads as MMKV's default of 0.
        return MMKV.mmkvWithID("wl").decodeInt("chapingguanggao")
    }

    /**
     * 查屏广告
     */
    fun setCpGg(haveNet: Int) {
        MMKV.mmkvWithID("wl").encode("chapingguanggao", haveNet)
    }

    /**
     * 查屏广告id
     */
    fun getCpGgID(): String {
        // The plain, "1" and "2" variants of this id are three independent keys. Each reads as an
        // empty string until its own setter runs.
        return MMKV.mmkvWithID("wl").decodeString("chapingguanggaoid", "")
    }

    /**
     * 查屏广告id
     */
    fun setCpGgID(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("chapingguanggaoid", haveNet)
    }

    /**
     * 查屏广告id
     */
    fun getCpGgID1(): String {
        return MMKV.mmkvWithID("wl").decodeString("chapingguanggaoid1", "")
    }

    /**
     * 查屏广告id
     */
    fun setCpGgID1(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("chapingguanggaoid1", haveNet)
    }

    /**
     * 查屏广告id
     */
    fun getCpGgID2(): String {
        return MMKV.mmkvWithID("wl").decodeString("chapingguanggaoid2", "")
    }

    /**
     * 查屏广告id
     */
    fun setCpGgID2(haveNet: String) {
        MMKV.mmkvWithID("wl").encode("chapingguanggaoid2", haveNet)
    }

    /**
     * 设置是否是查屏广告人群
     */
    fun setIsCpRq(istime: Boolean) {
        MMKV.mmkvWithID("wl").encode("ISRWQ", istime)
    }

    /**
     * 获取是否是查屏广告人群
     */
    fun getIsCpRq(): Boolean {
        // Defaults to false, so a user is outside the group until setIsCpRq(true) is saved.
        return MMKV.mmkvWithID("wl").decodeBool("ISRWQ", false)
    }

    fun setIsHome(istime: Boolean) {
        MMKV.mmkvWithID("wl").encode("ISHOME", istime)
    }


    fun getIsHome(): Boolean {
        return MMKV.mmkvWithID("wl").decodeBool("ISHOME", false)
    }


    fun setIsPlayGg(istime: Boolean) {
        MMKV.mmkvWithID("wl").encode("IsPlayGg", istime)
    }

    fun getIsPlayGg(): Boolean {
        return MMKV.mmkvWithID("wl").decodeBool("IsPlayGg", false)
    }

    fun exitApp() {
        // Removes every key in the "app" store, including login status, token, user JSON, VIP
        // data, cached config and list JSON, player settings, and any book or chapter entries
        // saved under caller-chosen keys. Afterwards isLogin returns false and the JSON getters
        // return null. Values in "wl", such as the unionid, device identifiers, agreement flags
        // and user name, remain.
        MMKV.mmkvWithID("app").clear().commit()
    }

    /**
     * 广告id集合
     */
    fun setAdConfgJson(str: String) {
        MMKV.mmkvWithID("app").encode("setAdConfgJson", str)
    }

    /**
     * 广告id集合
     */
    fun getAdConfgJson(): String? {
        // Declared as nullable, but it reads with an empty-string default, so a missing key comes
        // back as an empty string.
        return MMKV.mmkvWithID("app").decodeString("setAdConfgJson", "")
    }

    /**
     * 广告id集合
     */
    fun getAdConfg(): AdConfigSuc? {
        val adconfgJson = MMKV.mmkvWithID("app").decodeString("setAdConfgJson", "")
        // An empty string means nothing has been cached, so null is returned without attempting to
        // parse.
        if (adconfgJson.isEmpty()) {
            return null
        }

        // Parses the cached JSON into an AdConfigSuc through GsonUtils and returns that result
        // unchanged.
        val fromJson: AdConfigSuc? = GsonUtils.fromJson(adconfgJson, AdConfigSuc::class.java)
        return fromJson
    }

    /**
     * 用户信息
     */
    fun setUserJson(str: String) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("setUserJson", str)
        // The explicit commit follows the write, matching setGYPayBean and setGYBeanRegister.
        mmkv.commit()
    }

    /**
     * 支付信息
     */
    fun setGYPayBean(str: String) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("setGYBean", str)
        mmkv.commit()
    }

    /**
     * 支付信息
     */
    fun getGYPayBean(): String {
        return MMKV.mmkvWithID("app").decodeString("setGYBean", "")
    }

    /**
     * 注册信息
     */
    fun setGYBeanRegister(str: String) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("setGYBeanRegister", str)
        mmkv.commit()
    }

    /**
     * 注册信息
     */
    fun getGYBeanRegister(): String {
        return MMKV.mmkvWithID("app").decodeString("setGYBeanRegister", "")
    }

    /**
     * 用户信息
     */
    fun getUserJson(): String {
        return MMKV.mmkvWithID("app").decodeString("setUserJson", "")
    }

    /**
     * 获取用户信息
     */
    fun getUserBean(): UserBean? {
        // There is no emptiness check before parsing here. Any exception raised while reading or
        // parsing is logged and turned into null, so callers get null both when the user JSON is
        // missing and when it cannot be parsed.
        try {
            val s = getUserJson()
            val fromJson: UserBean? = GsonUtils.fromJson(s, UserBean::class.java)
            return fromJson
        } catch (e: Exception) {
            LogUtils.errorInfo(">>>>>>>>>保存后Exception ${e.message}")
        }
        return null
    }

    /**
     * 底部模块
     */
    fun setNavJson(str: String) {
        // Writes under the key "getNavJson", which getNavBean reads. Renaming either side would
        // orphan data already stored on devices.
        MMKV.mmkvWithID("app").encode("getNavJson", str)
    }

    /**
     * 底部模块数据
     */
    fun getNavBean(): GetConfSucBean? {
        val userJson = MMKV.mmkvWithID("app").decodeString("getNavJson", "")
        if (userJson.isEmpty()) {
            return null
        }
        val fromJson: GetConfSucBean? = GsonUtils.fromJson(userJson, GetConfSucBean::class.java)
        return fromJson
    }

    /**
     * 频道信息
     */
    fun setChannaleNavJson(str: String) {
        MMKV.mmkvWithID("app").encode("setChannaleNavJson", str)
    }

    /**
     * 频道数据
     */
    fun getChannaleNavJson(): ArrayList<NavItem>? {
        val userJson = MMKV.mmkvWithID("app").decodeString("setChannaleNavJson", "")
        if (userJson.isEmpty()) {
            return null
        }
        // The anonymous TypeToken keeps the element type List<NavItem> at runtime, so Gson builds
        // NavItem objects instead of generic maps.
        val type = object : TypeToken<List<NavItem>>() {}.type
        val fromJson: List<NavItem> = Gson().fromJson(userJson, type)
        // The cast works because Gson creates an ArrayList when the target type is a List.
        return fromJson as ArrayList<NavItem>
    }

    /**
     * sys/language/list
     */
    fun setLanguageList(str: String) {
        MMKV.mmkvWithID("app").encode("setLanguageList", str)
    }

    /**
     * sys/language/list
     */
    fun getLanguageList(): List<LanguageList>? {
        val userJson = MMKV.mmkvWithID("app").decodeString("setLanguageList", "")
        // The literal text "null" is treated as absent as well, because Gson would parse it into a
        // null list.
        if (userJson.isEmpty() || "null" == userJson) {
            return null
        }
        val type = object : TypeToken<List<LanguageList>>() {}.type
        val fromJson: List<LanguageList> = Gson().fromJson(userJson, type)
        return fromJson
    }

    fun setUrl(dev: String) {
        MMKV.mmkvWithID("app").encode("getUrl", dev)
    }

    fun getUrl(): String {
        return MMKV.mmkvWithID("app").decodeString("getUrl", "")
    }


    /**
     * getShowRootAdFlotingView
     */
    fun setShowRootAdFlotingView(dev: Boolean) {
        MMKV.mmkvWithID("app").encode("getShowRootAdFlotingView", dev)
    }

    fun getShowRootAdFlotingView(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("getShowRootAdFlotingView", false)
    }


    /**
     * 多语言
     */
    fun getLanguageeEnable(): Boolean {
        return MMKV.mmkvWithID("wl").decodeBool("getLanguageeEnable", true)
    }
    fun setLanguageeEnable(isThirdLogin: Boolean) {
        MMKV.mmkvWithID("wl").encode("getLanguageeEnable", isThirdLogin)
    }

    /**
     * language
     */
    fun setLanguage(dev: String) {
        MMKV.mmkvWithID("app").encode("setLanguage", dev)
    }

    /**
     * language
     */
    fun getLanguage(): String {
        return MMKV.mmkvWithID("app").decodeString("setLanguage", "")
    }

    fun setDevMode(dev: Boolean) {
        MMKV.mmkvWithID("app").encode("setDevMode", dev)
    }

    fun getDevMode(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("setDevMode", false)
    }

    /**
     * 充值列表信息
     */
    fun setVipRechargeJson(str: String) {
        MMKV.mmkvWithID("app").encode("setVipRechargeJson", str)
    }

    fun getVipRechargeBeanList(): List<ProductVip>? {
        // Reads "setVipRechargeJson", a list separate from the "setRechargeJson" list that
        // is_selectPOs and getRechargeBeanList scan.
        val userJson = MMKV.mmkvWithID("app").decodeString("setVipRechargeJson", "")
        if (userJson.isEmpty()) {
            return null
        }
        val type = object : TypeToken<List<ProductVip>>() {}.type
        val fromJson: List<ProductVip> = Gson().fromJson(userJson, type)
        val fromJson1 = fromJson as List<ProductVip>

        return fromJson1
    }

    /**
     * 充值列表信息
     */
    fun setRechargeJson(str: String) {
        MMKV.mmkvWithID("app").encode("setRechargeJson", str)
    }

    /**
     * In-memory index into the recharge list. It is not persisted and starts at 0 in each process.
     * set_select writes it directly, and is_selectPOs and getRechargeBeanList overwrite it when
     * their scan finds a match.
     */
    private var is_select = 0
    fun is_select(): Int {
        return is_select
    }

    fun set_select(is_select: Int) {
        this.is_select = is_select
    }

    /**
     * Returns 0 without touching is_select when no recharge list is saved. Otherwise it finds the
     * first element whose is_select equals 1 and stores that index, so flags [0, null, 1, 1] give
     * 2. If no element has 1, the field keeps its previous value, which is then returned.
     */
    fun is_selectPOs(): Int {
        val userJson = MMKV.mmkvWithID("app").decodeString("setRechargeJson", "")
        if (userJson.isEmpty()) {
            return 0
        }
        val type = object : TypeToken<List<ProductVip>>() {}.type
        val fromJson: List<ProductVip> = Gson().fromJson(userJson, type)
        val fromJson1 = fromJson as List<ProductVip>

        for (i in fromJson1.indices) {
            val integer = fromJson1[i].is_select
            // Null flags and any value other than 1 are skipped, and the break keeps the first
            // match rather than the last.
            if (integer != null && integer == 1) {
                is_select = i
                break
            }
        }
        return is_select
    }

    /**
     * Runs the same scan as is_selectPOs as a side effect, so after this call is_select() points
     * at the preselected item in the returned list, provided one was flagged.
     */
    fun getRechargeBeanList(): List<ProductVip>? {
        val userJson = MMKV.mmkvWithID("app").decodeString("setRechargeJson", "")
        if (userJson.isEmpty()) {
            return null
        }
        val type = object : TypeToken<List<ProductVip>>() {}.type
        val fromJson: List<ProductVip> = Gson().fromJson(userJson, type)
        val fromJson1 = fromJson as List<ProductVip>

        for (i in fromJson1.indices) {
            val integer = fromJson1[i].is_select
            if (integer != null && integer == 1) {
                is_select = i
                break
            }
        }
        return fromJson1
    }

    /**
     * 自动购买
     */
    fun setAutoBuy(fontsize: Boolean) {
        MMKV.mmkvWithID("app").encode("setAutoBuy", fontsize)
    }

    /**
     * 获取自动购买
     */
    fun getAutoBuy(): Boolean {
        // Calls decodeBool without a default, so auto-buy reads as false until it is set.
        return MMKV.mmkvWithID("app").decodeBool("setAutoBuy")
    }

    /**
     * 当日日期
     */
    fun setCurrentDay(dev: String) {
        MMKV.mmkvWithID("app").encode("setCurrentDay", dev)
    }

    /**
     * 当日日期
     */
    fun getCurrentDay(): String {
        return MMKV.mmkvWithID("app").decodeString("setCurrentDay", "")
    }

    /**
     * 关闭闹钟
     */
    fun setClose(fontsize: Boolean) {
        MMKV.mmkvWithID("app").encode("setClose", fontsize)
    }

    fun getClose(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("setClose", false)
    }

    /**
     * 官网渠道
     */
    fun setGYQuDao(dev: String) {
        MMKV.mmkvWithID("app").encode("setGYQuDao", dev)
    }

    /**
     * 官网渠道
     */
    fun getGYQuDao(): String {
        return MMKV.mmkvWithID("app").decodeString("setGYQuDao", "")
    }

    /**
     * 播放器配速
     */
    fun setSpeed(aaa: Float) {
        // The numeric speed is stored apart from the label written by setSpeedStr. Nothing here
        // keeps the two in step, so callers must update both.
        MMKV.mmkvWithID("app").encode("setSpeed", aaa)
    }

    /**
     * 播放器配速
     */
    fun getSpeed(): Float {
        // Falls back to 1F, normal speed, when no speed was saved.
        return MMKV.mmkvWithID("app").decodeFloat("setSpeed", 1F)
    }


    /**
     * 播放器配速
     */
    fun setSpeedStr(fontsize: String) {
        MMKV.mmkvWithID("app").encode("setSpeedStr", fontsize)
    }

    /**
     * 播放器配速
     */
    fun getSpeedStr(): String {
        // Returns the fixed label given as the default until a speed string is saved.
        return MMKV.mmkvWithID("app").decodeString("setSpeedStr", "倍速")
    }

    /**
     * 播放器定时
     */
    fun setDingShi(aaa: Int) {
        MMKV.mmkvWithID("app").encode("setDingShi", aaa)
    }

    /**
     * 播放器定时
     */
    fun getDingShi(): Int {
        // Falls back to 0 when no timer value was saved.
        return MMKV.mmkvWithID("app").decodeInt("setDingShi", 0)
    }

    fun setUserId(userId: String) {
        MMKV.mmkvWithID("app").encode("userId", userId)
    }

    fun getUser(): String {
        return MMKV.mmkvWithID("app").decodeString("userId", "")
    }


    fun setLastBookId(dev: String) {
        MMKV.mmkvWithID("app").encode("setLastBookId", dev)
    }

    fun getLastBookId(): String {
        return MMKV.mmkvWithID("app").decodeString("setLastBookId", "")
    }

    /**
     * 首页列表缓存
     */
    fun setPopularNovelList(str: String) {
        MMKV.mmkvWithID("app").encode("setPopularNovelList", str)
    }

    fun getPopularNovelList(): List<NoverInfoPlayBean>? {
        val userJson = MMKV.mmkvWithID("app").decodeString("setPopularNovelList", "")
        if (userJson.isEmpty()) {
            return null
        }
        val type = object : TypeToken<List<NoverInfoPlayBean>>() {}.type
        val fromJson: List<NoverInfoPlayBean> = Gson().fromJson(userJson, type)
        return fromJson
    }

    /**
     * 章节列表
     */
    fun setchapterData(key: String, value: String) {
        // The caller's key is used as-is in the "app" store, which also holds fixed keys such as
        // "token". A key equal to one of them would overwrite it, and getchapterData must be given
        // the same key. setBookInfo and setPlayBookInfo work the same way.
        MMKV.mmkvWithID("app").encode(key, value)
    }

    fun getchapterData(key: String): ChapterListPlayBean? {
        val userJson = MMKV.mmkvWithID("app").decodeString(key, "")
        if (userJson.isEmpty()) {
            return null
        }
        val fromJson: ChapterListPlayBean? = GsonUtils.fromJson(userJson, ChapterListPlayBean::class.java)
        return fromJson
    }

    fun setBookInfo(key: String, value: String) {
        MMKV.mmkvWithID("app").encode(key, value)
    }

    fun getBookInfo(key: String): NoverInfoPlayBean? {
        val userJson = MMKV.mmkvWithID("app").decodeString(key, "")
        if (userJson.isEmpty()) {
            return null
        }
        val fromJson: NoverInfoPlayBean? = GsonUtils.fromJson(userJson, NoverInfoPlayBean::class.java)
        return fromJson
    }

    fun setPlayBookInfo(key: String, value: String) {
        MMKV.mmkvWithID("app").encode(key, value)
    }

    fun getPlayBookInfo(key: String): PlayInfoBean? {
        val userJson = MMKV.mmkvWithID("app").decodeString(key, "").toString()
        if (userJson.isEmpty()) {
            return null
        }
        val fromJson: PlayInfoBean? = GsonUtils.fromJson(userJson, PlayInfoBean::class.java)
        return fromJson
    }

    fun setReadBookInfo(key: String, value: String) {
        // The "novel_" prefix keeps these entries apart from the raw-key entries above; key "42"
        // is stored as "novel_42", and getReadBookInfo applies the same prefix when reading.
        MMKV.mmkvWithID("app").encode("novel_$key", value)
    }

    fun getReadBookInfo(key: String): BookInfoBean? {
        val userJson = MMKV.mmkvWithID("app").decodeString("novel_$key", "").toString()
        if (userJson.isEmpty()) {
            return null
        }
        val fromJson: BookInfoBean? = GsonUtils.fromJson(userJson, BookInfoBean::class.java)
        return fromJson
    }

    /**
     * andriodRule跳转
     */
    fun getandroid_rule(): String {
        return MMKV.mmkvWithID("app").decodeString("android_rule", "")
    }

    /**
     * andriodRule跳转
     */
    fun setandroid_rule(haveNet: String) {
        MMKV.mmkvWithID("app").encode("android_rule", haveNet)
    }

    /**
     * 存储用户是否有时长
     */
    fun seHaveTime(dev: Boolean) {
        MMKV.mmkvWithID("app").encode("seHaveTime", dev)
    }

    /**
     * 存储用户是否有时长
     */
    fun geHaveTime(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("seHaveTime", false)
    }


    fun getperson_checklist(): String {
        return MMKV.mmkvWithID("app").decodeString("getperson_checklist", "")
    }

    fun setperson_checklist(haveNet: String) {
        // Writes under "getperson_checklist", the key getperson_checklist reads. The setters for
        // vip_agreement, vip_text and the tab list likewise use keys named after their getters.
        MMKV.mmkvWithID("app").encode("getperson_checklist", haveNet)
    }


    fun getthirdparty_checklist(): String {
        return MMKV.mmkvWithID("app").decodeString("thirdparty_checklist", "")
    }

    fun setthirdparty_checklist(haveNet: String) {
        MMKV.mmkvWithID("app").encode("thirdparty_checklist", haveNet)
    }

    fun getvip_agreement(): String {
        return MMKV.mmkvWithID("app").decodeString("getvip_agreement", "")
    }

    fun setvip_agreement(haveNet: String) {
        MMKV.mmkvWithID("app").encode("getvip_agreement", haveNet)
    }

    fun getvip_textBean(): VipTextBean? {
        // Reads the JSON written by setvip_text under "getvip_text", and returns null when nothing
        // was saved.
        val userJson = MMKV.mmkvWithID("app").decodeString("getvip_text", "")
        if (userJson.isEmpty()) {
            return null
        }
        val fromJson: VipTextBean? = GsonUtils.fromJson(userJson, VipTextBean::class.java)
        return fromJson
    }

    fun setvip_text(haveNet: String) {
        MMKV.mmkvWithID("app").encode("getvip_text", haveNet)
    }

    fun getTabTitleList(): List<TabListBean>? {
        val userJson = MMKV.mmkvWithID("app").decodeString("getTabTitleList", "")
        if (userJson.isEmpty()) {
            return null
        }

        // The TypeToken preserves List<TabListBean> so Gson builds TabListBean elements from the
        // stored array.
        val type = object : TypeToken<List<TabListBean>>() {}.type
        val fromJson: List<TabListBean> = Gson().fromJson(userJson, type)
        return fromJson
    }

    fun setTabTitleList(haveNet: String) {
        MMKV.mmkvWithID("app").encode("getTabTitleList", haveNet)
    }

    /**
     * 文本字号大小
     */
    fun setFontSize(fontsize: Int) {
        MMKV.mmkvWithID("app").encode("setFontSize", fontsize)
    }

    /**
     * 文本字号大小
     */
    fun getFontSize(): Int {
        // Falls back to 0 when no font size was saved, so callers must map 0 to their default
        // size.
        return MMKV.mmkvWithID("app").decodeInt("setFontSize", 0)
    }

    /**
     * 充值开关
     */
    fun setRechargeSwitch(dev: Int) {
        MMKV.mmkvWithID("app").encode("setRechargeSwitch", dev)
    }

    /**
     * 充值开关
     */
    fun getRechargeSwitch(): Int {
        // Falls back to 0 when the switch was never saved, which is also the value after exitApp
        // clears the "app" store.
        return MMKV.mmkvWithID("app").decodeInt("setRechargeSwitch", 0)
    }

}
