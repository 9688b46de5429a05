/*
 * Runs the three login flows for the account-login screen and writes the resulting session into
 * local storage. Password and QQ login each post one JSON body to the server. WeChat login first
 * calls RestApi.loginForThird, parses the reply into a WxBean, then posts that profile through
 * goToLogin. Every success path with loginstate "0" stores the token, user id, name, nickname and
 * mobile via PrefUtilsData, notifies mView, saves the username in the "Sp_UserName" preferences,
 * posts "login_state" on the default EventBus and calls AppUtils.isVip. The two fields carry
 * WeChat values from loginForWxThird into goToLogin's callback.
 */
package com.gw.listen.free.presenter.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.TokenBean;
import com.gw.listen.free.bean.WxBean;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */

public class AccountLoginPresenter extends BasePresenter<AccountLoginConstact.View> implements AccountLoginConstact {

    /**
     * Third-party id from the latest loginForWxThird call, read only when the WeChat server login
     * succeeds, so a second call made before the first completes decides what is stored.
     */
    private String mWxThirdId;
    /**
     * The type argument of loginForWxThird, stored by the same success path as the third-party
     * source.
     */
    private String mWxThirdSource;

    /**
     * 账号登录
     * @param phone
     * @param psw
     */
    @Override
    public void login(String phone, String psw) {
        JsonObject param = new JsonObject();
        // Spaces are removed from the phone, so "123 4567" is sent as "1234567"; the password is
        // sent unchanged.
        param.addProperty("username", phone.replaceAll(" ",""));
        param.addProperty("userpass", psw);
        RestApi.getInstance().post("/login_password.php", param.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                TokenBean loginBean = new Gson().fromJson(result,TokenBean.class);
                // Only the string "0" counts as success; any other loginstate goes to loginErr.
                if (loginBean.getLoginstate().equals("0")){
                    PrefUtilsData.setIsLogin(true);
                    PrefUtilsData.setToken(loginBean.getUser_token());
                    PrefUtilsData.setUserId(loginBean.getUserid());
                    // The stored user name has spaces stripped, while the "Sp_UserName" copy below
                    // keeps the server value as it came.
                    PrefUtilsData.setUser(loginBean.getUsername().replaceAll(" ",""));
                    PrefUtilsData.setNickName(loginBean.getNickname());
                    PrefUtilsData.setMobile(loginBean.getMobile());
                    // The view is notified before the "UserName" preference is applied and before
                    // "login_state" is posted, so code run inside loginSuccess still sees the
                    // earlier stored name.
                    mView.loginSuccess(loginBean.getIsaddinterest());
                    SharedPreferences preferences = BaseApplication.getApp().getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("UserName", loginBean.getUsername());
                    editor.apply();
                    // Other subscribers learn of the new session through this plain string event.
                    EventBus.getDefault().post("login_state");
                    AppUtils.isVip();

                }else {
                    mView.loginErr();
                }
            }

            @Override
            public void onFail() {
                // A failed request is reported to the view the same way as a rejected login.
                super.onFail();
                mView.loginErr();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                // Lost connectivity gets its own callback so the view can tell it apart from a
                // rejected login.
                mView.loginNoNet();
            }
        });
    }

    /**
     * 微信第三方登录
     * @param thirdId
     * @param nextid
     * @param access_token
     * @param type
     */
    @Override
    public void loginForWxThird(String thirdId, String nextid, String access_token, String type) {
        // Saved before the request because goToLogin's callback runs later and has no access to
        // these arguments.
        mWxThirdId = thirdId;
        mWxThirdSource = type;

        // nextid and type are forwarded; the JSON reply is parsed into a WxBean and handed to
        // goToLogin.
        RestApi.getInstance().loginForThird(thirdId,nextid,type, new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                WxBean wxBean = new Gson().fromJson(result,WxBean.class);
                goToLogin(wxBean);
            }

            @Override
            public void onFail() {
                // On failure or lost network only the base handling runs; the view receives no
                // callback here.
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });

    }

    /**
     * 从微信获取数据到自己的服务器去登录
     * @param wxBean
     */
    private void goToLogin(WxBean wxBean) {
        String sex;
        // Sex 1 maps to "男" (male); every other value, such as 0 or 2, maps to "女" (female).
        if (wxBean.getSex() == 1){
            sex = "男";
        }else {
            sex = "女";
        }
        JsonObject param = new JsonObject();
        // The WeChat openid becomes the username; the avatar key is spelled "heardimgurl",
        // matching the QQ request below.
        param.addProperty("username",wxBean.getOpenid());
        param.addProperty("heardimgurl",wxBean.getHeadimgurl());
        param.addProperty("nickname",wxBean.getNickname());
        param.addProperty("sex",sex);
        RestApi.getInstance().post("/wxlogin_fast.php", param.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                TokenBean loginBean = new Gson().fromJson(result,TokenBean.class);
                if (loginBean.getLoginstate().equals("0")){
                    // Unlike password login, this path marks the session as third-party and stores
                    // the WeChat id and type kept in the fields; the token is blanked first and
                    // then overwritten with the reply's token.
                    PrefUtilsData.setToken("");
                    PrefUtilsData.putIsThirdLogin(true);
                    PrefUtilsData.setThirdId(mWxThirdId);
                    PrefUtilsData.setThirdSource(mWxThirdSource);
                    PrefUtilsData.setIsLogin(true);
                    PrefUtilsData.setToken(loginBean.getUser_token());
                    PrefUtilsData.setUserId(loginBean.getUserid());
                    PrefUtilsData.setUser(loginBean.getUsername().replaceAll(" ",""));
                    PrefUtilsData.setNickName(loginBean.getNickname());
                    PrefUtilsData.setMobile(loginBean.getMobile());
                    // Third-party success passes the whole TokenBean to goLoginSuccess, whereas
                    // password login passes only isaddinterest to loginSuccess.
                    mView.goLoginSuccess(loginBean);
                    SharedPreferences preferences = BaseApplication.getApp().getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("UserName", loginBean.getUsername());
                    editor.apply();
                    EventBus.getDefault().post("login_state");
                    AppUtils.isVip();
                }else {
                    // A rejected WeChat login shows only a toast; no view method is called.
                    ToastUtils.popUpToast("登录失败");
                }
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });
    }

    /**
     * QQ第三方登录
     * @param userId QQ返回标识
     * @param access_token QQ返回标识
     * @param client_id QQ返回标识
     * @param source 第三方来源
     * @param nickname 第三方昵称
     * @param gender 第三方 sex
     * @param headerurl 第三方头像
     */
    @Override
    public void loginForQQxThird(String userId, String access_token, String client_id, String source, String nickname, String gender, String headerurl) {
        JsonObject param = new JsonObject();
        // QQ login skips the profile fetch: the caller supplies userId, nickname, gender and
        // avatar URL, and these are posted directly.
        param.addProperty("username",userId);
        param.addProperty("heardimgurl",headerurl);
        param.addProperty("nickname",nickname);
        param.addProperty("sex",gender);
        RestApi.getInstance().post("/otherlogin_fast.php", param.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                TokenBean loginBean = new Gson().fromJson(result,TokenBean.class);
                if (loginBean.getLoginstate().equals("0")){
                    // userId and source are captured from the method parameters, so this path
                    // needs no fields, unlike the WeChat path.
                    PrefUtilsData.putIsThirdLogin(true);
                    PrefUtilsData.setThirdId(userId);
                    PrefUtilsData.setThirdSource(source);
                    PrefUtilsData.setIsLogin(true);
                    PrefUtilsData.setToken(loginBean.getUser_token());
                    PrefUtilsData.setUserId(loginBean.getUserid());
                    PrefUtilsData.setUser(loginBean.getUsername().replaceAll(" ",""));
                    PrefUtilsData.setNickName(loginBean.getNickname());
                    PrefUtilsData.setMobile(loginBean.getMobile());
                    mView.goLoginSuccess(loginBean);
                    SharedPreferences preferences = BaseApplication.getApp().getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("UserName", loginBean.getUsername());
                    editor.apply();
                    EventBus.getDefault().post("login_state");
                    AppUtils.isVip();
                }else {
                    // Rejection shows a toast; failure and lost network below call no view method.
                    ToastUtils.popUpToast("登录失败");
                }
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });

    }
}
