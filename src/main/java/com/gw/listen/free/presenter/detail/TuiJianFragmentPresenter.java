/*
 * Fetches recommendations for a book and delivers them to the view. getListData resolves a user id
 * the same way ReadDetailFragmentPresenter does: the signed-in user from PrefUtilsData, or else a
 * generated id kept under Ls_Name in Sp_Ls_Name. It posts that id with the book id to
 * /bookdetails_recommend.php and passes the Gson-parsed TuiJainBean to getAddSuc. Failure and
 * no-network callbacks run only the base handlers.
 */
package com.gw.listen.free.presenter.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.TuiJainBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class TuiJianFragmentPresenter extends BasePresenter<TuiJianFragmentConstact.View> implements TuiJianFragmentConstact {

    /**
     * Holds the most recently resolved id and is overwritten on every getListData call.
     */
    private String userId;

    @Override
    public void getListData(String id) {
        JsonObject object=new JsonObject();
        if (TextUtils.isEmpty(PrefUtilsData.getUser())) {
            SharedPreferences sp = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
            String lsName = sp.getString("Ls_Name", "");

            // The generated id is stored, so later calls here and in the detail presenter, which
            // reads the same key, reuse it.
            if (TextUtils.isEmpty(lsName)) {
                userId = RandomUntil.getRandom(11);
                SharedPreferences.Editor editor = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).edit();
                editor.putString("Ls_Name", userId);
                editor.apply();
            } else {
                userId = sp.getString("Ls_Name", "");
            }

        } else {
            userId =   PrefUtilsData.getUser();
        }
        object.addProperty("username",  userId);
        object.addProperty("bookid",id);
        RestApi.getInstance().post("/bookdetails_recommend.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                TuiJainBean bean=new Gson().fromJson(result,TuiJainBean.class);
                // The view receives the bean as parsed, with no null or content check.
                mView.getAddSuc(bean);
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
