/*
 * Sends two requests through the shared RestApi singleton and passes the outcome to the attached
 * view held in mView. getData posts the user id as a JSON body, parses the reply with Gson and
 * hands the collects list to the view. If the reply is empty, the request fails or the connection
 * is lost, getData reports an error or no network instead. getData2 uploads a file with user id
 * and duration fields, and none of its three outcomes calls the view.
 */
package com.gw.listen.free.presenter.home;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.FunnyListBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import java.io.File;

public class FunnyFragmentPresenter extends BasePresenter<FunnyFragmentConstact.View> implements FunnyFragmentConstact {

    @Override
    public void getData(String userId) {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("userid", userId);

        RestApi.getInstance().postcS("/getjokelist.php", jsonObject.toString(), new OnRequestResultForCommon() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                FunnyListBean funnyListBean = new Gson().fromJson(result, FunnyListBean.class);
                // Gson returns null for an empty reply body, so that case is reported as an error
                // instead of reaching getCollectsarray.
                if (funnyListBean == null) {
                    mView.getDataErr();
                    return;
                }
                mView.getDataSuc(funnyListBean.getCollectsarray());
            }

            @Override
            public void onFail() {
                super.onFail();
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
    public void getData2(String userid,String duration,File filePath) {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("userid", userid);
        jsonObject.addProperty("duration", duration);

        // The file and the JSON fields travel together in one call, and every result is handled
        // only by the base callback methods.
        RestApi.getInstance().postImageCs("/uploadaudio.php", jsonObject.toString(),filePath, new OnRequestResultForCommon() {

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
