/*
 * Runs the phone-change checks against the server in three calls. getImageData fetches an image
 * code; getYzmData asks for an SMS code for the new number and sends its second argument as
 * imagecode; getProofread asks whether an entered code is still valid. In each reply the state
 * field picks the outcome, and some states show only a toast and give the view nothing. The toast
 * for state "3" asks the user to fetch the image code again.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.ImageYzBean;
import com.gw.listen.free.bean.QuickLoginBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

public class ReplacementMoblilePresenter extends BasePresenter<ReplacementMoblileConstact.View>
        implements ReplacementMoblileConstact {
    @Override
    public void getImageData() {
        JsonObject jsonObject = new JsonObject();
        // The body is an empty JSON object, "{}".
        RestApi.getInstance().post("/getimagecode.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                Gson gson = new Gson();
                ImageYzBean bean = gson.fromJson(params, ImageYzBean.class);
                // Gson returns null for an empty body. Here that ends with no callback at all,
                // whereas getYzmData reports the same case through getYzmErr.
                if (bean == null) {
                    return;
                }
                mView.getImgDataSuc(bean);
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.getImageNoNet();
            }
        });
    }

    @Override
    public void getYzmData(String replacementPhone, String zfmcStr) {
        JsonObject jsonObject = new JsonObject();
        // Unlike VerificationCode in RealNamePresenter, this sends the number without removing
        // spaces, and sends gettype "0".
        jsonObject.addProperty("phonenum", replacementPhone);
        jsonObject.addProperty("imagecode", zfmcStr);
        jsonObject.addProperty("gettype", "0");
        RestApi.getInstance().post("/getverificationcode.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                Gson gson = new Gson();
                QuickLoginBean bean = gson.fromJson(params, QuickLoginBean.class);
                if (bean == null) {
                    mView.getYzmErr();
                    return;
                }
                // "0" passes the SMS code to the view, "1" and "3" show a toast and call
                // getYzmErr, and any other state triggers nothing.
                if (bean.getState().equals("0")) {
                    mView.getYzmDataSuc(bean.getCode());
                }else if (bean.getState().equals("1")){
                    ToastUtils.popUpToast("获取验证码失败");
                    mView.getYzmErr();
                }else if (bean.getState().equals("3")){
                    ToastUtils.popUpToast("图形验证码超时,请重新获取后再试");
                    mView.getYzmErr();
                }
            }

            @Override
            public void onFail() {
                super.onFail();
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
    public void getProofread(String code) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", code);
        RestApi.getInstance().post("/getcodeisactive.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                Gson gson = new Gson();
                QuickLoginBean bean = gson.fromJson(params, QuickLoginBean.class);
                // Only state "0" reaches the view; any other state shows a toast and makes no view
                // callback.
                if (bean.getState().equals("0")) {
                    mView.getProofreadSuc();
                } else {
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
            }
        });
    }

}
