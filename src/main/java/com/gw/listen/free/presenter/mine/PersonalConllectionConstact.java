/*
 * Contract for saving sex and birthday, and for saving an interest string; its view declares no
 * callbacks.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;

public interface PersonalConllectionConstact {
    interface View extends BaseView {
    }
    void addData(String sex,String birthday);
    void addListData(String interest);
}
