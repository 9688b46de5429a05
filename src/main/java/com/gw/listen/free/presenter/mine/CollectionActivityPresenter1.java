/*
 * Fetches the user's collected audio entries page by page from a separate endpoint and delivers
 * them to the view, following the same paging and error rules as the collection presenter.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.CollectionListBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class CollectionActivityPresenter1 extends BasePresenter<CollectionActivityConstact1.View> implements CollectionActivityConstact1 {

    @Override
    public void getCollectionData(String userName, String startPos, String endPos) {
        JsonObject object = new JsonObject();
        object.addProperty("username", userName);
        object.addProperty("startpos", startPos);
        object.addProperty("endpos", endPos);
        // The body carries username and the startpos/endpos range, all as strings.
        RestApi.getInstance().post("/mycollect-audio.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CollectionListBean collectionListBean = new Gson().fromJson(result, CollectionListBean.class);
                // A follow-up page (startPos above zero) with no entries goes to getDataErr, while
                // the first page is passed on even if empty; startPos must parse as an integer
                // here.
                if(Integer.parseInt(startPos)>0){
                    if(collectionListBean.getData().getCollectsarray().size()>0){
                        mView.getCollectionSuc(collectionListBean.getData().getCollectsarray());
                    }else{
                        mView.getDataErr();
                    }
                }else{
                    mView.getCollectionSuc(collectionListBean.getData().getCollectsarray());
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                // Request failure uses the same getDataErr callback as an empty follow-up page.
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
