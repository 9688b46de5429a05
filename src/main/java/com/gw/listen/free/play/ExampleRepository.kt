/*
 * Builds signed parameter maps for three network calls and passes them to the service from
 * getRequestAddress: listening history, chapter lookup and page statistics. Each call starts from
 * getCommonParams, which builds a device identifier once and caches it through CacheUtil. It also
 * adds version, device, network and user fields. The call-specific fields come next, and putSign
 * then stores a signature that AppUtils.key_sort computes over the whole map.
 */
package com.gw.listen.free.play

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

class ExampleRepository{



    /**
     * 新增听书记录
     */
    suspend fun AddListenNovelHistory(novelid: String?, cid: String?, listentime: String?, readrate: String?): BaseBean {

        val params = this.getCommonParams()
        params["novelid"] = novelid
        params["cid"] = cid
        params["listentime"] = listentime
        params["readrate"] = readrate
        // Signing runs after the novel, chapter, time and rate fields are set, so key_sort
        // receives them.
        val encryptParams: TreeMap<String, String?> = putSign(params)

        val bookInfo = getRequestAddress().AddListenNovelHistory(encryptParams)
        return bookInfo
    }


    /**
     * 查询播放章节
     */
    suspend fun GetCurrentChapterByCid1(novelid: String?,  cid: String?): ChapterInfoPlayBean {

        val params = this.getCommonParams()
        params["novelid"] = novelid
        params["cid"] = cid
        val encryptParams: TreeMap<String, String?> = putSign(params)

        val bookInfo = getRequestAddress().GetChapterByCid1(encryptParams)
        return bookInfo
    }


    /**
     * 页面统计
     */
    suspend fun PageStat(page_fr: String?, current_page: String?,novelid:String?): BaseBean {

        val params = this.getCommonParams()
        // A null or empty novel id is left out of the map rather than sent as an empty value.
        if (!novelid.isNullOrEmpty()){
            params["novelid"] = novelid
        }

        val encryptParams: TreeMap<String, String?> = putSign(params)
        // These two fields are put into the map after putSign has computed the signature, so they
        // are not part of its input.
        encryptParams["current_page"] = current_page
        encryptParams["page_fr"] = page_fr
        val bookInfo = getRequestAddress().PageStat(encryptParams)
        return bookInfo
    }


    // 获取并存储公共参数
    fun getCommonParams():TreeMap<String, String?>{
        return getCommonParams(AppApplication.getInstance())
    }

    fun getCommonParams( context: Context): TreeMap<String, String?> {
        var infoString = ""
        // The identifier is built only when none is cached, and later calls reuse the stored
        // string, so the hashed auid stays the same until that cache is cleared.
        if (CacheUtil.getUnionid().isEmpty()){

            val imei = AppUtils.getIMEI()
            val androidId = AppUtils.getAndroidId()
            val macAddress = AppUtils.mac

            // The available identifiers are joined in a fixed order: Android id, OAID, IMEI, then
            // MAC. Each one is skipped when empty.
            val macSbuilder = StringBuilder()

            // 判空
            if (androidId.isNotEmpty()) {
                macSbuilder.append(androidId)
            }
            val ymoaid = CacheUtil.getYMOAID()
            if (ymoaid.isNotEmpty()) {
                macSbuilder.append(ymoaid)
            }
            if (imei.isNotEmpty()) {
                macSbuilder.append(imei)
            }
            if (macAddress != null && !StringUtils.isEmpty(macAddress) &&
                "02:00:00:00:00:00" != macAddress
            ) {
                macSbuilder.append(macAddress)
            }

            //防止数据都不能获取
            if (macSbuilder.toString().isEmpty()){
                macSbuilder.append(RandomUntil.getRandom(13))
            }

            infoString = macSbuilder.toString()
            CacheUtil.putUnionid(macSbuilder.toString())

        }else{
            infoString = CacheUtil.getUnionid()
        }


        // A TreeMap keeps its keys sorted, so key_sort sees the same order no matter how the
        // entries were inserted.
        val params = TreeMap<String, String?>(mapOf(
            "auid" to Md5Util.getMD5(infoString),
            "ver" to AppUtils.getVersionName(context),
            "dv_brand" to AppUtils.deviceBrand,
            "dv_model" to AppUtils.deviceModel,
            "nt" to DateUtil.getCishi().toString(),
            "dv_oaid" to CacheUtil.getYMOAID(),
            "channel" to AppUtils.getChannelCode(context),
            "dv_net" to NetworkUtil.getNetworkType(context)
        ))

        params["userid"]= CacheUtil.getUserid().replace(" ", "")
        params["platform"]= "android"

        return params
    }

    fun putSign(
        params: TreeMap<String, String?>,
    ): TreeMap<String, String?> {


        // Writes into the map it was given and returns that same map, so the caller's map also
        // gains the signature entry.
        params["signature"] = AppUtils.key_sort(params)
        return params
    }


}
