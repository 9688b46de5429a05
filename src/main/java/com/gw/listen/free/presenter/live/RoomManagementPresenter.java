/*
 * Fetches one list of a room for the view. getListData posts uid and type as a JSON body to
 * /room/list through RestApi.postLive. The success callback parses the reply into LiveListBean and
 * passes its data's info list to getDataSuc, and a missing network calls noNet instead.
 */
package com.gw.listen.free.presenter.live;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.LiveListBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

/**
 * Loads the users of one list of the room that uid hosts, from the live-room API's /room/list.
 */
public class RoomManagementPresenter extends BasePresenter<RoomManagementConstact.View> implements RoomManagementConstact {

    @Override
    public void getListData(String uid, String type) {
        JsonObject params = new JsonObject();
        // addProperty with a String sends both values as JSON strings, so a type goes out as "1",
        // not as the number 1.
        params.addProperty("uid", uid);
        params.addProperty("type", type);
        RestApi.getInstance().postLive("/room/list", params.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                LiveListBean bean = new Gson().fromJson(response, LiveListBean.class);
                mView.getDataSuc(bean.getData().getInfo());
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.noNet();
            }
        });
    }
}
