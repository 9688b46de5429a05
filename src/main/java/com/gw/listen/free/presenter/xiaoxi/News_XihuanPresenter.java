/*
 * Posts a user id to the like-list endpoint through RestApi.postcS and reports the outcome to the
 * attached view. A server failure calls getDataErr and a lost network calls noNet; a successful
 * response goes only to the base callback and reaches no View method.
 */
package com.gw.listen.free.presenter.xiaoxi;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class News_XihuanPresenter extends BasePresenter<News_XihuanConstact.View> implements News_XihuanConstact {
    @Override
    public void getData(String userid) {
        JsonObject json = new JsonObject();
        json.addProperty("userid",userid);
        RestApi.getInstance().postcS("/getlikelist.php",json.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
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
}
