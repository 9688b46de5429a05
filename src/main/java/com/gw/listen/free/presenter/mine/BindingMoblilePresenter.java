/*
 * Implements the mobile-binding flow over RestApi: rebinding the logged-in account to a new
 * number, requesting an SMS code, and checking whether a number is already registered. Replies are
 * parsed with Gson or org.json and branched on a status string; success goes to the view, while
 * known error codes are shown as toasts. A successful rebind also replaces the locally stored user
 * with the new number, so later calls that read PrefUtilsData use it.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApiConstants;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.QuickLoginBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingMoblilePresenter  extends BasePresenter<BindingMoblileConstact.View> implements BindingMoblileConstact {

    @Override
    public void getBdData(String phoneNum, String newMobile, String code) {
        JsonObject jsonObject = new JsonObject();
        // The old number is read from the stored user; spaces are removed from both numbers, so a
        // value typed as "123 456" is sent as "123456".
        jsonObject.addProperty("oldmobile", PrefUtilsData.getUser().replaceAll(" ",""));
        jsonObject.addProperty("newmobile", newMobile.replaceAll(" ",""));
        jsonObject.addProperty("code", code);
        RestApi.getInstance().post("/updateusermobile.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                QuickLoginBean quickLoginBean = new Gson().fromJson(result, QuickLoginBean.class);
                if(quickLoginBean == null){
                    return;
                }
                // Status codes handled: "0" success, "1" bind failed, "2" number already bound,
                // "3" code expired; any other code gives no feedback.
                if(quickLoginBean.getCode().equals("0")){
                    mView.getImgDataSuc(quickLoginBean);
                    // The view is notified before the stored user is replaced, so during
                    // getImgDataSuc PrefUtilsData still holds the old number.
                    PrefUtilsData.setUser(newMobile.replaceAll(" ",""));
                }else if(quickLoginBean.getCode().equals("1")){
                    ToastUtils.popUpToast("绑定失败,请重试");
                }else if(quickLoginBean.getCode().equals("2")){
                    ToastUtils.popUpToast("此手机号已被绑定");
                }else if(quickLoginBean.getCode().equals("3")){
                    ToastUtils.popUpToast("验证码超时，请重新获取后再试");
                }
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                // Only lost connectivity reaches the view; a plain failure is silent.
                mView.bdNoNet();
            }
        });
    }

    @Override
    public void getYzmData(String phoneNum) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phonenum", phoneNum);
        jsonObject.addProperty("gettype", "0");
        RestApi instance = RestApi.getInstance();
        new BaseApiConstants();
        instance.post("/getverificationcode.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                QuickLoginBean smsYzmBean = new Gson().fromJson(result, QuickLoginBean.class);
                // A reply Gson cannot turn into a bean, such as an empty body, counts as a
                // failure.
                if(smsYzmBean == null){
                    mView.getYzmErr();
                    return;
                }
                // Here success is judged by state, not code: state "0" passes the returned code
                // field to the view, "1" is a failure, and any other state is reported as too many
                // requests.
                if(smsYzmBean.getState().equals("0")){
                    mView.getYzmDataSuc(smsYzmBean.getCode());
                }else if(smsYzmBean.getState().equals("1")){
                    ToastUtils.popUpToast("获取验证码失败");
                    mView.getYzmErr();
                }else{
                    ToastUtils.popUpToast("操作频繁,请稍后重试");
                    mView.getYzmErr();
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                // Every failure path ends in getYzmErr, so the view can always reset its code
                // button.
                mView.getYzmErr();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.yzmNoNet();
            }
        });
    }

    @Override
    public void getSfbd(String phoneNum) {
        JsonObject jsonObject3 = new JsonObject();
        jsonObject3.addProperty("username", phoneNum);
        RestApi instance = RestApi.getInstance();
        new BaseApiConstants();
        instance.post("/getmobileisexist.php", jsonObject3.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is read with org.json and only the state string is passed on; the view
                // decides what it means.
                String state = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    state = jsonObject.getString("state");
                    mView.sfbdSuc(state);
                } catch (JSONException e) {
                    // A malformed reply or missing state field is logged and the view gets no
                    // callback.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                // Lost connectivity is reported through the same yzmNoNet callback as the SMS
                // request.
                mView.yzmNoNet();
            }
        });
    }
}
