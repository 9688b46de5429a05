/*
 * Declares the server API as a Retrofit interface. Each method is a suspend POST: the annotation
 * path names the endpoint, the single @Body argument becomes the request body, and the return type
 * is the bean the response body is parsed into. Most methods send a Map<String, String> of fields,
 * while LoginInfo, delCollect, getCollect and ReadingHistoryInfo send typed beans. The companion
 * object holds the host strings, and HOST ends with a slash, as Retrofit requires of a base URL.
 */
package com.gw.listen.free.base.net

import com.gw.listen.free.beans.AdConfigSuc
import com.gw.listen.free.beans.AdOrderBean
import com.gw.listen.free.beans.AdOrderBeanVideo
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.BaseUserBean
import com.gw.listen.free.beans.BookCategoryChannaleBeanP
import com.gw.listen.free.beans.BookGetChannelContentBean
import com.gw.listen.free.beans.CategoryChannaleBean
import com.gw.listen.free.beans.CategoryChannaleBeanPlay
import com.gw.listen.free.beans.ChapterInfoPlayBean
import com.gw.listen.free.beans.CreateOrderBean
import com.gw.listen.free.beans.GetChannelContentBean
import com.gw.listen.free.beans.GetConfSucBean
import com.gw.listen.free.beans.GetRemainTime
import com.gw.listen.free.beans.GetRewardAdConfigBean
import com.gw.listen.free.beans.HomeSearchBean
import com.gw.listen.free.beans.HomeSearchBeanVIDEO
import com.gw.listen.free.beans.LoginBean
import com.gw.listen.free.beans.MessageResponseBean
import com.gw.listen.free.beans.NovelIInfoDataBeanList.BookIInfoDataBeanList
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList
import com.gw.listen.free.beans.PlayInfoBeanList
import com.gw.listen.free.beans.PlayInfoBeanList2
import com.gw.listen.free.beans.PlayShouCangBean
import com.gw.listen.free.beans.ReadingHistoryBean
import com.gw.listen.free.beans.SetUserAdBean
import com.gw.listen.free.beans.ShuJiaBean
import com.gw.listen.free.beans.ShuJiaBeanSuc
import com.gw.listen.free.beans.ShuJiaDelBean
import com.gw.listen.free.beans.UserBean
import com.gw.listen.free.beans.UserRegister
import com.gw.listen.free.beans.UserShare
import com.elrelia.app.ui.beans.reflexbean.ReadingHistorySucBean
import com.elrelia.app.ui.beans.reflexbean.RechargeHistorySucBean

import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.BookMenuInfoBean
import unnamed.BuyCapterBean
import unnamed.GetBookListBean
import unnamed.GetChapterContentBean
import unnamed.GetChapterListContentBean
import unnamed.MessageAllBean
import unnamed.NovelIInfoDataBean
import unnamed.RechargeBean

/**
 * Retrofit generates the implementation at runtime from these annotations. Because every path
 * starts with a slash, it resolves from the host root, so any path segment in the base URL is
 * dropped.
 */
interface RequestAddress {

    /**
     * As suspend functions, these throw retrofit2.HttpException on a non-2xx status and an
     * IOException on network failure instead of returning null, so callers must catch around each
     * call. The map is written as the body by the Retrofit converter in use, so its keys are the
     * field names the server receives.
     */
    @POST("/Book/SearchBookList")
    suspend fun getBookSearchData(@Body bean: Map<String, String>): BookIInfoDataBeanList

    @POST("/Novel/GetRanking2NovelList")
    suspend fun GetRanking2NovelList(@Body bean: Map<String, String>): GetBookListBean

    @POST("/Yss/GetYssInfo")
    suspend fun GetYssInfo(@Body bean: Map<String, String>): NovelIInfoDataBean

    @POST("/Yss/PopularSearchNovelList")
    suspend fun getPopularData(@Body bean: Map<String, String>): NovelIInfoDataBeanList

    /**
     * Parses into HomeSearchBean, while the /Tv search further down parses into
     * HomeSearchBeanVIDEO.
     */
    @POST("/Yss/SearchNovel")
    suspend fun SearchListInfo(@Body bean: Map<String, String>): HomeSearchBean

    /**
     * 获取分类目录
     */
    @POST("/Novel/GetClassList")
    suspend fun GetClassList(@Body bean: Map<String, String>): CategoryChannaleBean

    /**
     * The /Book channel list parses into BookGetChannelContentBean, and GetChannelNovelList below
     * parses into GetChannelContentBean.
     */
    @POST("/Book/GetBookChannelList")
    suspend fun GetBookChannelList(@Body bean: Map<String, String>): BookGetChannelContentBean

