/*
 * Declares a paged list contract: one presenter request by type and position range, and a View
 * that takes the collects list or an error or no-network signal.
 */
package com.gw.listen.free.presenter.home;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.MaximumCollectionBean;

import java.util.List;

public interface MaximumCollectionConstact {

    void getData(String type,String startpos,String endpos);


    interface View  extends BaseView {
        void getDataSuc(List<MaximumCollectionBean.DataBean.CollectsarrayBean> collectsarrayBeans);
        void getDataErr();
        void noNet();

    }
}
