/*
 * Saves profile edits for the stored user without involving the view. addData posts sex and
 * birthday to /updateduserinfo.php and mirrors accepted values into PrefUtilsData. addListData
 * posts an interest string to /adduserinteresttype.php and does not read the reply. Neither method
 * calls mView.
 */
package com.gw.listen.free.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.StateBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class PersonalConllectionPresenter extends BasePresenter<PersonalConllectionConstact.View> implements PersonalConllectionConstact {
    @Override
    public void addData(String sex,String birthday) {
        JsonObject object = new JsonObject();
        object.addProperty("userid", PrefUtilsData.getUser());
        // Every field other than userid, sex and birthday is sent as an empty string.
        object.addProperty("openid", "");
        object.addProperty("uid", "");
        object.addProperty("heardimgurl", "");
        object.addProperty("mobile", "");
        object.addProperty("sex", sex);
        object.addProperty("birthday", birthday);
        object.addProperty("city", "");
        object.addProperty("nickname", "");

        RestApi.getInstance().post("/updateduserinfo.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StateBean bean = new Gson().fromJson(result, StateBean.class);
                // Local preferences change only after the server replies with code "0", and each
                // value is stored only if it is non-empty. For example, sex "1" with birthday ""
                // updates the gender preference and keeps the stored birth date.
                if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().equals("0")) {
                    if (!TextUtils.isEmpty(sex)) {
                        PrefUtilsData.setGender(sex);
                    }
                    if (!TextUtils.isEmpty(birthday)) {
                        PrefUtilsData.setBirthDate(birthday);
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

    @Override
    public void addListData(String interest) {
        JsonObject object = new JsonObject();
        object.addProperty("userid", PrefUtilsData.getUser());
        // The interest value is passed through unchanged under the intereststr key, and the reply
        // is not read.
        object.addProperty("intereststr",interest);
        RestApi.getInstance().post("/adduserinteresttype.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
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
