/*
 * Serves the reading screen by sending JSON requests through the RestApi singleton and passing the
 * parsed replies to the attached view (mView). Each public method builds its own request body and
 * posts it, and its callback parses the reply with Gson or JsonUtil before calling one view
 * method. Chapter-text requests wrap the reply in a Chapter, serialize it, and replace that
 * chapter's entry in ChapterService's cache. getChapter then asks the view to open the chapter,
 * while getCacheChapter only stores it. Requests send either the logged-in user name or an
 * anonymous name kept under "Ls_Name" in the "Sp_Ls_Name" preferences, which getShareBook creates
 * on first use.
 */
package com.gw.listen.free.utils.read;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

public class ReadPresenter extends BasePresenter<IReadActivityView.View> implements IReadActivityView
{
    /**
     * User name resolved by getShareBook and kept between calls; only getShareBook writes it,
     * since addReadRecord declares a local variable of the same name.
     */
    private String userId;

    /**
     * Requests one window of the chapter list, from startpos to endpos, and passes the chapter
     * array and total chapter count to initChapterMune. The version argument is sent under key asc
     * and the version key always goes out empty; getListData builds the same body for another
     * endpoint.
     */
    public void getChapterMenu(String bookId, String startpos, String endpos,String version)
    {
        JsonObject body = new JsonObject();
        body.addProperty("bookid", bookId);
        body.addProperty("startpos", startpos);
        body.addProperty("endpos", endpos);
        body.addProperty("version", "");
        body.addProperty("asc", version);

        Log.i("shujucuolian", "getListData: " + startpos + "kaishi" + endpos);
        RestApi.getInstance().post("/tsread/txtbookchapterlist.php", body.toString(), new OnRequestResultForCommon()
        {
            @Override
            public void onSuccess(String result)
            {
                // The shared handling in the base callback runs before this method's own parsing.
                super.onSuccess(result);
                // The view may have been detached while the request was in flight; returning here
                // keeps the reply from reaching a null view.
                if (mView == null)
                {
                    return;
                }
                //解析数据
                CatalogBean catalog = new Gson().fromJson(result, CatalogBean.class);
                // The reply must carry a data object, because its chapter array and total count
                // are read with no check.
                mView.initChapterMune(catalog.getData().getChapter_array(), catalog.getData().getAllchapternum());
            }

            // Failure and lost-connection cases get only the base callback's default handling.
            @Override
            public void onFail()
            {
                super.onFail();
            }

            @Override
            public void netUnlink()
            {
                super.netUnlink();
            }
        });
    }

