/*
 * Declares the account-login contract: password, WeChat and QQ login entry points, and the view
 * callbacks that report their outcomes.
 */
package com.gw.listen.free.presenter.login;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.TokenBean;

/**
 * 登录接口
 * 登录页面 接口层
 */

public interface AccountLoginConstact {
    void login(String userName, String password);//账号登录
    void loginForWxThird(String thirdId, String nextid, String access_token,String type);//微信第三方登录
    void loginForQQxThird(String userId, String access_token, String client_id, String source, String nickname,String gender,String headerurl);//qq第三方登录
    interface View extends BaseView {
        void loginSuccess(String isaddinterest);//登录成功 返回标示
        /**
         * AccountLoginPresenter calls this both for a non-"0" loginstate and for a failed request.
         */
        void loginErr();//登录非直接失败
        void loginNoNet();//网络错误
        void goLoginSuccess(TokenBean loginBean);//第三方登录成功返回
    }
}
