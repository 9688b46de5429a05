/*
 * Creates a live session and gathers what it needs from the live service, each reply parsed with a
 * fresh Gson into its bean. addImageData uploads a picture and returns its URL through
 * getImgDataSuc, a value that fits the back_pic argument of createData, and getLabel supplies
 * label strings through getLabelSuc. For the start and upload requests only a code of 0 counts as
 * success. Of the three requests, only createData reports network loss to the view.
 */
package com.gw.listen.free.presenter.live;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.ImageAddBean;
import com.gw.listen.free.bean.LabelBean;
import com.gw.listen.free.bean.LiveSucBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

import java.io.File;

public class CreateLivePresenter extends BasePresenter<CreateLiveConstact.View> implements CreateLiveConstact {
    @Override
    public void createData(String uid, String back_pic, String topic, String lable) {
        JsonObject params = new JsonObject();
        params.addProperty("uid",uid);
        // back_pic is sent under the key background_pic; the other keys match the argument names,
        // including the spelling lable.
        params.addProperty("background_pic",back_pic);
        params.addProperty("topic",topic);
        params.addProperty("lable",lable);
        RestApi.getInstance().postLive("/user/startDebut", params.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                LiveSucBean liveSucBean = gson.fromJson(response, LiveSucBean.class);
                if(liveSucBean != null){
                    // Code 0 delivers the session info; any other code shows a creation-failure
                    // toast, and a null parse result does nothing.
                    if(liveSucBean.getData().getCode() == 0){
                        mView.getDataSuc(liveSucBean.getData().getInfo());
                    }else{
                        ToastUtils.popUpToast("创建失败");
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
                mView.noNet();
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
                    // A non-zero code or a null parse result leaves the view without a callback;
                    // on code 0 the first info entry's res_url is the picture URL.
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
    public void getLabel() {
        JsonObject params = new JsonObject();
        RestApi.getInstance().postLive("/label/list", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                LabelBean rankingBean = gson.fromJson(response, LabelBean.class);
                // The label list is handed over as parsed, with no check of the result code.
                mView.getLabelSuc(rankingBean.getData().getInfo());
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
