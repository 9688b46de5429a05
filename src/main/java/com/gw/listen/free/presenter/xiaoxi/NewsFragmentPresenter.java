/*
 * Loads a user's messages from the server and reports the outcome to the attached view. getData
 * posts the user id through RestApi.postcS, parses the response into NewsFragmentListBean and
 * passes its messagelist to getDataSuc; a server failure maps to getDataErr and a lost network to
 * noNet.
 */
package com.gw.listen.free.presenter.xiaoxi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.NewsFragmentListBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class NewsFragmentPresenter extends BasePresenter<NewsFragmentConstact.View> implements NewsFragmentConstact {
    @Override
    public void getData(String userid) {
        JsonObject json = new JsonObject();
        json.addProperty("userid",userid);
        RestApi.getInstance().postcS("/getmessagelist.php",json.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only the messagelist field reaches the view; any other fields of the parsed bean
                // are dropped here.
                NewsFragmentListBean bean=new Gson().fromJson(result,NewsFragmentListBean.class);
                mView.getDataSuc(bean.getMessagelist());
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
