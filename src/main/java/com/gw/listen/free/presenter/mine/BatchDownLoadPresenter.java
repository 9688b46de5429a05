/*
 * Backs the batch-download screen: fetches a page of a book's chapter list, records the
 * last-listened chapter, and reads or reduces the user's download quota, all as JSON POSTs through
 * RestApi. Chapter pages are positional: a startPos above zero is treated as a follow-up page and
 * an empty result is reported as an error, while the first page is delivered even if empty. For
 * the list request, failure and lost connectivity also reach the view, whereas the quota and
 * recent-listen calls stay silent on failure.
 */
package com.gw.listen.free.presenter.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

/**
 * 批量下载
 */

public class BatchDownLoadPresenter extends BasePresenter<BatchDownloadConstact.View> implements BatchDownloadConstact {
    /**
     * startPos and endPos are sent as strings; startPos must also parse as an integer, because the
     * success handler calls Integer.parseInt on it.
     */
    @Override
    public void getListData(String bookId, String startPos, String endPos) {
        JsonObject object = new JsonObject();
        object.addProperty("bookid",bookId);
        object.addProperty("startpos",startPos);
        object.addProperty("endpos",endPos);
        // version is always sent blank.
        object.addProperty("version","");
        RestApi.getInstance().post("/bookchapterlist0813.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CatalogBean catalogBean = new Gson().fromJson(result, CatalogBean.class);
                // Example: startPos "20" with an empty chapter_array calls getDataErr; startPos
                // "0" with an empty array still calls getDataSuc with an empty list.
                if(Integer.parseInt(startPos) > 0){
                    if(catalogBean.getData().getChapter_array().size() > 0){
                        mView.getDataSuc(catalogBean.getData().getChapter_array(),catalogBean.getData().getAllchapternum());
                    }else{
                        mView.getDataErr();
                    }
                }else{
                    // Only the first-page branch returns early when no view is attached.
                    if(mView==null){
                        return;
                    }
                    mView.getDataSuc(catalogBean.getData().getChapter_array(),catalogBean.getData().getAllchapternum());
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                // Request failure and an empty follow-up page both end in getDataErr.
                mView.getDataErr();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.noNet();
            }
        });
    }
    @Override
    public void addLately(String bookId, String accountPhone, String chapter) {
        // All three values are required; if any is null or empty no request is made and
        // addLatelySuc is not called.
        if(TextUtils.isEmpty(bookId)|| TextUtils.isEmpty(accountPhone)|| TextUtils.isEmpty(chapter)){
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("bookid",bookId);
        object.addProperty("username",accountPhone);
        object.addProperty("chapter",chapter);
        RestApi.getInstance().post("/recentlisten_add.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //存储最近一次阅读的章节
                SharedPreferences.Editor edit = BaseApplication.getApp().getSharedPreferences("Sp_Last",
                        Context.MODE_PRIVATE).edit();
                // The chapter is stored only after the server accepts the entry, overwriting the
                // previous Last_book value.
                edit.putString("Last_book",chapter);
                edit.apply();
                // The view is notified after the preference write has been queued.
                mView.addLatelySuc();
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

    //获取下载数量
    @Override
    public void getLoadNum() {
        JsonObject object = new JsonObject();
        // Uses the logged-in user from PrefUtilsData rather than a parameter; the reply is parsed
        // into DownLoadNumBean and passed on without inspection.
        object.addProperty("username", PrefUtilsData.getUser());
        RestApi.getInstance().post("/getDownNumInfo.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DownLoadNumBean downLoadNumBean = new Gson().fromJson(result, DownLoadNumBean.class);
                mView.getLoadNumSuc(downLoadNumBean);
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
    //扣减下载数量
    @Override
    public void getAddLoadNum(String usename, String num) {
        // Posts num for the given username to the reduce endpoint; the reply body is not read and
        // the view gets no callback.
        JsonObject object = new JsonObject();
        object.addProperty("username",usename);
        object.addProperty("num",num);
        RestApi.getInstance().post("/reduceDownNumInfo.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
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
}
