/*
 * Contract for the recommendation panel: the presenter fetches recommendations for a book id and
 * passes the parsed TuiJainBean to getAddSuc.
 */
package com.gw.listen.free.presenter.detail;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.bean.TuiJainBean;

public interface TuiJianFragmentConstact {
    interface View extends BaseView {
        void getAddSuc(TuiJainBean bean);

        void getDataSuc(ReadDetailBean bean);
    }

    void getListData(String id);
}
