/*
 * Sends profile edits for the signed-in user to the server and reports results to the attached
 * view through mView. addImageData uploads a picture file and hands the parsed ImageHeadBean to
 * getImgDataSuc. addData posts the text fields, and only after the server answers code "0" does it
 * copy each non-empty field into PrefUtilsData before calling getDataSuc. The image upload writes
 * nothing to PrefUtilsData itself; a head image is stored locally only when it is passed as
 * headImg to addData. Failures and lost connectivity reach no view callback here.
 */
package com.gw.listen.free.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.ImageHeadBean;
import com.gw.listen.free.bean.StateBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

import java.io.File;

public class PersonalDataPresenter extends BasePresenter<PersonalDataConstact.View>
        implements PersonalDataConstact {
    @Override
    public void addImageData(File file) {
        RestApi.getInstance().postImage("/updateheardimg.php", file, new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                Gson gson = new Gson();
                // Gson returns null for an empty body, and the null check below keeps
                // getImgDataSuc from receiving null.
                ImageHeadBean bean = gson.fromJson(params, ImageHeadBean.class);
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
            }
        });
    }

    /**
     * The last six parameters are final because the success callback reads them after this method
     * has returned. useId must be non-null, since its spaces are stripped unconditionally.
     */
    @Override
    public void addData(String useId, String openId, String wx,
                        final String headImg, final String mobile,
                        final String sex, final String birthout,
                        final String province, final String nickName) {
        JsonObject jsonObject = new JsonObject();
        // Every space is removed, so a userid of "12 34" is sent as "1234".
        jsonObject.addProperty("userid", useId.replaceAll(" ", ""));
        jsonObject.addProperty("openid", openId);
        jsonObject.addProperty("uid", wx);
        jsonObject.addProperty("heardimgurl", headImg);
        // replaceAll would throw on null, so only a non-empty mobile is stripped; a null or ""
        // value is sent as given.
        if (!TextUtils.isEmpty(mobile)) {
            jsonObject.addProperty("mobile", mobile.replaceAll(" ", ""));
        } else {
            jsonObject.addProperty("mobile", mobile);
        }
        jsonObject.addProperty("sex", sex);
        jsonObject.addProperty("birthday", birthout);
        jsonObject.addProperty("city", province);
        jsonObject.addProperty("nickname", nickName);
        RestApi.getInstance().post("/updateduserinfo.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                Gson gson = new Gson();
                StateBean bean = gson.fromJson(params, StateBean.class);
                // Stored profile values and the view change only when code is exactly "0"; any
                // other code leaves both untouched.
                if (!TextUtils.isEmpty(bean.getCode())) {
                    if (bean.getCode().equals("0")) {
                        // Each field is saved only when non-empty, so a blank field keeps the
                        // value already stored rather than clearing it.
                        if (!TextUtils.isEmpty(headImg)) {
                            PrefUtilsData.setPhotoMiddle(headImg);
                        }
                        if (!TextUtils.isEmpty(mobile)) {
                            PrefUtilsData.setMobile(mobile);
                        }
                        if (!TextUtils.isEmpty(sex)) {
                            PrefUtilsData.setGender(sex);
                        }
                        if (!TextUtils.isEmpty(birthout)) {
                            PrefUtilsData.setBirthDate(birthout);
                        }
                        if (!TextUtils.isEmpty(province)) {
                            PrefUtilsData.setAddress(province);
                        }
                        if (!TextUtils.isEmpty(nickName)) {
                            PrefUtilsData.setNickName(nickName);
                        }
                        mView.getDataSuc();
                        // The toast appears only when a nickname was sent, while getDataSuc above
                        // runs for every "0" reply.
                        if (!TextUtils.isEmpty(nickName)) {
                            ToastUtils.popUpToast("提交成功");
                        }
                    }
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