    /**
     * 获取章节内容
     *
     * @param bookid    书号
     * @param chapterid 章节id
     * @param progress  章节进度
     */
    public void getChapter(final String bookid, final String chapterid, final int endpos, final String progress, String lastChapterId, String nextChapterId) {

        // Returns without a request when either id is null or the text "0", the two values hasNoId
        // treats as missing; an empty string is still sent.
        if (hasNoId(bookid) || hasNoId(chapterid)) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("bookid", bookid);
        body.addProperty("chapterid", chapterid);
        // endpos goes out as a JSON number, while the list requests send their positions as
        // strings.
        body.addProperty("endpos", endpos);
        body.addProperty("version", "0");

        Log.i("shujucuolian", "getListData: " + bookid + "kaishi" + chapterid + "endpos" + endpos);
        RestApi.getInstance().post("/tsread/gettxtbookchaptercontent.php", body.toString(), new OnRequestResultForCommon()
        {
            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                if (mView == null)
                {
                    return;
                }
                //解析数据
                String status = JsonUtil.getJsontoString(result, "status");
                // msg is used only as toast text when the status is not "200".
                String msg = JsonUtil.getJsontoString(result, "msg");
                String text = JsonUtil.getJsontoString(result, "data");
                String chapterId = JsonUtil.getJsontoString(result, "chapterid");
                String chapterName = JsonUtil.getJsontoString(result, "chaptername");

                // Wraps the reply in a Chapter so ChapterService always stores the same JSON
                // shape. The previous and next ids come from the caller rather than the reply, and
                // every chapter is marked free.
                Chapter chapter = new Chapter();
                chapter.text = text;
                chapter.chapterId = chapterId;
                chapter.nextChapterId = nextChapterId;
                chapter.preChapterId = lastChapterId;
                chapter.chapterName = chapterName;
                chapter.free = "true";
                // words is the text's char count, so a 3,000-char chapter gives 3000; text must
                // not be null here.
                chapter.words = text.length();
                chapter.additional = null;

                // The JSON is built before the status check, so it is also built for replies that
                // are then discarded.
                String resultJson = JsonUtil.beanToJson(chapter);

                // The cached copy is replaced only on status "200", and the reply is stored
                // under the requested chapterid, not the chapterid in the reply.
                if (status.equals("200")) {
                    //在保存之前，先删除之前的缓存
                    ChapterService.getInstance().deleteChapterCache(bookid, chapterid);

                    //缓存
                    ChapterService.getInstance().saveChapter(resultJson, bookid, chapterid);

                    // progress must be a decimal integer string: "0" opens at position 0, while a
                    // non-numeric value makes Integer.parseInt throw NumberFormatException after
                    // the cache has already been written.
                    int entryPos = Integer.parseInt(progress);
                    // The view is called only after the cache entry has been replaced.
                    mView.openBook(chapterid, entryPos);
                } else {
                    //后台章节阅读错误提示处理
                    ToastUtils.popUpToast(msg);
                }
            }

            @Override
            public void onFail()
            {
                super.onFail();
            }

            @Override
            public void netUnlink()
            {
                super.netUnlink();
            }
        });
    }

    /**
     * Null and the text "0" count as missing ids; every other value, including an empty string,
     * counts as present.
     */
    private boolean hasNoId(String id) {
        return id == null || id.equals("0");
    }

    /**
     * @用途 加入最近阅读列表
     */
    public void addReadRecord(String bookid, String chanpterid, final String progress)
    {
        // Uses the stored anonymous name when the user is not logged in, and otherwise the
        // logged-in user. This method only reads the anonymous name and never creates it, so
        // before getShareBook has stored one the name is empty and no record is sent.
        String userId = null;
        if (!PrefUtilsData.getIsLogin())
            userId = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
        else
            userId = PrefUtilsData.getUser();
        // All three values must be non-empty; progress is not checked.
        if (TextUtils.isEmpty(bookid)  || TextUtils.isEmpty(userId) || TextUtils.isEmpty(chanpterid))
        {
            return;
        }

        JsonObject body = new JsonObject();
        body.addProperty("bookid", bookid);
        body.addProperty("username", userId);
        body.addProperty("chapter", chanpterid);
        body.addProperty("progress", progress);
        // txtoraudio "1" is the same flag the bookshelf requests send.
        body.addProperty("txtoraudio", "1");

        // No reply is read and the view is never notified, so a lost record goes unnoticed.
        RestApi.getInstance().post("/recentlisten_add.php", body.toString(), new OnRequestResultForCommon()
        {
            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
            }

            @Override
            public void onFail()
            {
                super.onFail();
            }

            @Override
            public void netUnlink()
            {
                super.netUnlink();
            }
        });
    }

    /**
     * 获取书籍详情
     */
    public void getShareBook(String book_id)
    {
        JsonObject body = new JsonObject();
        body.addProperty("bookid", book_id);
        // Chooses the user name in three steps: the logged-in user if PrefUtilsData returns one,
        // else the stored anonymous name, else a new value from RandomUntil.getRandom(11). The
        // result is kept in the userId field.
        if (TextUtils.isEmpty(PrefUtilsData.getUser()))
        {
            SharedPreferences mSharedPreferences = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
            if (TextUtils.isEmpty(mSharedPreferences.getString("Ls_Name", "")))
            {
                // The new name is saved with apply(), which updates the in-memory preferences at
                // once and writes to disk later. Later calls here and in addReadRecord then reuse
                // it instead of generating another.
                userId = RandomUntil.getRandom(11);
                SharedPreferences mSharedPreferences2 = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = mSharedPreferences2.edit();
                editor2.putString("Ls_Name", userId);
                editor2.apply();
            }
            else
            {
                userId = mSharedPreferences.getString("Ls_Name", "");
            }
        }
        else
        {
            userId = PrefUtilsData.getUser();
        }
        body.addProperty("username", userId);
        RestApi.getInstance().post("/bookdetails_test.php", body.toString(), new OnRequestResultForCommon()
        {
            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                //解析数据
                ReadDetailBean detailBean = new Gson().fromJson(result, ReadDetailBean.class);
                // Gson returns null for an empty reply body, and the view is then not called.
                if (detailBean == null)
                {
                    return;
                }
                mView.getDataSuc(detailBean);
            }

            @Override
            public void onFail()
            {
                super.onFail();
            }

            @Override
            public void netUnlink()
            {
                super.netUnlink();
            }
        });
    }

    /**
     * 添加到书架
     */
    public void addBookShelf(String book_id) {
        JsonObject body = new JsonObject();
        // Sends the logged-in user name as it is, with no anonymous fallback as in getShareBook.
        body.addProperty("username", PrefUtilsData.getUser());
        body.addProperty("bookid", book_id);
        body.addProperty("txtoraudio", "1");

        RestApi.getInstance().post("/savecollection.php", body.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Success means only that the request completed; the reply body is not inspected
                // before collectSuccess is reported.
                mView.collectSuccess();
            }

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
     * 从书架取消收藏
     */
    public void cancleBookShelf(String book_id) {
        JsonObject body = new JsonObject();
        body.addProperty("username", PrefUtilsData.getUser());
        body.addProperty("bookid", book_id);
        body.addProperty("txtoraudio", "1");

        RestApi.getInstance().post("/cancelcollection.php", body.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // As with adding, cancletSuccess is reported without reading the reply.
                mView.cancletSuccess();
            }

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
     * 获取分享地址
     */
    public void getFxUrl(String usertempname, String username) {
        // Sends both the anonymous and the real user name and passes the parsed LatelyBean
        // straight to getDataSuc2.
        JsonObject body = new JsonObject();
        body.addProperty("usertempname", usertempname);
        body.addProperty("username", username);


        RestApi.getInstance().post("/recentlisten.php", body.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LatelyBean readBookBean = new Gson().fromJson(result, LatelyBean.class);
                mView.getDataSuc2(readBookBean);
            }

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
     * Builds the same body as getChapterMenu but posts it to a different list endpoint and reports
     * to getListSuc. startpos must be a decimal integer string, because the reply handler parses
     * it.
     */
    public void getListData(String book_id, final String startpos, String endpos, String version)
    {
        JsonObject body = new JsonObject();
        body.addProperty("bookid", book_id);
        body.addProperty("startpos", startpos);
        body.addProperty("endpos", endpos);
        body.addProperty("version", "");
        body.addProperty("asc", version);

        Log.i("shujucuolian", "getListData: " + startpos + "kaishi" + endpos);
        RestApi.getInstance().post("/bookchapterlist0813.php", body.toString(), new OnRequestResultForCommon()
        {
            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                //解析数据
                CatalogBean catalog = new Gson().fromJson(result, CatalogBean.class);
                // A startpos above zero marks a follow-up page, and an empty chapter array is then
                // dropped silently: startpos "40" with no chapters calls nothing. The first page
                // (startpos "0") is always forwarded, even when it is empty.
                if (Integer.parseInt(startpos) > 0)
                {//刷新, 检测数量
                    if (catalog.getData().getChapter_array().size() <= 0)
                    {
                        return;
                    }
                    mView.getListSuc(catalog.getData().getChapter_array(), catalog.getData().getAllchapternum());
                }
                else
                {
                    mView.getListSuc(catalog.getData().getChapter_array(), catalog.getData().getAllchapternum());
                }
            }

            @Override
            public void onFail()
            {
                super.onFail();
            }

            @Override
            public void netUnlink()
            {
                super.netUnlink();
            }
        });
    }



    /**
     * 在体验阅读时缓存下载
     * 获取章节内容
     *
     * @param bookid    书号
     * @param chapterid 章节id
     */
    public void getCacheChapter(final String bookid, final String chapterid, final int endpos,  String lastChapterId, String nextChapterId)
    {

        // Prefetch form of getChapter, with the same request and cache replacement. It has no id
        // check and no progress, and it does not call openBook, so the user sees nothing on
        // success and only a toast on a non-"200" status.
        JsonObject body = new JsonObject();
        body.addProperty("bookid", bookid);
        body.addProperty("chapterid", chapterid);
        body.addProperty("endpos", endpos);
        body.addProperty("version", "0");

        Log.i("shujucuolian", "getListData: " + bookid + "kaishi" + chapterid + "endpos" + endpos);
        RestApi.getInstance().post("/tsread/gettxtbookchaptercontent.php", body.toString(), new OnRequestResultForCommon()
        {
            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                // The view is not used on success, yet a detached view still keeps the reply from
                // being cached.
                if (mView == null)
                {
                    return;
                }
                //解析数据
                String status = JsonUtil.getJsontoString(result, "status");
                String msg = JsonUtil.getJsontoString(result, "msg");
                String text = JsonUtil.getJsontoString(result, "data");
                String chapterId = JsonUtil.getJsontoString(result, "chapterid");
                String chapterName = JsonUtil.getJsontoString(result, "chaptername");

                Chapter chapter = new Chapter();
                chapter.text = text;
                chapter.chapterId = chapterId;

                chapter.chapterName = chapterName;
                chapter.nextChapterId = nextChapterId;
                chapter.preChapterId = lastChapterId;
                chapter.free = "true";
                chapter.words = text.length();
                chapter.additional = null;

                String resultJson = JsonUtil.beanToJson(chapter);
                if (status.equals("200")) {
                    //在保存之前，先删除之前的缓存
                    ChapterService.getInstance().deleteChapterCache(bookid,chapterid);

                    //缓存
                    ChapterService.getInstance().saveChapter(resultJson, bookid, chapterid);


                } else {
                    //后台章节阅读错误提示处理
                    ToastUtils.popUpToast(msg);
                }
            }

            @Override
            public void onFail()
            {
                super.onFail();
            }

            @Override
            public void netUnlink()
            {
                super.netUnlink();
            }
        });
    }


}
