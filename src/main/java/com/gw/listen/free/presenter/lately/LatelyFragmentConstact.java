/*
 * Pairs a view that receives recent-play data, a no-network signal and a delete confirmation with
 * the two presenter requests that load and delete those entries.
 */
package com.gw.listen.free.presenter.lately;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.LatelyBean;

public interface LatelyFragmentConstact {
    interface View extends BaseView {
        void getDataSuc(LatelyBean latelyBean);
        void noNet();
        void delSuc();
    }
    void getLatelyData(String usertempname,String username);
    void DeleLatelyData(String bookid,String username,String chapter);
}
