/*
 * Fetches the ranking titles by posting an empty body to one endpoint and passes the parsed
 * rankingarray to the view. Only a reply that has a data object, and network loss, reach the view;
 * a transport failure runs the base handler alone.
 */
package com.gw.listen.free.presenter.list;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.ListTitleBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class ListFragmentPresenter extends BasePresenter<ListFragmentConstact.View> implements ListFragmentConstact {

    @Override
    public void getListData() {
        JsonObject params = new JsonObject();
        RestApi.getInstance().post("/rankingtitle.php"
                , "", new OnRequestResultForCommon() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        Gson gson = new Gson();
                        // Gson returns null for an empty reply, which the check below handles.
                        ListTitleBean listTitleBean = gson.fromJson(response,ListTitleBean.class);
                        // A reply with no data object gives the view no callback.
                        if (listTitleBean == null || listTitleBean.getData() == null) {
                            return;
                        }
                        // The list is passed on as parsed; a data object without rankingarray
                        // gives getDataSuc a null list.
                        mView.getDataSuc(listTitleBean.getData().getRankingarray());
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
