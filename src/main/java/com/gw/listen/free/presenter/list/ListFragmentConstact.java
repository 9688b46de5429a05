/*
 * The view receives the list of ranking titles, or a no-network signal, after the presenter's
 * parameterless getListData.
 */
package com.gw.listen.free.presenter.list;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.ListTitleBean;

import java.util.List;

public interface ListFragmentConstact {
    interface View extends BaseView {
        void getDataSuc(List<ListTitleBean.DataBean.RankingarrayBean> rankingArray);
        void noNet();
    }
    void getListData();
}
