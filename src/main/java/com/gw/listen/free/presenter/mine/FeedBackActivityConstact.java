/*
 * Contract pairing the feedback view's callbacks with the single request method, getAddData, that
 * a presenter implements.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;

public interface FeedBackActivityConstact {
    interface View extends BaseView {
        void getAddDataSuc();
        void noNet();
    }
    void getAddData(String opinion,String tel);
}
