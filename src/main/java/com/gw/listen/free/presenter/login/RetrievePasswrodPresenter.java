/*
 * Runs the password reset in two requests: VerificationCode asks the code endpoint with gettype
 * "1", and goSetPas posts the phone, the code and the new password to the reset endpoint. Unlike
 * the login presenters, code errors reach the view as message strings, and the reset reply is read
 * with org.json rather than Gson.
 */
package com.gw.listen.free.presenter.login;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.QuickLoginBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码
 */

public class RetrievePasswrodPresenter extends BasePresenter<RetrievePasswrodConstact.View> implements RetrievePasswrodConstact {

    /**
     * 获取验证码
     * @param phone
     */
    @Override
    public void VerificationCode(String phone) {
        JsonObject param = new JsonObject();
        param.addProperty("gettype", "1");
        param.addProperty("phonenum", phone.replaceAll(" ",""));
        RestApi.getInstance().post("/getverificationcode.php", param.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                QuickLoginBean verCode = new Gson().fromJson(result,QuickLoginBean.class);
                // Gson gives null for an empty reply; that is reported as a plain code failure.
                if (verCode == null) {
                    mView.getYzmErr("获取验证码失败");
                    return;
                }
                // State "0" hands the code to the view; "1" checks accountexis; any other state
                // reports too-frequent requests.
                if (verCode.getState().equals("0")){
                    mView.getYzmSuccess(verCode.getCode());
                }else if (verCode.getState().equals("1")){
                    String message = "";
                    // accountexis "0" yields the generic failure text; any other value, such as
                    // "1", yields the account-does-not-exist text.
                    if (verCode.getAccountexis().equals("0")){
                        message = "获取验证码失败";
                    }else{
                        message = "账户不存在";
                    }
                    mView.getYzmErr(message);
                }else {
                    mView.getYzmErr("操作频繁,请稍后重试");
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                mView.getYzmErr("获取验证码失败");
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.yzmNoNet();
            }
        });
    }

    /**
     * 提交重置密码
     * @param emPhone
     * @param code
     * @param sePas
     */
    @Override
    public void goSetPas(String emPhone, String code, String sePas) {
        JsonObject param = new JsonObject();
        param.addProperty("username", emPhone.replaceAll(" ",""));
        // The verification code is sent under "userpass" and the new password under "usernewpass".
        param.addProperty("userpass", code);
        param.addProperty("usernewpass", sePas);
        RestApi.getInstance().post("/retrievepassword.php", param.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject myjObject = new JSONObject(result);
                    // getString throws JSONException when "code" is missing, which lands in the
                    // catch below.
                    String state = myjObject.getString("code");
                    // "0" completes the reset; "2" toasts a code timeout; any other value toasts a
                    // generic failure. Only "0" reaches the view.
                    if (state.equals("0")){
                       mView.goSetSuc();
                    }else if (state.equals("2")){
                        ToastUtils.popUpToast("验证码超时，请重新获取后再试");
                    } else {
                        ToastUtils.popUpToast("设置失败");
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the view is not notified.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail() {
                // A failed request calls no view method; only lost network calls setNoNet.
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.setNoNet();
            }
        });
    }
}
