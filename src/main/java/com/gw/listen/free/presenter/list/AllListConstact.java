/*
 * The view gets one page of ranking entries, an error or a no-network signal in reply to
 * getListData's ranking id and position window.
 */
package com.gw.listen.free.presenter.list;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.ListBean;

import java.util.List;

public interface AllListConstact {
    interface View extends BaseView {
        void getListDataSuc(List<ListBean.DataBean.RankarrayBean> rankArray);
        void getDataErr();
        void noNet();
    }
    void getListData(String rangkingid, String startpos,String endpos);
}
