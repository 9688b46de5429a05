/*
 * Builds a shared, signed parameter map and uses it to call backend endpoints for chapters, the
 * bookshelf, listening history, ad orders and messages, and keeps a local Room book table. Every
 * request method starts from getCommonParams, adds its own fields, passes the map through putSign
 * and hands HttpUtils.request a call lambda together with the MutableLiveData that receives the
 * ResultState. The raw device identifier is built on first use and cached through CacheUtil, so
 * later calls reuse the same value. Book-table reads and writes run in viewModelScope coroutines
 * through one BookRepository instance.
 */
package com.gw.listen.free.base

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gw.listen.free.AppApplication
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.AdOrderBean
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.ChapterInfoPlayBean
import com.gw.listen.free.beans.GetRemainTime
import com.gw.listen.free.beans.GetRewardAdConfigBean
import com.gw.listen.free.beans.MessageResponseBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.db.room.BookRepository
import com.gw.listen.free.db.room.ChapterDao
import com.gw.listen.free.db.room.RoomDatabaseManager
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.DateUtil
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.Md5Util
import com.gw.listen.free.utils.RandomUntil
import com.gw.listen.free.utils.StringUtils
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.state.ResultState
import com.lib.common.util.LogUtils
import com.lib.common.util.NetworkUtil

import java.util.TreeMap

import kotlinx.coroutines.launch

import unnamed.GetChapterListContentBean
import unnamed.MessageAllBean
import unnamed.NovelIInfoDataBean

/**
 * Open base class, so subclasses inherit both the parameter helpers and every request/LiveData
 * pair declared here.
 */
open class BaseRootViewModel : BaseViewModel() {

    /**
     * Convenience overload for callers without a Context, using the application instance instead.
     */
    fun getCommonParams(): TreeMap<String, String> {
        return getCommonParams(AppApplication.instance)
    }

    /**
     * Returns a fresh TreeMap on each call, so callers can add their own keys without affecting
     * other requests.
     */
    fun getCommonParams(context: Context): TreeMap<String, String> {
        val uuid: String
        // 首次请求时由设备标识拼接生成唯一标识并缓存
        if (CacheUtil.getUnionid().length == 0) {
            val deviceId = AppUtils.getIMEI()
            val oaid = AppUtils.getAndroidId()
            val oaid_new = CacheUtil.getYMOAID()
            val macAddress = AppUtils.getMac()

            // The pieces are appended in a fixed order (Android ID, cached OAID, IMEI, MAC) with
            // no separator, and any empty piece is skipped.
            val sb = StringBuilder()
            if (oaid.length != 0) {
                sb.append(oaid)
            }
            if (oaid_new.length != 0) {
                sb.append(oaid_new)
            }
            if (deviceId.length != 0) {
                sb.append(deviceId)
            }
            // The MAC is appended only when it is non-null, non-empty and not the fixed value
            // 02:00:00:00:00:00.
            if (macAddress != null && !StringUtils.isEmpty(macAddress)
                && "02:00:00:00:00:00" != macAddress
            ) {
                sb.append(macAddress)
            }
            // If every device source was empty, a 13-character random value from RandomUntil is
            // used instead, so the identifier is never empty.
            if (sb.toString().length == 0) {
                sb.append(RandomUntil.getRandom(13))
            }
            // The raw concatenation is cached, not its hash, so the MD5 below is recomputed from
            // the same input on every call.
            uuid = sb.toString();
            CacheUtil.putUnionid(sb.toString())
        } else {
            uuid = CacheUtil.getUnionid()
        }
        // TreeMap keeps its keys in sorted order, so the map reaches AppUtils.key_sort in sorted
        // key order no matter what order fields were added in.
        val map = TreeMap<String, String>()
        // Worked example: if only the Android ID "abc" is available, uuid is "abc" and auid is
        // MD5("abc") on this call and on every later one.
        map["auid"] = Md5Util.getMD5(uuid)
        map["ver"] = AppUtils.getVersionName(context)
        map["dv_brand"] = AppUtils.getDeviceBrand()
        map["dv_model"] = AppUtils.getDeviceModel()
        map["nt"] = DateUtil.getCishi().toString()
        map["dv_oaid"] = CacheUtil.getYMOAID()
        map["dv_net"] = NetworkUtil.getNetworkType(context).toString()
        map["channel"] = AppUtils.getChannelCode(context)
        // Spaces are removed from the cached user id before sending.
        map["userid"] = CacheUtil.getUserid().replace(" ","")
        map["platform"] = "android"
        return map
    }

