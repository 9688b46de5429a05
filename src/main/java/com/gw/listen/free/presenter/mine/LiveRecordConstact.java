/*
 * Contract for loading a list of recharge record entries; the view receives either the list
 * through getDataSuc or a bare getDataErr.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.RechargeRecordBean;

import java.util.List;

public interface LiveRecordConstact {
    interface View extends BaseView {
        void getDataSuc(List<RechargeRecordBean.DataBean> bean);
        void getDataErr();
    }
    void getListData();
}
