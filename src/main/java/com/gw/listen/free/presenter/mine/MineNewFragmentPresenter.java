/*
 * Runs the same four profile-screen requests as MineFragmentPresenter, with identical endpoints,
 * request bodies and parsing. Like that presenter, it implements MineFragmentConstact with
 * MineFragmentConstact.View as its view type. Each request posts JSON through the RestApi
 * singleton and, on success, either passes a parsed value to mView or, for getUserInfo, first
 * writes profile fields into PrefUtilsData. All eight onFail and netUnlink overrides only call the
 * base handler, so the view hears nothing when a request fails or the network is down.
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

public class MineNewFragmentPresenter extends BasePresenter<MineFragmentConstact.View> implements MineFragmentConstact {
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
                // The view learns only the isRed flag; the paging range goes to the server, but
                // nothing else from the parsed bean reaches the view.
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
        // Spaces anywhere in the username are removed, not just at the ends, so "ab cd" is sent as
        // "abcd".
        object.addProperty("username", username.replaceAll(" ", ""));
        object.addProperty("openid", openid);
        object.addProperty("uid", uid);
        RestApi.getInstance().post("/getuserinfo.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserInfoBean bean = new Gson().fromJson(result, UserInfoBean.class);
                // The preference writes happen before getAddDataSuc, so a view that reloads from
                // PrefUtilsData on that callback sees the new values.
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
                // The parsed DownLoadNumBean is forwarded whole and unchecked; the view decides
                // what to show from it.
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
        // The user id depends on login state: when not logged in it is read from the Ls_Name key
        // of the Sp_Ls_Name preferences file, with "" as the default; otherwise it comes from
        // PrefUtilsData.getUser.
        object.addProperty("userid", !PrefUtilsData.getIsLogin() ? BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "") : PrefUtilsData.getUser());
        RestApi.getInstance().post("/getUserVipState.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                IsVipBean bean = new Gson().fromJson(result, IsVipBean.class);
                // The view receives only the DataBean returned by getData(), not the whole
                // IsVipBean.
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
