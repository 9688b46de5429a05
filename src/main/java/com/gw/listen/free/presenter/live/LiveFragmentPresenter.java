/*
 * Loads the live list and the banner list by posting empty bodies to two live-service endpoints.
 * The two requests share no state other than mView, so they can be issued in any order. Each
 * parses its reply with Gson and passes it to the view without checking a result code. Both report
 * network loss through noNet, so a view that calls both may receive noNet twice.
 */
package com.gw.listen.free.presenter.live;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.LiveBannerBean;
import com.gw.listen.free.bean.LiveListBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class LiveFragmentPresenter extends BasePresenter<LiveFragmentConstact.View> implements LiveFragmentConstact {

    @Override
    public void getListData() {
        JsonObject params = new JsonObject();
        RestApi.getInstance().postLive("/user/list", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                LiveListBean liveListBean = gson.fromJson(response, LiveListBean.class);
                // The info list is unwrapped here, whereas getBanner below passes its whole bean
                // to the view.
                mView.getDataSuc(liveListBean.getData().getInfo());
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
    public void getBanner() {
        RestApi.getInstance().postLive("/banner/list", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                LiveBannerBean liveListBean = gson.fromJson(response, LiveBannerBean.class);
                // The whole LiveBannerBean goes to the view, which does any unwrapping itself.
                mView.getBannerSuc(liveListBean);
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
}