    /**
     * 获取精品推荐下频道列表
     */
    @POST("/Yss/GetAllClass")
    suspend fun GetAllClass(@Body bean: Map<String, String>): CategoryChannaleBean

    @POST("/Yss/GetChannelNovelList")
    suspend fun GetChannelNovelList(@Body bean: Map<String, String>): GetChannelContentBean

    /**
     * 获取频道列表
     */
    @POST("/Book/GetChannelList")
    suspend fun GetChannelListBook(@Body bean: Map<String, String>): BookCategoryChannaleBeanP

    @POST("/Yss/GetClass2NovelList")
    suspend fun GetClass2NovelList(@Body bean: Map<String, String>): NovelIInfoDataBeanList

    @POST("/Yss/GetModule2NovelList")
    suspend fun GetModule2NovelList(@Body bean: Map<String, String>): NovelIInfoDataBeanList

    /**
     * 广告配置
     */
    @POST("/Ad/AdConfig")
    suspend fun AdConfig(@Body bean: Map<String, String>): AdConfigSuc

    /**
     * 发送手机验证码
     */
    @POST("/User/SendSmscode")
    suspend fun sendEMS(@Body bean: Map<String, String>): BaseBean

    /**
     * LoginSmscode and WxLogin send a map and parse a UserBean, while LoginInfo sends a typed
     * LoginBean to /User/Reg and parses the same UserBean.
     */
    @POST("/User/LoginSmscode")
    suspend fun LoginSmscode(@Body bean: Map<String, String>): UserBean

    @POST("/User/WxLogin")
    suspend fun WxLogin(@Body bean: Map<String, String>): UserBean
    /**
     * 登录
     */
    @POST("/User/Reg")
    suspend fun LoginInfo(@Body bean: LoginBean): UserBean

    /**
     * 注销登录
     */
    @POST("/User/Logout")
    suspend fun Logout(@Body bean: Map<String, String>): UserBean

    /**
     * 注销账号
     */
    @POST("/User/CancelAccount")
    suspend fun Logoff(@Body bean: Map<String, String>): UserBean

    /**
     * 获取小说章节列表
     */
    @POST("/Yss/GetNovelChapterList")
    suspend fun GetNovelChapterListPlay(@Body bean: Map<String, String>): GetChapterListContentBean

    /**
     * Shares the /Book/GetBookChapterInfo path with GetChapterByCid. The same endpoint is parsed
     * here as GetChapterListContentBean and there as GetChapterContentBean, so the fields a caller
     * gets back depend on which method it picks.
     */
    @POST("/Book/GetBookChapterInfo")
//    获取小说章节列表
    suspend fun GetNovelChapterList(@Body bean: Map<String, String>): GetChapterListContentBean

    /**
     * 获取小说章节内容
     */
    @POST("/Yss/GetChapterByCid")
    suspend fun GetChapterByCid1(@Body bean: Map<String, String>): ChapterInfoPlayBean

    /**
     * Same path as GetNovelChapterList; only the parsed return type differs.
     */
    @POST("/Book/GetBookChapterInfo")
    suspend fun GetChapterByCid(@Body bean: Map<String, String>): GetChapterContentBean

    /*推荐列表*/
    @POST("/Yss/GetPopularNovelList")
    suspend fun GetPopularNovelList(@Body bean: Map<String, String>): NovelIInfoDataBeanList

    //    更新阅读记录
    @POST("/Yss/AddListenNovelHistory")
    suspend fun AddListenNovelHistory(@Body bean: Map<String, String>): BaseBean

    /**
     * This is the /Book counterpart to AddListenNovelHistory; both parse only the shared BaseBean.
     */
    @POST("/Book/AddUserBookHistory")
    suspend fun AddReadHistory(@Body bean: Map<String, String>): BaseBean

    @POST("/Yss/AddNovelCollect")
    suspend fun AddNovelCollect(@Body bean: Map<String, String>): BaseBean

    @POST("/Book/AddBookCollect")
    suspend fun AddBookCollect(@Body bean: Map<String, String>): BaseBean

    /**
     * Despite its name, this posts to /Book/CancelBookCollect and so pairs with AddBookCollect by
     * path. cancelNovelCollect1 pairs with AddNovelCollect on /Yss.
     */
    @POST("/Book/CancelBookCollect")
    suspend fun cancelNovelCollect(@Body bean: Map<String, String>): BaseBean

    @POST("/Yss/cancelNovelCollect")
    suspend fun cancelNovelCollect1(@Body bean: Map<String, String>): BaseBean


    /**
     * Takes typed beans, so the body's field names come from ShuJiaDelBean and ShuJiaBean as the
     * converter serializes them, not from map keys.
     */
    @POST("/Novel/delNovelBookshelf")
    suspend fun delCollect(@Body bean: ShuJiaDelBean): BaseBean

