/*
 * Contract for asking, per username, for a state string that is handed to the view's getDataSuc.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;

public interface IsBingdingMobileConstact {
    interface View extends BaseView {
        void getDataSuc(String data);
    }
    void getData(String username);
}
