/*
 * Backs the profile screen with four independent requests sent through the RestApi singleton, each
 * posting a JSON body and parsing the reply with Gson. getListData reads a red-dot flag from the
 * endpoint on port 3001, and getUserInfo caches the returned profile fields in PrefUtilsData
 * before notifying the view. getLoadNum hands back the download-count bean, and isVip hands back
 * the VIP data. All eight failure callbacks only run the base handler, so on a failed request or
 * lost connection the view gets no callback. The methods share no state besides mView and
 * PrefUtilsData.
 */
package com.gw.listen.free.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.IsVipBean;
import com.gw.listen.free.bean.SystemNotifiBean;
import com.gw.listen.free.bean.UserInfoBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class MineFragmentPresenter extends BasePresenter<MineFragmentConstact.View> implements MineFragmentConstact {
    @Override
    public void getListData(String userid,String startpos,String endpos) {
        JsonObject object = new JsonObject();
        object.addProperty("userid", userid);
        object.addProperty("startpos", startpos);
        object.addProperty("endpos", endpos);
        RestApi.getInstance().post(":3001/rePropeInfo", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SystemNotifiBean bean = new Gson().fromJson(result, SystemNotifiBean.class);
                // Only the isRed flag is passed on; the startpos/endpos range is sent, but nothing
                // else from the parsed bean reaches the view.
                mView.getLoadSuc(bean.isIsRed());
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
    public void getUserInfo(String username,String openid,String uid) {
        JsonObject object = new JsonObject();
        // Every space is stripped from the username before sending, so "ab cd" goes out as "abcd".
        object.addProperty("username", username.replaceAll(" ", ""));
        object.addProperty("openid", openid);
        object.addProperty("uid", uid);
        RestApi.getInstance().post("/getuserinfo.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserInfoBean bean = new Gson().fromJson(result, UserInfoBean.class);
                // All six profile fields are written to preferences before getAddDataSuc runs, so
                // the view can read the fresh values from PrefUtilsData as soon as it is notified.
                PrefUtilsData.setPhotoMiddle(bean.getHeardimgurl());
                PrefUtilsData.setMobile(bean.getMobile());
                PrefUtilsData.setGender(bean.getSex());
                PrefUtilsData.setBirthDate(bean.getBirthday());
                PrefUtilsData.setAddress(bean.getCity());
                PrefUtilsData.setNickName(bean.getNickname());
                mView.getAddDataSuc();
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
    public void getLoadNum() {
        JsonObject object = new JsonObject();
        object.addProperty("username", PrefUtilsData.getUser());
        RestApi.getInstance().post("/getDownNumInfo.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DownLoadNumBean bean = new Gson().fromJson(result, DownLoadNumBean.class);
                // The whole parsed bean goes to the view without any check, so reading its fields
                // is left to getLoadNumSuc.
                mView.getLoadNumSuc(bean);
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
    public void isVip() {
        JsonObject object = new JsonObject();
        // A logged-out user is identified by the Ls_Name entry in the Sp_Ls_Name preferences file,
        // falling back to "" when the entry is absent. A logged-in user is identified by
        // PrefUtilsData.getUser.
        object.addProperty("userid", !PrefUtilsData.getIsLogin() ? BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "") : PrefUtilsData.getUser());
        RestApi.getInstance().post("/getUserVipState.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                IsVipBean bean = new Gson().fromJson(result, IsVipBean.class);
                // Only getData() of the parsed IsVipBean reaches the view.
                mView.isVipSuc(bean.getData());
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
