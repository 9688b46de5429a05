/*
 * Contract for setting a password: one request method and a single success callback.
 */
package com.gw.listen.free.presenter.login;

import com.gw.listen.free.basic.BaseView;

/**
 * 设置密码接口
 * 设置密码页面 接口层
 */

public interface SeetingPasswordConstact {
    void SetPassWord(String phone, String pass, String editPassToken);//设置密码
    interface View extends BaseView {
        void SetPassWordSuc();
    }
}
