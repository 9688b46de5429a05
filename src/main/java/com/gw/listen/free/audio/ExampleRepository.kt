/*
 * Builds the request parameters for chapter playback, listening-history and page-statistics calls
 * and passes them to the interface returned by getRequestAddress. Each call starts from
 * getCommonParams, which adds a device identifier and device fields, then adds its own fields and
 * signs the map with putSign. The maps are TreeMaps, so entries stay sorted by key. putSign must
 * run after every field that the signature should cover is already in the map.
 */
package com.gw.listen.free.audio

import android.content.Context
import com.gw.listen.free.AppApplication
import com.gw.listen.free.base.net.getRequestAddress
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.ChapterInfoPlayBean
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.DateUtil
import com.gw.listen.free.utils.Md5Util
import com.gw.listen.free.utils.RandomUntil
import com.gw.listen.free.utils.StringUtils
import com.lib.common.util.NetworkUtil
import java.util.TreeMap

class ExampleRepository {

    suspend fun GetCurrentChapterByCid1(
        novelid: String, cid: String
    ): ChapterInfoPlayBean {
        val mapParam = getCommonParams()
        mapParam["novelid"] = novelid
        mapParam["cid"] = cid
        return getRequestAddress().GetChapterByCid1(putSign(mapParam))
    }

    suspend fun AddListenNovelHistory(
        novelid: String, cid: String,listentime: String,
        readrate: String
    ): BaseBean {
        val mapParam = getCommonParams()
        mapParam["novelid"] = novelid
        mapParam["cid"] = cid
        mapParam["listentime"] = listentime
        mapParam["readrate"] = readrate
        return getRequestAddress().AddListenNovelHistory(putSign(mapParam))
    }

    /**
     * novelid is sent, and signed, only when it is neither null nor empty; in that case the key is
     * left out entirely.
     */
    suspend fun PageStat(
        page_fr: String, current_page: String, novelid: String?
    ): BaseBean {
        val mapParam = getCommonParams()
        if (!novelid.isNullOrEmpty()) {
            mapParam["novelid"] = novelid
        }
        // current_page and page_fr are added after signing, so they are not part of the signature
        val treeMap =putSign(mapParam)
        treeMap["current_page"] = current_page
        treeMap["page_fr"] = page_fr
        return getRequestAddress().PageStat(treeMap)
    }

    fun getCommonParams(): TreeMap<String, String> {
        return getCommonParams(AppApplication.getInstance())
    }

    /**
     * With no cached unionid, the identifier joins these parts in order: Android ID, cached OAID,
     * IMEI and MAC, skipping each empty part. For example, if only the Android ID and IMEI exist,
     * the result is androidId+imei. It is stored with putUnionid, so later calls reuse it even if
     * those sources change, and only its MD5 is sent as auid.
     */
    fun getCommonParams(context: Context): TreeMap<String, String> {
        var unionid = ""
        val cachedUnionid = CacheUtil.getUnionid()
        if (cachedUnionid.isEmpty()) {
            val imei =  AppUtils.getIMEI()
            val androidId =  AppUtils.getAndroidId()
            val mac = AppUtils.getMac()

            val builder = StringBuilder()
            if (androidId.isNotEmpty()) {
                builder.append(androidId)
            }
            val ymoaid = CacheUtil.getYMOAID()
            if (ymoaid.isNotEmpty()) {
                builder.append(ymoaid)
            }
            if (imei.isNotEmpty()) {
                builder.append(imei)
            }
            // A null, empty or exactly "02:00:00:00:00:00" MAC adds nothing.
            if (mac != null && !StringUtils.isEmpty(mac) && "02:00:00:00:00:00" != mac) {
                builder.append(mac)
            }
            // If every source was empty, a value from RandomUntil.getRandom(13) becomes the
            // identifier.
            if (builder.toString().isEmpty()) {
                builder.append(RandomUntil.getRandom(13))
            }
            unionid = builder.toString()
            CacheUtil.putUnionid(builder.toString())
        } else {
            unionid = cachedUnionid
        }

        val params = mapOf(
            "auid" to Md5Util.getMD5(unionid),
            "ver" to AppUtils.getVersionName(context),
            "dv_brand" to AppUtils.getDeviceBrand(),
            "dv_model" to AppUtils.getDeviceModel(),
            "nt" to DateUtil.getCishi().toString(),
            "dv_oaid" to CacheUtil.getYMOAID(),
            "channel" to AppUtils.getChannelCode(context),
            "dv_net" to NetworkUtil.getNetworkType(context)
        )
        val treeMap = TreeMap<String, String>(params)

        val userid = CacheUtil.getUserid()
        treeMap["userid"] = userid.replace(" ","")

        treeMap["platform"] = "android"
        return treeMap
    }

    fun putSign(treeMap: TreeMap<String, String>): TreeMap<String,String> {
        // The right side is evaluated before the put, so key_sort sees the map without the
        // signature entry.
        treeMap["signature"] = AppUtils.key_sort(treeMap)
        return treeMap
    }
}
