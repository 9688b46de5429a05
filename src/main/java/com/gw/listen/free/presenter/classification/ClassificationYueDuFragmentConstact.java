/*
 * Contract for paging a category's entries by id and start/end positions; the view receives a
 * list, an error or a no-network signal.
 */
package com.gw.listen.free.presenter.classification;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.ClassifyListBean;

import java.util.List;

public interface ClassificationYueDuFragmentConstact {
    interface View extends BaseView {

        void getListDataSuc(List<ClassifyListBean.DataBean.CollectsarrayBean> collectsarrayBeans);
        void getDataErr();
        void noNet();
    }

    void getListData(String classiftId, String startpos, String endpos);
}
