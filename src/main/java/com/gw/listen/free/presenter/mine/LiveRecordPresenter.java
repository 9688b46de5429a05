/*
 * Loads the current user's live payment records with a GET on port 3001, passing the stored user
 * id from PrefUtilsData as the userid query parameter. The reply is parsed into
 * RechargeRecordBean, and the view is told either the list or an error.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.Gson;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.RechargeRecordBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class LiveRecordPresenter extends BasePresenter<LiveRecordConstact.View> implements LiveRecordConstact {
    @Override
    public void getListData() {
        RestApi.getInstance().get(":3001/getLivePayNotes?userid=" + PrefUtilsData.getUser(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                RechargeRecordBean bean = new Gson().fromJson(result, RechargeRecordBean.class);
                // A null data list and an empty one both end in getDataErr, so getDataSuc only
                // ever receives at least one entry.
                if (bean.getData() != null) {
                    if (bean.getData().size() > 0) {
                        mView.getDataSuc(bean.getData());
                    }else {
                        mView.getDataErr();
                    }
                }else {
                    mView.getDataErr();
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
            }
        });
    }
}
