/*
 * Contract for a transaction step whose success callback carries no data.
 */
package com.gw.listen.free.presenter.pay;

import com.gw.listen.free.basic.BaseView;

public interface TransactionConstact {
    interface View extends BaseView {

        void getDataSuc();

    }

    void getCode();
}
