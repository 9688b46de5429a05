/*
 * Contract for a single userid request whose success the view learns through getLoadSuc, without
 * any data.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;

public interface MoreSeetingConstact {
    interface View extends BaseView {
        void getLoadSuc();
    }
    void getListData(String userid);
}
