/*
 * Contract for the payment screen: its presenter builds Alipay or WeChat order data and loads the
 * coin list, and the View callbacks receive the results.
 */
package com.gw.listen.free.presenter.pay;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.PayActivityBean;

public interface PayConstact {
    interface View extends BaseView {
        void getZFBDataSuc(JsonObject data);

        void getZFBDataErr();

        void getDataWxErr();

        void getDataWxSuc(String data);

        void getCZTypeSuc(CZBean.DataBean data);
        /**
         * Receives the full parsed coin list response.
         */
        void getYeSuc(PayActivityBean bean);
    }

    void getCode(String fee, String type);

    void getData(String fee, String type);


    void getyeData(String type);
}
