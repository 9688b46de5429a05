/*
 * Collects the request paths for the app's server calls as string constants. Most are script paths
 * starting with a slash, meant to follow a base address. Those starting with a colon and a port
 * number go straight after a host name, and those ending in an equals sign expect a value appended
 * after them. Being compile-time constants, they are inlined into the classes that use them, so a
 * changed value needs those classes recompiled.
 */
package com.gw.listen.free.basic;

/**
 * @Description: 接口常量类
 */
public class BaseApiConstants {
    /**
     * The PHP scripts here are addressed from the server root by exact filename. Suffixes such as
     * 0813 or _test belong to the name, so changing them points a request at a different script.
     */
    public static final String API_HOME = "/ts_index_android_h5.php";
    public static final String API_HOMEBTON = "/indexbottomload.php";
    public static final String API_VERSION = "/updateversion.php";
    public static final String API_CATALOGLIST = "/bookchapterlist0813.php";
    public static final String API_READDETAIL = "/bookdetails_test.php";
    public static final String API_HOME_FUNNY = "/getjokelist.php";
    public static final String API_TUIJIANCAI = "/bookdetails_recommend.php";

    public static final String API_LOG = "/login_password.php";
    public static final String API_THRIDDL = "/otherlogin_fast.php";
    public static final String API_WXTHRIDDL = "/wxlogin_fast.php";
    public static final String API_KJLOG = "/login_fast.php";
    public static final String API_PROCODE = "/getcodeisactive.php";
    public static final String API_SERNEWPAS = "/retrievepassword.php";
    public static final String API_YZM = "/getverificationcode.php";

    public static final String API_LISTDATA = "/rankingtitle.php";
    public static final String API_MOREDATA = "/getcommends_more.php";
    public static final String API_LATELYLIST = "/recentlisten.php";
    public static final String API_DELZUIJIN = "/delrecentlisten.php";
    public static final String API_ADDLATELY = "/recentlisten_add.php";
    public static final String API_ISJS = "/getchapterislock.php";
    public static final String API_GETYUE = "/getusergoldinfo.php";
    /**
     * The plain collection path and the two below it differ only in their hyphenated suffix.
     */
    public static final String API_COLLECT = "/mycollect.php";
    public static final String API_COLLECT_RRAD = "/mycollect-txt.php";//小说收藏列表
    public static final String API_COLLECT_AUTIO = "/mycollect-audio.php";//音频收藏列表

    public static final String API_USERINFO = "/getuserinfo.php";
    public static final String API_SHAREURL = "/getshareurl.php";
    public static final String API_GETTUFALSE = "/getShowAdAndUpdateVersion.php";
    public static final String API_GETTIME = "/getShowVideoAdAndUpdateVersion.php";
    public static final String API_GUANGGAO = "/getCanShowAd.php";
    public static final String API_IMG = "/updateheardimg.php";
    public static final String API_ADDSHARENUM = "/addDownNumInfo.php";
    public static final String API_ZHUXIAOYONGHU = "/userlogoff.php";
    public static final String API_CANCOLLECT = "/cancelcollection.php";
    public static final String API_ADDCOLLECT = "/savecollection.php";
    //评论
    public static final String API_ADDPINGLUN = "/addbookcomment.php";
    public static final String API_PINGLUNLIST = "/getbookcomment.php";
    public static final String API_ADDDIANZAN = "/addbookcommentsupport.php";
    public static final String API_CJXX = "/adduserinteresttype.php";
    public static final String API_SERPAS = "/setpassword.php";
    public static final String API_ADDPERSONAL = "/updateduserinfo.php";
    //充值
    public static final String API_CZTYPE = "/getVipPricList.php";
    public static final String API_GETDINGDAN = "/ali_order_sn.php";
    public static final String API_PAYORDER = "/ali_order.php";
    public static final String API_GETWX = "/wx_order.php";
    public static final String API_ADDCISHU = "/updateplaycount.php";
    /**
     * This value and the next start with a port, so they are joined to a host with no port or
     * trailing slash, as in host + ":3001/alipay?userid=" + id, with the user id appended last.
     */
    public static final String API_ZFQM = ":3001/alipay?userid=";
    public static final String API_WEIXIN = ":3001/wechatpay?userid=";
    public static final String API_HUIYUANVIPTJ = "/addplaysucesspv.php";
    public static final String API_HYCZ = "/getUserVipState.php";
    public static final String API_GETLOADNUM = "/getDownNumInfo.php";
    public static final String API_ADDDOWNLOADNUM = "/reduceDownNumInfo.php";
    //引导页图片
    public static final String API_TUPIAN = "/getSplashAd.php";
    public static final String API_GuanggaoId = "/getadid.php";
    //上传文件
    public static final String API_WENJIANSHANGCHUAN = "/uploadaudio.php";
    public static final String API_SFBDGSJH = "/getmobileisexist.php";
    public static final String API_UPDATEMOBILE = "/updateusermobile.php";
    public static final String API_SZGMM = "/getusersetpassword.php";
    /**
     * This path and the next sit under a tsread directory instead of the server root.
     */
    public static final String API_YUEDULIEBIAO = "/tsread/txtbookchapterlist.php";
    public static final String API_YUEDUNEIRONG = "/tsread/gettxtbookchaptercontent.php";

