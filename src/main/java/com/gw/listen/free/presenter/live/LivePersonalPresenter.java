/*
 * Serves a user's live profile page: cashout fetches profile info from /person/info, addImageData
 * uploads an image, and three requests post a uid and f_uid pair to follow, unfollow or read the
 * follow status. The four requests after cashout all parse their reply as an ImageAddBean and, on
 * code 0, pass the first info entry's res_url to getImgDataSuc, so the view gets the same callback
 * for an upload and for each follow action. Failures and network loss are handled only by the base
 * callbacks, leaving the view uncalled.
 */
package com.gw.listen.free.presenter.live;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.ImageAddBean;
import com.gw.listen.free.bean.LivePersonBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import java.io.File;

public class LivePersonalPresenter extends BasePresenter<LivePersonalConstact.View> implements LivePersonalConstact {
    @Override
    public void cashout(String uid) {
        JsonObject params = new JsonObject();
        params.addProperty("uid",uid);
        RestApi.getInstance().postLive("/person/info", params.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                LivePersonBean livePersonBean = gson.fromJson(response, LivePersonBean.class);
                // The profile info is passed on without checking a result code; cashoutSuc is the
                // only view callback this request uses.
                mView.cashoutSuc(livePersonBean.getData().getInfo());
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

    @Override
    public void addImageData(File file) {
        JsonObject params = new JsonObject();
        params.addProperty("project","ds");
        params.addProperty("type","img");
        RestApi.getInstance().postFileLive("/test/upload/img", file, new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                ImageAddBean addBean = gson.fromJson(response, ImageAddBean.class);
                if(addBean != null){
                    // Only code 0 reaches the view, with the first info entry's res_url as the
                    // uploaded image URL; other codes produce no callback.
                    if(addBean.getData().getCode() == 0){
                        String imgUrl = addBean.getData().getInfo().get(0).getRes_url();
                        mView.getImgDataSuc(imgUrl);
                    }
                }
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

    @Override
    public void addGuanZhu(String uid, String fUid) {
        JsonObject params = new JsonObject();
        params.addProperty("uid",uid);
        // uid and fUid go out as uid and f_uid; removeGUanZhu and IsGuanzhu send the same pair to
        // other endpoints.
        params.addProperty("f_uid",fUid);
        RestApi.getInstance().postLive("/user/follow", params.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                // The follow reply is read through the upload bean: on code 0 the first info
                // entry's res_url goes to getImgDataSuc, the same callback the image upload uses.
                ImageAddBean addBean = gson.fromJson(response, ImageAddBean.class);
                if(addBean != null){
                    if(addBean.getData().getCode() == 0){
                        String imgUrl = addBean.getData().getInfo().get(0).getRes_url();
                        mView.getImgDataSuc(imgUrl);
                    }
                }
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

    @Override
    public void removeGUanZhu(String uid, String fUid) {
        JsonObject params = new JsonObject();
        params.addProperty("uid",uid);
        params.addProperty("f_uid",fUid);
        RestApi.getInstance().postLive("/user/cancelfollow", params.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                ImageAddBean addBean = gson.fromJson(response, ImageAddBean.class);
                if(addBean != null){
                    // Handled like the follow request: code 0 sends the first info entry's res_url
                    // to getImgDataSuc, and any other code is ignored.
                    if(addBean.getData().getCode() == 0){
                        String imgUrl = addBean.getData().getInfo().get(0).getRes_url();
                        mView.getImgDataSuc(imgUrl);
                    }
                }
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

    @Override
    public void IsGuanzhu(String uid, String fUid) {
        JsonObject params = new JsonObject();
        params.addProperty("uid",uid);
        params.addProperty("f_uid",fUid);
        // The status reply is read like the follow replies, so the view learns of it only through
        // getImgDataSuc and only when code is 0.
        RestApi.getInstance().postLive("/user/followStatus", params.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                ImageAddBean addBean = gson.fromJson(response, ImageAddBean.class);
                if(addBean != null){
                    if(addBean.getData().getCode() == 0){
                        String imgUrl = addBean.getData().getInfo().get(0).getRes_url();
                        mView.getImgDataSuc(imgUrl);
                    }
                }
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
