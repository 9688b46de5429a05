/*
 * Loads one page of a list of a given type by posting type, startpos and endpos, then passes the
 * parsed collects array to the view held in mView. A failed request reports getDataErr, and a lost
 * connection reports noNet.
 */
package com.gw.listen.free.presenter.home;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.MaximumCollectionBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class MaximumCollectionPresenter extends BasePresenter<MaximumCollectionConstact.View> implements MaximumCollectionConstact {

    @Override
    public void getData(String type,String startpos,String endpos) {
         JsonObject jsonObject = new JsonObject();
         jsonObject.addProperty("type",type);
         jsonObject.addProperty("startpos",startpos);
         jsonObject.addProperty("endpos",endpos);

        RestApi.getInstance().post("/getcommends_more.php", jsonObject.toString(), new OnRequestResultForCommon() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MaximumCollectionBean  maximumCollectionBean= new Gson().fromJson(result, MaximumCollectionBean.class);
                // startpos decides how an empty page is handled: above zero, for example "20", an
                // empty collectsarray becomes getDataErr instead of an empty list, while at "0"
                // the list is passed on even when empty. startpos must parse as an integer, or
                // parseInt throws inside the callback.
                if (Integer.parseInt(startpos)>0){
                    if (maximumCollectionBean.getData().getCollectsarray().size()>0)
                       mView.getDataSuc(maximumCollectionBean.getData().getCollectsarray());
                   else
                       mView.getDataErr();
                }else
                    mView.getDataSuc(maximumCollectionBean.getData().getCollectsarray());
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
