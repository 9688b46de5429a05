package com.gw.listen.free.presenter.live;

import com.gw.listen.free.basic.BaseView;

/**
 * Contract for the withdrawal screen. The screen sends no request; its view has the one callback
 * it implements.
 */
public interface WithdrawalConstact {
    interface View extends BaseView {
        void getDataSuc();
    }
}
