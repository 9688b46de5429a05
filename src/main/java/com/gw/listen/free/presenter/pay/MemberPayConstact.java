/*
 * Contract between the member payment screen and its presenter: the presenter asks for Alipay or
 * WeChat order data, the user's VIP state and the price list, and the View callbacks receive the
 * results.
 */
package com.gw.listen.free.presenter.pay;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.IsVipBean;

public interface MemberPayConstact {
    interface View extends BaseView {
        void getZFBDataSuc(JsonObject data);

        void getZFBDataErr();

        void getDataWxErr();

        void getDataWxSuc(String data);

        void isVipSuc(IsVipBean.DataBean data);

        void getCZTypeSuc(CZBean.DataBean data);
    }

    void getCode(String fee, String type);

    void getData(String fee, String type);


    void isVip();
    /**
     * Takes no arguments, because the price list request sends no filter.
     */
    void getyeData(

    );
}
