/*
 * Fetches a book's details and the user's download count, passing each parsed bean straight to the
 * view. Book details need a user name, so when nobody is signed in getHomeData falls back to a
 * temporary name kept in SharedPreferences, which it creates once and then reuses. getLoadNum
 * sends only the signed-in user. Only getHomeData tells the view about a lost connection, and
 * neither request reports onFail.
 */
package com.gw.listen.free.presenter.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class ShareLoadNumPresenter extends BasePresenter<ShareLoadNumConstact.View>
        implements ShareLoadNumConstact{
    /**
     * Overwritten on every getHomeData call; getLoadNum never reads it.
     */
    private String userId;
    @Override
    public void getHomeData(String bookId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bookid", bookId);
        // Without a logged-in user, use a stored (or newly generated) temporary name
        if (TextUtils.isEmpty(PrefUtilsData.getUser())) {
            SharedPreferences sharePLsName = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
            // On the first call with no stored name, the result of RandomUntil.getRandom(11) is
            // saved under Ls_Name. apply writes it in the background, and later calls read the
            // same value back, so the server sees one stable name for as long as these preferences
            // last.
            if (TextUtils.isEmpty(sharePLsName.getString("Ls_Name", ""))) {
                String s = RandomUntil.getRandom(11);
                userId = s;
                SharedPreferences.Editor editor = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).edit();
                editor.putString("Ls_Name", s);
                editor.apply();
            } else {
                String user = sharePLsName.getString("Ls_Name", "");
                userId = user;
            }
        } else {
            userId = PrefUtilsData.getUser();
        }
        jsonObject.addProperty("username",userId);
        RestApi.getInstance().post("/bookdetails_test.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                Gson gson = new Gson();
                ReadDetailBean bean = gson.fromJson(params, ReadDetailBean.class);
                mView.getDataSuc(bean);
            }

            @Override
            public void onFail() {
                super.onFail();

            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.noNet();
            }
        });
    }

    @Override
    public void getLoadNum() {
        JsonObject jsonObject = new JsonObject();
        // Sends the signed-in user directly, without the temporary-name fallback that getHomeData
        // uses.
        jsonObject.addProperty("username",PrefUtilsData.getUser());
        RestApi.getInstance().post("/getDownNumInfo.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                Gson gson = new Gson();
                DownLoadNumBean bean = gson.fromJson(params, DownLoadNumBean.class);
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
}
