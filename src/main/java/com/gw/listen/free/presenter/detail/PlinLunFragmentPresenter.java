/*
 * Drives a book's comment section: it loads pages of comments from /getbookcomment.php, posts new
 * comments and toggles a like on a comment. Each request is a JSON body sent through RestApi, with
 * an anonymous result handler that calls back into mView. The page load checks the parsed reply
 * before reading it, and the like call captures the current state so its callback can report the
 * opposite.
 */
package com.gw.listen.free.presenter.detail;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.DetailCommentBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class PlinLunFragmentPresenter extends BasePresenter<PingLunFragmentConstact.View> implements PingLunFragmentConstact {
    @Override
    public void getPinglunList(String bookId,  final String startPos, String endPos, String userCode) {
        JsonObject object = new JsonObject();
        object.addProperty("bookid", bookId);
        object.addProperty("startpos", startPos);
        object.addProperty("endpos", endPos);
        object.addProperty("userid", userCode);
        RestApi.getInstance().post("/getbookcomment.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                DetailCommentBean detailBean = new Gson().fromJson(result, DetailCommentBean.class);
                // Gson returns null for an empty reply, so a null bean or missing data is reported
                // as an error before the nested chain is read.
                if (detailBean == null || detailBean.getData() == null) {
                    mView.getDataErr();
                    return;
                }
                // Logs the requested range and the returned comment count, reading the same nested
                // chain the paging check uses.
                Log.i("aaaaaa", "onSuccess: 开始"+startPos+"几条"+endPos+"返回条数："+detailBean.getData().getBookdetails().getComment().getComment_arr().size());
                // As in the other paged lists, a later page (e.g. startPos "10") with no comments
                // reports getDataErr, while the first page is delivered even when empty; the whole
                // bean, not just the array, goes to pingluhnSuc.
                if (Integer.parseInt(startPos) > 0) {
                    if (detailBean.getData().getBookdetails().getComment().getComment_arr().size() > 0) {
                        mView.pingluhnSuc(detailBean);
                    } else {
                        mView.getDataErr();
                    }
                } else {
                    mView.pingluhnSuc(detailBean);
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                mView.getDataErr();
            }

            // A lost connection only reaches the base handler; this presenter never calls noNet.
            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });
    }

    /**
     * Posts the comment text with the user and book ids; only success is reported, through
     * addpinglSuc.
     */
    @Override
    public void AddPinglun(String userCode, String bookId, String comment) {
        JsonObject object=new JsonObject();
        object.addProperty("userid",userCode);
        object.addProperty("bookid",bookId);
        object.addProperty("comment",comment);
        RestApi.getInstance().post("/addbookcomment.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.addpinglSuc();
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
     * supportName is sent as commentid and zan as addorcancel.
     */
    @Override
    public void AddDianZan(String supportName, String userCode, final String zan) {
        JsonObject object=new JsonObject();
        object.addProperty("commentid",supportName);
        object.addProperty("userid",userCode);
        object.addProperty("addorcancel",zan);

        RestApi.getInstance().post("/addbookcommentsupport.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Report the toggled like state back to the view
                if (zan.equals("0")){
                    // Any zan other than "0", not just "1", reports "0"; a null zan throws here
                    // when the reply arrives.
                    mView.dianzanSuc("1");
                }else {
                    mView.dianzanSuc("0");
                }
            }

            // A failed like request runs no view callback, so the view's state is left unchanged.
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
