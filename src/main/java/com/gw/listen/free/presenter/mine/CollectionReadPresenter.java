/*
 * Fetches one page of a user's collected items for a view. getCollectionData posts username and
 * the startpos/endpos range as a JSON string to /mycollect-txt.php through the RestApi singleton.
 * The anonymous OnRequestResultForCommon callback then routes the outcome to the view held in
 * mView: a parsed list goes to getCollectionSuc, a failed request to getDataErr, and lost
 * connectivity to noNet.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.CollectionListBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class CollectionReadPresenter extends BasePresenter<CollectionReadConstact.View> implements CollectionReadConstact {
    @Override
    public void getCollectionData(String username,String startpos,String endpos) {
        JsonObject object = new JsonObject();
        object.addProperty("username", username);
        object.addProperty("startpos", startpos);
        object.addProperty("endpos", endpos);
        RestApi.getInstance().post("/mycollect-txt.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CollectionListBean bean = new Gson().fromJson(result, CollectionListBean.class);
                // A startpos above 0 marks a follow-up page, and an empty list there is reported
                // as getDataErr. The first page passes its list on even when it is empty. For
                // example, startpos "20" with zero items gives getDataErr, while startpos "0" with
                // zero items gives getCollectionSuc with an empty list.
                if (Integer.parseInt(startpos) > 0) {
                    if (bean.getData().getCollectsarray().size() > 0) {
                        mView.getCollectionSuc(bean.getData().getCollectsarray());
                    } else {
                        mView.getDataErr();
                    }
                } else {
                    mView.getCollectionSuc(bean.getData().getCollectsarray());
                }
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
