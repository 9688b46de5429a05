/*
 * Sets a password by posting the phone, the new password and an edit-password token to the server,
 * then reads the "code" field of the reply.
 */
package com.gw.listen.free.presenter.login;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密码
 */

public class SeetingPasswordPresenter extends BasePresenter<SeetingPasswordConstact.View> implements SeetingPasswordConstact {

    /**
     * 设置密码
     * @param phone
     * @param pass
     * @param editPassToken
     */
    @Override
    public void SetPassWord(String phone, String pass, String editPassToken) {
        JsonObject param = new JsonObject();
        // The phone is sent as given; this request does not strip spaces as the other presenters
        // do.
        param.addProperty("username", phone);
        param.addProperty("pass", pass);
        param.addProperty("editpasstoken", editPassToken);
        RestApi.getInstance().post("/setpassword.php", param.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject myjObject = new JSONObject(result);
                    String state = myjObject.getString("code");
                    // Only "0" calls SetPassWordSuc; any other code, or a reply that fails to
                    // parse or lacks "code", toasts a failure.
                    if (state.equals("0")){
                        mView.SetPassWordSuc();
                    }else {
                        ToastUtils.popUpToast("设置失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.popUpToast("设置失败");
                }
            }

            @Override
            public void onFail() {
                // Failure and lost network only run the base handling; the view is not told.
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });
    }
}