    @POST("/Novel/GetNovelBookshelfList")
    suspend fun getCollect(@Body bean: ShuJiaBean): ShuJiaBeanSuc

    //    阅读记录
    @POST("/Yss/GetNovelHistoryList")
    suspend fun ReadingHistoryInfo(@Body bean: ReadingHistoryBean): ReadingHistorySucBean

    /**
     * Parses PlayInfoBeanList2, the same type as GetTvCollectList, so the watch record and collect
     * list share one response shape.
     */
    @POST("/Tv/GetUserLookTvRecord")
    suspend fun GetUserLookTvRecord(@Body bean: Map<String, String>): PlayInfoBeanList2

    @POST("/Book/GetUserBookHistory")
    suspend fun GetBookHistoryList(@Body bean: Map<String, String>): BookIInfoDataBeanList


    //    获取用户的小说收藏列表。
    @POST("/Book/GetBookCollectList")
    suspend fun GetBookCollectList(@Body bean: Map<String, String>): BookIInfoDataBeanList

    //    获取用户的小说收藏列表。
    @POST("/Yss/getNovelCollectList")
    suspend fun getNovelCollectList(@Body bean: Map<String, String>): NovelIInfoDataBeanList

    /**
     * Same path as ReadingHistoryInfo, which sends a ReadingHistoryBean and parses
     * ReadingHistorySucBean. This variant sends a map and parses NovelIInfoDataBeanList.
     */
    @POST("/Yss/GetNovelHistoryList")
    suspend fun GetNovelHistoryList(@Body bean: Map<String, String>): NovelIInfoDataBeanList


    /**
     * Posts to /User/CheckIn and parses the UserRegister bean. The method name follows the bean,
     * not the path.
     */
    @POST("/User/CheckIn")
    suspend fun UserRegister(@Body bean: Map<String, String>): UserRegister

    @POST("/User/Share")
    suspend fun UserShare(@Body bean: Map<String, String>): UserShare

    @POST("/User/SetAutounlock")
    suspend fun SetAutounlock(@Body bean: Map<String, String>): BaseBean

    /**
     * Posts under /Novel, unlike the /Book chapter reads, and parses into BuyCapterBean.
     */
    @POST("/Novel/BuyChapter")
    suspend fun BuyChapter(@Body bean: Map<String, String>): BuyCapterBean

    /**
     * SetUserTvAd and UserSetAd both post under /Ad but parse different beans, AdOrderBeanVideo
     * and SetUserAdBean.
     */
    @POST("/Ad/SetUserTvAd")
    suspend fun SetUserTvAd(@Body bean: Map<String, String>): AdOrderBeanVideo

    @POST("/Ad/SetUserAd")
    suspend fun UserSetAd(@Body bean: Map<String, String>): SetUserAdBean

    /**
     * Same path and return type as CreateAdOrderAd at the end of the interface, so for the same
     * map either method sends an identical request.
     */
    @POST("/Ad/CreateAdOrder")
    suspend fun CreateAdOrder(@Body bean: Map<String, String>): AdOrderBean

    //    用户信息 GetUserinfo
    @POST("/User/GetUserinfo")
    suspend fun GetUserinfo(@Body bean: Map<String, String>): BaseUserBean

    //    反馈 AddFeedback
    @POST("/User/AddFeedback")
    suspend fun FeedBackInfo(@Body bean: Map<String, String>): BaseBean

    /**
     * Each Set* message call parses BaseBean, and each matching Get* call parses
     * MessageResponseBean, the type shared by the user and system message lists.
     */
    @POST("/Message/SetUserMessage")
    suspend fun SetUserMessage(@Body bean: Map<String, String>): BaseBean

    //    消息首页信息
    @POST("/Message/GetUserMessage")
    suspend fun GetUserMessage(@Body bean: Map<String, String>): MessageResponseBean

    @POST("/Message/SetUserSystemMessage")
    suspend fun SetUserSystemMessage(@Body bean: Map<String, String>): BaseBean

    //    系统消息
    @POST("/Message/GetUserSystemMessage")
    suspend fun GetUserSystemMessage(@Body bean: Map<String, String>): MessageResponseBean

    /**
     * Parses MessageAllBean from the unnamed package rather than com.gw.listen.free.beans.
     */
    @POST("/Message/GetAllMessageNum")
    suspend fun GetAllMessageNum(@Body bean: Map<String, String>): MessageAllBean

    //    充值记录
    @POST("/Pay/RechargeRecords")
    suspend fun RechargeRecords(@Body bean: Map<String, String>): RechargeHistorySucBean