    /**
     * Mutates and returns the same map, so any key added after this call is not covered by the
     * signature value.
     */
    fun putSign(map: TreeMap<String, String>): TreeMap<String, String> {
        map["signature"] = AppUtils.key_sort(map)
        return map
    }


    /**
     * 获取小说播放章节列表
     */
    var chapterListBean = MutableLiveData<ResultState<GetChapterListContentBean>>()
    /**
     * Loads one page of chapters for the player, starting from startchapter in the given sort
     * order; the page size is fixed at 20.
     */
    fun GetNovelChapterListPlay(
        novelid: String,
        page: Int,
        sort: String,
        startchapter: Int
    ) {
        val map = getCommonParams()
        map["novelid"] = novelid
        map["sort"] = sort
        map["startchapter"] = startchapter.toString()
        map["page"] = page.toString()
        map["pagenum"] = "20"
        val signedMap = putSign(map)
        HttpUtils.request(this, { requestAddress.GetNovelChapterListPlay(signedMap) },
            chapterListBean)
    }

    /**
     * 加入书架
     */
    var AddNovelCollectLiveData = MutableLiveData<ResultState<BaseBean>>()

    /**
     * Adds the novel to the server-side bookshelf; the result is posted to
     * AddNovelCollectLiveData.
     */
    fun AddNovelCollect1(novelid: String) {
        val map = getCommonParams()
        map["novelid"] = novelid
        val signedMap = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.AddNovelCollect(signedMap) },
            AddNovelCollectLiveData
        )
    }

    /**
     * 取消加入书架
     */
    var cancelNovelCollect = MutableLiveData<ResultState<BaseBean>>()

    /**
     * Request to remove the novel from the bookshelf; the result is posted to cancelNovelCollect.
     */
    fun cancelNovelCollect1(novelid: String) {
        val map = getCommonParams()
        map["novelid"] = novelid
        val signedMap = putSign(map)
        HttpUtils.request(
            this,
            { baseRootViewModelCancelNovelCollect1(signedMap) },
            cancelNovelCollect
        )
    }

    /**
     * 上报用户收听记录
     */
    var addListenrLiveData = MutableLiveData<ResultState<BaseBean>>()

    /**
     * Reports the listening position and rate for one chapter; all four values are sent as the
     * given strings.
     */
    fun AddListenNovelHistory(
        novelid: String, cid: String, listentime: String, readrate: String
    ) {
        val map = getCommonParams()
        map["novelid"] = novelid
        map["cid"] = cid
        map["listentime"] = listentime
        map["readrate"] = readrate
        val signedMap = putSign(map)

        HttpUtils.request(
            this,
            { requestAddress.AddListenNovelHistory(signedMap) },
            addListenrLiveData
        )
    }

    /**
     * 小说播放信息
     */
    var playinfoBanLiveData = MutableLiveData<ResultState<NovelIInfoDataBean>>()

    /**
     * Unlike most methods here, the map is built inside a viewModelScope coroutine before
     * HttpUtils.request is called.
     */
    fun GetYssInfo(novelid: String) {
        viewModelScope.launch {
            val map = getCommonParams()
            map["novelid"] = novelid
            val signedMap = putSign(map)
            HttpUtils.request(this@BaseRootViewModel,
                { baseRootViewModelGetYssInfo(signedMap) },
                playinfoBanLiveData)
        }
    }

    /**
     * A single repository instance shared by all book-table methods of this view model.
     */
    val getBookrepository = BookRepository()

    fun setBookNovelLocal(user: NoverInfoPlayBean) {
        viewModelScope.launch {
            getBookrepository.insertBook(user)
        }
    }

    /**
     * 查询书籍是否已经加入book表 （判断是否已经加入书架）
     */
    var bookExists= MutableLiveData<Boolean>()
    /**
     * Posts true when a row with this id exists and false otherwise; postValue lets the result be
     * set from the coroutine.
     */
    fun checkBookExists(novelId: String) {
        viewModelScope.launch {
            val book = getBookrepository.getBookById(novelId)
                bookExists.postValue(book != null)
        }
    }

    /**
     * 更新book表中的数据
     */
    fun updateBookInfo(novelId: String, user_history_crate: Long?, user_history_cid: String) {
        // Updates only an existing row; when the book is absent nothing is written.
        viewModelScope.launch {
           val book = getBookrepository.getBookById(novelId)
            if (book != null){
                getBookrepository.updateBookInfo(novelId,user_history_crate,user_history_cid.toString())
            }
        }
    }

    /**
     * 更新book表中的数据，不存在时插入
     */
    fun updateBookInfo(bookData :NoverInfoPlayBean) {
        // Upsert: updates the history fields of an existing row, or inserts the whole bean when no
        // row has that novel_id.
        viewModelScope.launch {
            val book = getBookrepository.getBookById(bookData.novel_id)
            if (book != null){
                getBookrepository.updateBookInfo(bookData.novel_id,bookData.user_history_crate,bookData.user_history_cid.toString())
            }else{
                getBookrepository.insertBook(bookData)
            }
        }
    }

    val chapterRepository: ChapterDao = RoomDatabaseManager.getChapterDao()

    /**
     * 获取下一章节列表(用户收听或跳转后)
     */
    var nextchapterListBeanPreLoad = MutableLiveData<ResultState<ChapterInfoPlayBean>>()
    /**
     * The next, previous, auto-next and current chapter methods all call the same GetChapterByCid1
     * endpoint with the same fields; only the target LiveData differs, so each observer sees only
     * its own kind of load.
     */
    fun GetNextChapterByCid1(novelid: String, cid: String) {
        val map = getCommonParams()
        map["novelid"] = novelid
        map["cid"] = cid
        val signedMap = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.GetChapterByCid1(signedMap) },
            nextchapterListBeanPreLoad
        )
    }

    /**
     * 获取前置章节列表(用户收听或跳转后)
     */
    var prechapterListBeanPreLoad = MutableLiveData<ResultState<ChapterInfoPlayBean>>()

    fun GetPreChapterByCid1(novelid: String, cid: String) {
        val map = getCommonParams()
        map["novelid"] = novelid
        map["cid"] = cid
        val signedMap = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.GetChapterByCid1(signedMap) },
            prechapterListBeanPreLoad
        )
    }

    /**
     * 获取下一章节列表(用户收听或跳转后)
     */
    var autonextchapterListBeanPreLoad = MutableLiveData<ResultState<ChapterInfoPlayBean>>()
    /**
     * Same request as GetNextChapterByCid1, but the result goes to a separate LiveData so
     * automatic advance can be observed apart from user actions.
     */
    fun GetAutoNextChapterByCid1(novelid: String, cid: String) {
        val map = getCommonParams()
        map["novelid"] = novelid
        map["cid"] = cid
        val signedMap = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.GetChapterByCid1(signedMap) },
            autonextchapterListBeanPreLoad
        )
    }

    /**
     * 获取当前章节列表(用户收听或跳转后)
     */
    var chapterListBeancurrentLoad = MutableLiveData<ResultState<ChapterInfoPlayBean>>()
    /**
     * Logs each call before sending the request for the current chapter.
     */
    fun GetCurrentChapterByCid1(novelid: String, cid: String) {
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>调用获取章节接口")
        val map = getCommonParams()
        map["novelid"] = novelid
        map["cid"] = cid
        val signedMap = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.GetChapterByCid1(signedMap) },
            chapterListBeancurrentLoad
        )
    }

    /**
     * 插屏剩余时间
     */
    var GetRemainTimeLive = MutableLiveData<ResultState<GetRemainTime>>()
    /**
     * Sends only the common signed parameters, with no extra fields.
     */
    fun GetRemainTime() {
        val map = putSign(getCommonParams())
        HttpUtils.request(this, { baseRootViewModelGetRemainTime(map) }, GetRemainTimeLive)
    }

    /*获取激励广告配置*/
    var GetRewardAdConfigLive = MutableLiveData<ResultState<GetRewardAdConfigBean>>()
    fun GetRewardAdConfig() {
        val map = putSign(getCommonParams())
        HttpUtils.request(this, { baseRootViewModelGetRewardAdConfig(map) }, GetRewardAdConfigLive)
    }

    //创建广告订单
    var CreateAdOrderLive = MutableLiveData<ResultState<AdOrderBean>>()
    /**
     * order_type is "1" here and "2" in CreateAdOrderAd; each method also posts to its own
     * LiveData.
     */
    fun CreateAdOrder(
        ad_sort: Int?,
        page_fr: String            //current_page
    ) {
        val map = getCommonParams()
        map["ad_sort"] = ad_sort.toString()
        map["order_type"] = "1"
        val signedMap = putSign(map)
        // current_page is added after signing, so it is sent but not included in the signature
        // input.
        signedMap["current_page"] = page_fr.toString()
        HttpUtils.request(this, { requestAddress.CreateAdOrder(signedMap) }, CreateAdOrderLive)
    }

    /*广告订单创建*/
    fun CreateAdOrderAd(
        ad_sort: Int?,
        page_fr: String,            //current_page
        tv_id: String,             //tv_id
        series_id: String             //series_id
    ) {
        val map = getCommonParams()
        map["ad_sort"] = ad_sort.toString()
        map["tv_id"] = tv_id.toString()
        map["order_type"] = "2"
        map["series_id"] = series_id.toString()
        val signedMap = putSign(map)
        signedMap["current_page"] = page_fr.toString()
        // CreateAdOrderLiveData is declared below this method; property order does not matter for
        // use inside a method body.
        HttpUtils.request(this, { requestAddress.CreateAdOrderAd(signedMap) }, CreateAdOrderLiveData)
    }

    var CreateAdOrderLiveData = MutableLiveData<ResultState<AdOrderBean>>()

    //消息
    //获取消息列表数量
    var messageLivedata = MutableLiveData<ResultState<MessageAllBean>>()
    fun GetAllMessageNum() {
        val map = putSign(getCommonParams())
        HttpUtils.request(this, { requestAddress.GetAllMessageNum(map) }, messageLivedata)
    }

    //系统消息列表
    var messageDetailLivedata = MutableLiveData<ResultState<MessageResponseBean>>()
    /**
     * The system and account message lists both post to messageDetailLivedata, so an observer gets
     * whichever response arrives last and cannot tell which list it came from.
     */
    fun GetUserSystemMessage(page: Int) {
        val map = getCommonParams()
        map["page"] = page.toString()
        map["pagenum"] = "20"
        val signedMap = putSign(map)
        HttpUtils.request(this, { baseRootViewModelGetUserSystemMessage(signedMap) }, messageDetailLivedata)
    }

    //账户消息列表
    fun GetUserMessage(page: Int) {
        val map = getCommonParams()
        map["page"] = page.toString()
        map["pagenum"] = "20"
        val signedMap = putSign(map)
        HttpUtils.request(this, { baseRootViewModelGetUserMessage(signedMap) }, messageDetailLivedata)
    }

    //消息已读接口
    var messageNumLivedata = MutableLiveData<ResultState<BaseBean>>()
    /**
     * The system and account mark-as-read calls share messageNumLivedata in the same way.
     */
    fun SetUserSystemMessage(message_id: String) {
        val map = getCommonParams()
        map["message_id"] = message_id.toString()
        val signedMap = putSign(map)
        HttpUtils.request(this, { baseRootViewModelSetUserSystemMessage(signedMap) }, messageNumLivedata)
    }


    //用户已读接口
    fun SetUserMessage(message_id: String) {
        val map = getCommonParams()
        map["message_id"] = message_id.toString()
        val signedMap = putSign(map)
        HttpUtils.request(this, { baseRootViewModelSetUserMessage(signedMap) }, messageNumLivedata)
    }


}
