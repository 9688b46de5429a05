/*
 * Contract for the quick register-and-login screen: code request, login, WeChat and QQ login, plus
 * the view callbacks for code and login outcomes.
 */
package com.gw.listen.free.presenter.login;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.TokenBean;

/**
 * 登录接口
 * 快速注册登录页面 接口层
 */

public interface QuickLoginConstact {
    void VerificationCode(String phone);//获取验证码
    void goLogin(String phone, String pas);//登录
    void loginForWxThird(String thirdId, String nextid, String access_token,String type);//微信第三方登录
    void loginForQQxThird(String userId, String access_token, String client_id, String source, String nickname,String gender,String headerurl);//QQ第三方登录

    interface View extends BaseView {
        void yzmNoNet();
        /**
         * Receives the code field from the server reply when state is "0".
         */
        void getYzmSuccess(String yzmNum);
        void getYzmErr();
        void goLoginSuccess(TokenBean loginBean);
        void loginNoNet();
    }
}