    //消费记录
    @POST("/Pay/ConsumeRecords")
    suspend fun ConsumeRecords(@Body bean: Map<String, String>): RechargeHistorySucBean


    //    充值价格选项
    @POST("/Pay/PayPriceList")
    suspend fun PayPriceList(@Body bean: Map<String, String>): RechargeBean

    //    创建充值订单
    @POST("/Pay/OrderCreate")
    suspend fun OrderCreate(@Body bean: Map<String, String>): CreateOrderBean


    //    查询订单状态
    @POST("/Pay/OrderNotify")
    suspend fun OrderNotify(@Body bean: Map<String, String>): CreateOrderBean

    //    剩余时间
    @POST("/User/GetRemainTime")
    suspend fun GetRemainTime(@Body bean: Map<String, String>): GetRemainTime


    //    获取小说信息
    @POST("/Book/GetBookInfo")
    suspend fun GetNovelInfo(@Body bean: Map<String, String>): BookMenuInfoBean

    /**
     * Parses PlayInfoBeanList, while the /Tv collect list and watch record calls parse
     * PlayInfoBeanList2.
     */
    @POST("/Tv/GetTvAndSeriesList")
    suspend fun GetTvAndSeriesList(@Body bean: Map<String, String>): PlayInfoBeanList

    @POST("/Tv/GetTvCollectList")
    suspend fun GetTvCollectList(@Body bean: Map<String, String>): PlayInfoBeanList2

    /**
     * Add and cancel both parse PlayShouCangBean, so the caller reads one response shape after
     * either toggle.
     */
    @POST("/Tv/AddTvCollect")
    suspend fun AddTvCollect(@Body bean: Map<String, String>): PlayShouCangBean

    @POST("/Tv/CancelTvCollect")
    suspend fun CancelTvCollect(@Body bean: Map<String, String>): PlayShouCangBean

    @POST("/Tv/GetChannelList")
    suspend fun GetChannelList(@Body bean: Map<String, String>): CategoryChannaleBeanPlay

    @POST("/Tv/SearchTvList")
    suspend fun SearchTvList(@Body bean: Map<String, String>): HomeSearchBeanVIDEO

    /**
     * Writes a watch record under /Tv, and GetUserLookTvRecord reads the records back.
     */
    @POST("/Tv/UserLookTvRecord")
    suspend fun UserLookTvRecord(@Body bean: Map<String, String>): BaseBean

    //    配置信息
    @POST("/App/GetConf")
    suspend fun GetConf(@Body bean: Map<String, String>): GetConfSucBean

    /**
     * Parses its own GetRewardAdConfigBean, separate from the AdConfigSuc returned by AdConfig.
     */
    @POST("/Ad/GetRewardAdConfig")
    suspend fun GetRewardAdConfig(@Body bean: Map<String, String>): GetRewardAdConfigBean

    /**
     * The /Stat calls parse only BaseBean, so the caller gets no data beyond that shared shape.
     */
    @POST("/Stat/AdStat")
    suspend fun AdStat(@Body bean: Map<String, String>): BaseBean

    @POST("/Stat/PageStat")
    suspend fun PageStat(@Body bean: Map<String, String>): BaseBean

    /**
     * Both /Tf calls send a map and parse BaseBean, and each method name matches its last path
     * segment.
     */
    @POST("/Tf/AddHuiChuan")
    suspend fun AddHuiChuan(@Body bean: Map<String, String>): BaseBean

    @POST("/Tf/AddGuiYin")
    suspend fun AddGuiYin(@Body bean: Map<String, String>): BaseBean

    //    创建广告订单
    @POST("/Ad/CreateAdOrder")
    suspend fun CreateAdOrderAd(@Body bean: Map<String, String>): AdOrderBean


    /**
     * LINE_HOST and DEV_HOST are compile-time constants, while isDebug and HOST are mutable
     * statics shared by every user of this interface.
     */
    companion object {
        /**
         * LINE_HOST uses https and DEV_HOST uses plain http. On Android 9 and later, cleartext
         * http is blocked by default unless the app's network security config permits it.
         */
        const val LINE_HOST = "https://api.app.example/"
        const val DEV_HOST = "http://dev.api.app.example/"
        /**
         * A plain var that HOST's initializer reads exactly once.
         */
        var isDebug: Boolean = true
        /**
         * Evaluated once when the companion object initializes, so assigning isDebug afterwards
         * leaves HOST unchanged. Assigning HOST directly only affects Retrofit instances built
         * after the assignment, because Retrofit fixes the base URL at build time.
         */
        var HOST: String = if (isDebug) LINE_HOST else LINE_HOST
    }

}
