/*
 * Issues the main screen's three POST requests through the shared RestApi client, parses each JSON
 * reply with Gson and hands the bean to the attached view. getData sends the book id plus a
 * username: the logged-in user if PrefUtilsData has one, otherwise an anonymous id from
 * RandomUntil.getRandom(11) saved once under Sp_Ls_Name/Ls_Name and reused on later calls. Failure
 * and no-network callbacks only defer to the base handler, so the view is told nothing in those
 * cases.
 */
package com.gw.listen.free.presenter.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class MainActivityPresenter extends BasePresenter<MainActivityConstact.View> implements MainActivityConstact {

    /**
     * Identity sent by the most recent getData call; overwritten on every call.
     */
    private String userId;

    @Override
    public void getData(String bookId) {
        JsonObject object = new JsonObject();
        object.addProperty("bookid",bookId);
        // No logged-in user: fall back to a stored anonymous id so the server sees the same
        // username across launches.
        if(TextUtils.isEmpty(PrefUtilsData.getUser())){
            SharedPreferences sharedPreferences = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name",
                    Context.MODE_PRIVATE);
            String ls_name = sharedPreferences.getString("Ls_Name", "");
            if(TextUtils.isEmpty(ls_name)){
                // First anonymous use: create the id and persist it; apply() writes
                // asynchronously, but the value is already in userId for this request.
                userId = RandomUntil.getRandom(11);
                SharedPreferences.Editor edit = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name",
                        Context.MODE_PRIVATE).edit();
                edit.putString("Ls_Name",userId);
                edit.apply();
            }else {
                userId = sharedPreferences.getString("Ls_Name", "");
            }
        }else{
            userId = PrefUtilsData.getUser();
        }
        object.addProperty("username",userId);
        // mView is dereferenced directly in the reply handler, so a view must be attached when the
        // reply arrives.
        RestApi.getInstance().post("/bookdetails_test.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ReadDetailBean readDetailBean = new Gson().fromJson(result, ReadDetailBean.class);
                mView.getDataSuc(readDetailBean);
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
    public void getFxUrl(String tempName, String username) {
        JsonObject object = new JsonObject();
        object.addProperty("usertempname",tempName);
        object.addProperty("username",username);
        RestApi.getInstance().post("/recentlisten.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LatelyBean fenxiangBean = new Gson().fromJson(result, LatelyBean.class);
                mView.getDataSuc2(fenxiangBean);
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
    public void getGuanggaoUrl() {
        // Sends an empty body; the reply alone carries the ad id.
        RestApi.getInstance().post("/getadid.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GuangGaoId guangGaoId = new Gson().fromJson(result, GuangGaoId.class);
                mView.getDataSuc3(guangGaoId);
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
