/*
 * Loads the payment records of the user returned by PrefUtilsData.getUser() with one GET request
 * and passes the parsed list to the view.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.Gson;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.RechargeRecordBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordConstact.View>
        implements RechargeRecordConstact{
    @Override
    public void getListData() {
        RestApi.getInstance().get(":3001/getPayNotes?userid="+ PrefUtilsData.getUser(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                Gson gson = new Gson();
                RechargeRecordBean bean = gson.fromJson(params, RechargeRecordBean.class);
                // A missing or empty data list ends in getDataErr, the same callback that onFail
                // uses below. A lost connection notifies the view of nothing.
                if (bean.getData() == null || bean.getData().size() <= 0){
                    mView.getDataErr();
                }else {
                    mView.getDataSuc(bean.getData());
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