    public static final String API_IMAGEYZ = "/getimagecode.php";
    public static final String API_YJFK = "/addopinion.php"; //意见反馈
    public static final String API_SPOT = "/recorduserpv.php"; //推广统计
    public static final String API_POPULAR = "/hotsearchlist.php"; //热门搜索
    /**
     * The dots and version digits are part of the path itself, not a query, and are sent exactly
     * as written.
     */
    public static final String API_SEARCH = "/searchbook1.4.0.php"; //搜索
    public static final String API_BANGDAN = "/rankinglist.php"; //听单内容
    public static final String API_ClAFTITIE = "/classifytitle.php"; //音频分级标题
    public static final String API_ClAFDATA = "/classifylist.php"; //音频分类内容
    public static final String API_ClAFTITIEYUEDU = "/classifytitle_2_0.php"; //小说分级标题
    public static final String API_ClAFDATAYUEDU = "/classifylist_2_0.php"; //小说分类内容
    public static final String API_XIAOXI_LIST = "/getmessagelist.php"; //消息列表
    public static final String API_XIAOXI_XIHUAN_LIST = "/getlikelist.php"; //点赞消息列表

    /**
     * These five again start with a port: the first four use 3001 and the last uses 3000. The two
     * without a trailing equals sign are complete paths, while the other three need their value
     * appended.
     */
    public static final String API_XTXXLB = ":3001/rePropeInfo";
    public static final String API_XTXXLBADD = ":3001/getusechecktime";
    public static final String API_CZJL = ":3001/getPayNotes?userid=";
    public static final String API_CZTBJL = ":3001/getLivePayNotes?userid=";
    /**
     * The book name appended here goes into a query string, so characters such as spaces or
     * ampersands need URL encoding first.
     */
    public static final String API_SEARCHMOUHU = ":3000/searchBook?bookname=";

    //得到注册标签
    public static final String API_ZBJ_LABEL = "/label/list";
    //开始直播
    public static final String API_ZBJ_CRATE = "/user/startDebut";
    //结束直播
    public static final String API_ZBJ_FINISH = "/user/endDebut";
    //上传图片
    public static final String API_ZBJ_PUTIMG = "/test/upload/img";
    //上传音乐
    public static final String API_ZBJ_PUTMUSIC = "/test/upload/video";
    //添加音乐
    public static final String API_ZBJ_ADDMUSIC = "/music/add";
    //清除音乐
    public static final String API_ZBJ_REMOVEMUSIC = "/music/remove";
    //聊天室列表
    public static final String API_ZBJ_LISY = "/user/list";
    //获取首页轮播图
    public static final String API_ZBJ_BANNER = "/banner/list";
    //获取聊天室列表
    public static final String API_ZBJ_FJGL = "/room/list";
    //获取贡献榜
    public static final String API_ZBJ_GXB = "/gift/rank";
    //进入直播间
    public static final String API_ZBJ_JOIN = "/room/input";
    //退出直播间
    public static final String API_ZBJ_OUT = "/room/output";
    //音乐列表
    public static final String API_ZBJ_MUSICLIST = "/music/list";
    //新增管理员
    public static final String API_ZBJ_ADDGL = "/room/add";
    //移除管理员
    public static final String API_ZBJ_REMOVEGL = "/room/remove";
    //添加关注
    public static final String API_ZBJ_ADDGUANZHU = "/user/follow";
    //移除关注
    public static final String API_ZBJ_REMOVEGUANZHU = "/user/cancelfollow";
    //判断是否关注
    public static final String API_ZBJ_ISGZ = "/user/followStatus";
    //判断是否开启连接麦
    public static final String API_ZBJ_ISMAI = "/room/lianmai";

    /**
     * From the label list down to here the paths follow a resource/action pattern with no file
     * extension and no port, unlike the PHP scripts above.
     */
    public static final String API_ZBJ_SENDGIFT = "/gift/send";

    public static final String API_ZBJ_GRZY = "/person/info";

    public static final String API_ZBJ_XINXI = "/room/info";

    /**
     * This path and the coin list below take the same /resource/list shape as the music, room and
     * banner lists above.
     */
    public static final String API_ZBJ_GIFTLISY = "/gift/list";

    public static final String API_ZBJ_COINLIST = "/coin/list";

    /**
     * Like the rest of this group, the path carries no query part or placeholder of its own.
     */
    public static final String API_ZBJ_TIXIAN = "/user/cashout";

    public static final String API_ZBJ_REPORT = "/accusation/add";

    /**
     * Unlike the other paths it uses mixed case, which matters because URL paths are
     * case-sensitive.
     */
    public static final String API_ZHIFU = "/wechatPay/wxAppPay";
}
