/*
 * Contract for the password-reset screen: request a code, submit the new password, and the view
 * callbacks for each step's outcome.
 */
package com.gw.listen.free.presenter.login;

import com.gw.listen.free.basic.BaseView;

/**
 * 重置密码
 * 重置密码页面 接口层
 */

public interface RetrievePasswrodConstact {
    void VerificationCode(String phone);//获取验证码
    void goSetPas(String phone,String yzmCode,String newPas);//提交重置密码
    interface View extends BaseView {
        void yzmNoNet();
        void getYzmSuccess(String code);
        void getYzmErr(String info);
        void setNoNet();
        void goSetSuc();
    }
}
