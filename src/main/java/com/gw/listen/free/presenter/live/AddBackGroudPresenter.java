/*
 * Uploads an audio file and registers music entries on the live service, reporting each result to
 * the view. putMusic sends the file and, when the reply's code is 0, returns the first resource
 * URL together with the caller's idBiaoshi unchanged. addMusic serialises a whole AddMusicBean
 * list as a JSON array. Transport failures in either call reach AddErr, while network loss is
 * handled by the base callback alone.
 */
package com.gw.listen.free.presenter.live;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.AddMusicBean;
import com.gw.listen.free.bean.ImageAddBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import java.io.File;
import java.util.List;

public class AddBackGroudPresenter extends BasePresenter<AddBackgroudConstact.View> implements AddBackgroudConstact {
    @Override
    public void addMusic(final List<AddMusicBean> list) {
        Gson gson = new Gson();
        // The list is sent as a JSON array, e.g. two beans give [{...},{...}]; addMusicSuc fires
        // on any successful reply without reading its body.
        String json = gson.toJson(list);
        RestApi.getInstance().postLive("/music/add", json, new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.addMusicSuc();
            }

            @Override
            public void onFail() {
                super.onFail();
                mView.AddErr();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();

            }
        });
    }

    @Override
    public void putMusic(File file, final int idBiaoshi) {
        JsonObject params = new JsonObject();
        params.addProperty("project","ds");
        params.addProperty("type","mp3");
        RestApi.getInstance().postFileLive("/test/upload/video", file, new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                ImageAddBean addBean = gson.fromJson(response, ImageAddBean.class);
                if(addBean != null){
                    // Only code 0 leads to putMusicSuc, using the res_url of the first info entry;
                    // other codes give the view no callback.
                    if(addBean.getData().getCode() == 0){
                        String imgUrl = addBean.getData().getInfo().get(0).getRes_url();
                        mView.putMusicSuc(imgUrl,idBiaoshi);
                    }
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                mView.AddErr();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });
    }
}
