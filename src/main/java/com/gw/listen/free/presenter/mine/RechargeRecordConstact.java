/*
 * Contract for the recharge-record list: getListData asks for it, and View receives either the
 * entries or getDataErr.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.RechargeRecordBean;

import java.util.List;

public interface RechargeRecordConstact {
    void getListData();
    interface View extends BaseView{
        void getDataSuc(List<RechargeRecordBean.DataBean> list);

        void getDataErr();
    }
}
