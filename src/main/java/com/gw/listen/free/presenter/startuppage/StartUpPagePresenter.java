/*
 * Fetches startup settings from the server and either hands the parsed result to the attached view
 * or saves it in SharedPreferences. Each method is an independent asynchronous POST through
 * RestApi whose callback parses the response string with Gson or org.json, so the methods need no
 * fixed call order and share no state besides the view and the preference files. A server failure
 * from onFail reaches no View method anywhere, and only getData, getFxUrl and getHomeData tell the
 * view about a lost network through getErrNet.
 */
package com.gw.listen.free.presenter.startuppage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.GgkgBean;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.bean.KpBean;
import com.gw.listen.free.bean.VerBean;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class StartUpPagePresenter extends BasePresenter<StartUpPageConstact.View> implements StartUpPageConstact {
    @Override
    public void getData() {
        JsonObject json = new JsonObject();
        json.addProperty("packname", AppUtils.getChannelCode(BaseApplication.getApp()));
        json.addProperty("packver",AppUtils.getVersionName(BaseApplication.getApp()));
        RestApi.getInstance().post("/getShowAdAndUpdateVersion.php",json.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                VerBean ver=new Gson().fromJson(result, VerBean.class);
                mView.getDataSuc(ver.getIsshowad(),ver.getAdtype());
            }

            // A server failure is handled only by the base callback, so the view receives no
            // callback at all in that case.
            @Override
            public void onFail() {
                super.onFail();

            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.getErrNet();
            }
        });
    }

    @Override
    public void getFxUrl() {

        // Posts an empty body and stores the response's share_url under the key share_url in the
        // private preference file Sp_share_url; nothing is sent to the view on success.
        RestApi.getInstance().post("/getshareurl.php","",new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonobj=new JSONObject(result);
                    String share_url=jsonobj.getString("share_url");
                    SharedPreferences sp = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("share_url", share_url);
                    editor.apply();
                } catch (JSONException e) {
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
                mView.getErrNet();
            }
        });
    }
    //广告接口回调
    @Override
    public void getGuanggaoUrl() {
        // Posts an empty body and hands the whole parsed GuangGaoId to getDataSuc3; neither a
        // failure nor a lost network reaches the view.
        RestApi.getInstance().post("/getadid.php","",new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GuangGaoId ver=new Gson().fromJson(result, GuangGaoId.class);
                mView.getDataSuc3(ver);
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
    public void getTpData() {

        // Loads the splash ad as a KpBean and passes it to Tpsuc; as in getGuanggaoUrl, failures
        // stay silent to the view.
        RestApi.getInstance().post("/getSplashAd.php","",new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                KpBean ver=new Gson().fromJson(result, KpBean.class);
               mView.Tpsuc(ver);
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
    //广告开关
    @Override
    public void getTimeata() {
        // Uses the same packname/packver body as getData but a different endpoint, and persists
        // the result instead of sending it to the view.
        JsonObject json = new JsonObject();
        json.addProperty("packname", AppUtils.getChannelCode(BaseApplication.getApp()));
        json.addProperty("packver",AppUtils.getVersionName(BaseApplication.getApp()));
        RestApi.getInstance().post("/getShowVideoAdAndUpdateVersion.php",json.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GgkgBean ggkgbean=new Gson().fromJson(result,GgkgBean.class);
                // isshowad is stored in Sp_kaguan under key kaguan and videoduration in
                // Sp_duration under key duration, each as a raw string in its own private file;
                // apply updates the in-memory preferences at once and writes to disk later.
                String iskaguan = ggkgbean.getIsshowad();
                String shipingtime = ggkgbean.getVideoduration();
                // 获取SharedPreferences对象
                SharedPreferences sp = BaseApplication.getApp().getSharedPreferences("Sp_kaguan", Context.MODE_PRIVATE);
                SharedPreferences.Editor editors =sp.edit();
                editors .putString("kaguan",iskaguan);
                editors .apply();

                SharedPreferences sp2 = BaseApplication.getApp().getSharedPreferences("Sp_duration", Context.MODE_PRIVATE);
                SharedPreferences.Editor editors2 =sp2.edit();
                editors2 .putString("duration",shipingtime);
                editors2 .apply();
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
    public void getHomeData() {
        // Requests the home page data with the same packname/packver body and forwards the parsed
        // HomeBean to getDataHomeSuc.
        JsonObject json = new JsonObject();
        json.addProperty("packname", AppUtils.getChannelCode(BaseApplication.getApp()));
        json.addProperty("packver",AppUtils.getVersionName(BaseApplication.getApp()));
        RestApi.getInstance().post("/ts_index_android_h5.php",json.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomeBean homeBean=new Gson().fromJson(result,HomeBean.class);
                // Gson returns null for an empty or whitespace-only response, so this guard keeps
                // null from reaching getDataHomeSuc; the view then gets no callback at all.
                if (homeBean == null) return;
                mView.getDataHomeSuc(homeBean);
            }

            @Override
            public void onFail() {
                super.onFail();

            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.getErrNet();
            }
        });
    }
}
