/*
 * Sends the reader screen's requests (book info, chapter text, favourites, reading history,
 * chapter purchases) and publishes each result through its own LiveData. Every method takes the
 * same path: it starts from getCommonParams() as a TreeMap, adds its own keys, signs the map with
 * putSign, then hands HttpUtils.request a lambda that calls requestAddress together with the
 * target LiveData. Observers tell results apart only by which LiveData fires, so calls that share
 * an endpoint are split by the field they target.
 */
package com.gw.listen.free.ui.read.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState
import com.lib.common.state.ResultStateParams

import java.util.TreeMap

import unnamed.BookMenuInfoBean
import unnamed.BuyCapterBean
import unnamed.GetChapterContentBean

class ReadViewModel : BaseRootViewModel() {
    var readHistoryLiveData = MutableLiveData<ResultState<BaseBean>>()//增加阅读记录
    var BuyChapterLiveData = MutableLiveData<ResultState<BuyCapterBean>>()//点击购买
    /**
     * Filled only by the five-argument BuyChapter when isAddAdapter is true; that call also passes
     * its chapter_info to HttpUtils.request.
     */
    var updataBuyChapterLiveData = MutableLiveData<ResultStateParams<BuyCapterBean>>()//刷新购买状态
    var novelIInfoBeanLivedata = MutableLiveData<ResultState<BookMenuInfoBean>>()//小说详细信息
    var chapterContentLiveData=MutableLiveData<ResultState<GetChapterContentBean>>()//获取小说内容
    var firstAudoLoadChapterLiveData=MutableLiveData<ResultState<GetChapterContentBean>>()//首次进入加载上一章和下一章

    var autoNextContentLiveData=MutableLiveData<ResultState<GetChapterContentBean>>()//自动下一章
    var autoPrecontentLiveData=MutableLiveData<ResultState<GetChapterContentBean>>()//自动上一章
    var delCcollectLiveData=MutableLiveData<ResultState<BaseBean>>()//取消收藏
    var addBookCollectLiveData= MutableLiveData<ResultState<BaseBean>>()   //添加收藏
    //获取小说详细信息

    fun GetNovelChapterList(id:String,page:Int) {
        // TreeMap keeps keys sorted, so putSign receives them in the same order whatever order
        // they are added in.
        var info: TreeMap<String, String> = getCommonParams()
        info["bookid"] = id
        val params = putSign(info)
        HttpUtils.request(this, { requestAddress.GetNovelInfo(params) }, novelIInfoBeanLivedata)
    }


    //根据章节id获取章节内容
    fun GetChapterByCid(cid:String,novelid:String) {
        var info: TreeMap<String, String> = getCommonParams()
        info["chapterid"] = cid
        info["bookid"] = novelid
        val params = putSign(info)
        HttpUtils.request(this, { requestAddress.GetChapterByCid(params) }, chapterContentLiveData)
    }
    //自动加载上一章和下一章
    fun AutoGetChapterByCid(cid:String,novelid:String,isLoadNext:Boolean) {
        var info: TreeMap<String, String> = getCommonParams()
        info["chapterid"] = cid
        info["bookid"] = novelid
        val params = putSign(info)
        // Both branches hit the same endpoint with the same params; only the target differs, which
        // keeps preloaded next and previous chapters apart from each other and from
        // chapterContentLiveData.
        if(isLoadNext){
            HttpUtils.request(this, { requestAddress.GetChapterByCid(params) }, autoNextContentLiveData)
        }else{
            HttpUtils.request(this, { requestAddress.GetChapterByCid(params) }, autoPrecontentLiveData)
        }
    }
    //增加收藏
    fun AddBookCollect(id:String) {
        var info: TreeMap<String, String> = getCommonParams()
        info["bookid"] = id
        val params = putSign(info)
        HttpUtils.request(this, { requestAddress.AddBookCollect(params) }, addBookCollectLiveData)
    }
    //取消收藏
    fun cancelNovelCollect(id:String) {
        var info: TreeMap<String, String> = getCommonParams()
        info["bookid"] = id
        val params = putSign(info)
        HttpUtils.request(this, { requestAddress.cancelNovelCollect(params) }, delCcollectLiveData)
    }
    //上传阅读记录
    fun AddReadHistory(id:String,chapterid:String?,readtime:Long,readrate:Float) {
        var info: TreeMap<String, String> = getCommonParams()
        info["bookid"] = id
        // A null chapterid is sent as the four-letter string "null", because toString on a null
        // Kotlin value returns that text.
        info["chapterid"] = chapterid.toString()
        // Both values are sent as decimal text, e.g. readtime 120L becomes "120" and readrate 0.5f
        // becomes "0.5".
        info["looktime"] = readtime.toString()
        info["readrate"] = readrate.toString()
        val params = putSign(info)
        HttpUtils.request(this, { requestAddress.AddReadHistory(params) }, readHistoryLiveData)
    }
    /**
     * 购买章节
     * @param id String
     * @param chapterid String?
     * @param unlock Int
     */
    fun BuyChapter(
        id: String,
        chapterid: String?,
        unlock: Int
    ) {
        val info: TreeMap<String, String> = getCommonParams()
        // The purchase request names the book with the key novelid, where the other requests use
        // bookid, and it adds the cached user id.
        info["novelid"] = id
        info["chapterid"] = chapterid.toString()
        info["userid"] = CacheUtil.getUserid()
        info["unlock"] = unlock.toString()
        val params = putSign(info)
        HttpUtils.request(this, { requestAddress.BuyChapter(params) }, BuyChapterLiveData)

    }
    fun BuyChapter(
        id: String,
        chapterid: String?,
        unlock: Int,
        isAddAdapter: Boolean,
        chapter_info: BookChapterListBean
    ) {
        val info: TreeMap<String, String> = getCommonParams()
        info["novelid"] = id
        info["chapterid"] = chapterid.toString()
        info["userid"] = CacheUtil.getUserid()
        info["unlock"] = unlock.toString()
        val params = putSign(info)
        // True sends the result, with chapter_info, to updataBuyChapterLiveData; false behaves
        // like the three-argument overload and chapter_info goes unused.
        if (isAddAdapter) {
            HttpUtils.request(
                this,
                { requestAddress.BuyChapter(params) }
                , updataBuyChapterLiveData,
                chapter_info
            )

        } else {
            HttpUtils.request(this, { requestAddress.BuyChapter(params) }, BuyChapterLiveData)
        }
    }
}
