/*
 * Fetches the home screen's data from several endpoints through the RestApi singleton, and each
 * method builds its own request body and callback. Several requests carry the channel code and
 * version name from AppUtils. Parsed replies go either to the view held in mView or, for the share
 * link and the video-ad switch with its duration, into private SharedPreferences files instead of
 * the view. The methods share no state of their own, so they can be called in any order, and each
 * callback runs whenever its own reply arrives.
 */
package com.gw.listen.free.presenter.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.GgkgBean;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.bean.HomeBtnBean;
import com.gw.listen.free.bean.KpBean;
import com.gw.listen.free.bean.VerBean;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentConstact.View> implements HomeFragmentConstact {

    @Override
    public void getHomeData() {
        JsonObject jsonObject = new JsonObject();
        // packname carries the channel code rather than the package name, and packver the version
        // name; getHomeBtnData, getData and getTimeata send the same pair.
        jsonObject.addProperty("packname", AppUtils.getChannelCode(BaseApplication.getApp()));
        jsonObject.addProperty("packver", AppUtils.getVersionName(BaseApplication.getApp()));
        RestApi.getInstance().post("/ts_index_android_h5.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomeBean homeBean = new Gson().fromJson(result, HomeBean.class);
                // A null bean, as Gson yields for an empty body, is dropped without any view call,
                // while both a failure and a disconnect show the no-network state.
                if (homeBean == null) return;
                mView.getDataSuc(homeBean);

            }

            @Override
            public void onFail() {
                super.onFail();
                mView.noNet();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.noNet();
            }
        });
    }

    @Override
    public void getHomeBtnData(String startpos,String endpos) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("startpos", startpos);
        jsonObject.addProperty("endpos", endpos);
        jsonObject.addProperty("packname", AppUtils.getChannelCode(BaseApplication.getApp()));
        jsonObject.addProperty("packver", AppUtils.getVersionName(BaseApplication.getApp()));
        RestApi.getInstance().post("/indexbottomload.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomeBtnBean homeBean = new Gson().fromJson(result, HomeBtnBean.class);
                if (homeBean == null) return;
                // A startpos above zero means a later page: with startpos "10" and zero commend
                // items the view gets getDataErr instead of an empty page. The first page,
                // startpos "0", is passed on even when it is empty.
                if (Integer.parseInt(startpos) > 0) {
                    if (homeBean.getData().getCommendarray().size() > 0)
                        mView.getbtnSuc(homeBean);
                    else mView.getDataErr();
                } else
                    mView.getbtnSuc(homeBean);

            }

            @Override
            public void onFail() {
                super.onFail();
                mView.getDataErr();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.noNet();
            }
        });
    }

    @Override
    public void getData() {
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("packname", AppUtils.getChannelCode(BaseApplication.getApp()));
        jsonObject2.addProperty("packver", AppUtils.getVersionName(BaseApplication.getApp()));
        // The isshowad and adtype strings of the reply go to the view unchanged; a plain failure
        // calls no view method, while a disconnect reports getErrNet.
        RestApi.getInstance().post("/getShowAdAndUpdateVersion.php", jsonObject2.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                VerBean verBean = new Gson().fromJson(result, VerBean.class);
                if (verBean == null) return;
                mView.getDataGxSuc(verBean.getIsshowad(),verBean.getAdtype());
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


    @Override
    public void getFxUrl() {
        // Posts an empty body; the share_url field of the reply is stored under the key share_url
        // in the Sp_share_url preferences file.
        RestApi.getInstance().post("/getshareurl.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String share_url = jsonObject.getString("share_url");
                    SharedPreferences sharedPreferences = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("share_url", share_url);
                    // apply commits to memory at once and writes to disk in the background, so the
                    // callback does not wait on storage.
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


    @Override
    public void getTpData() {
        RestApi.getInstance().post("/getSplashAd.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The bean goes to Tpsuc exactly as Gson returns it, with no null check, and
                // failures and disconnects reach no view method.
                KpBean kpBean = new Gson().fromJson(result, KpBean.class);
                mView.Tpsuc(kpBean);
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
        RestApi.getInstance().post("/getadid.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // As with the splash data, the parsed ad id bean is handed on without a null
                // check, and failures and disconnects are handled only by the base callback.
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

 /**
  * Reads the video-ad switch and a duration from the reply and stores them in two separate
  * preferences files, Sp_kaguan under kaguan and Sp_duration under duration; the view is never
  * called.
  */
 @Override
    public void getTimeata() {
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("packname", AppUtils.getChannelCode(BaseApplication.getApp()));
        jsonObject2.addProperty("packver", AppUtils.getVersionName(BaseApplication.getApp()));
        RestApi.getInstance().post("/getShowVideoAdAndUpdateVersion.php", jsonObject2.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GgkgBean ggkgBean = new Gson().fromJson(result, GgkgBean.class);
                if (ggkgBean == null) return;

                String isshowad = ggkgBean.getIsshowad();
                // videoduration is stored as the raw string the server sent, without any parsing
                // or range check.
                String lastKgtime = ggkgBean.getVideoduration();


                SharedPreferences sharedPreferences = BaseApplication.getApp().getSharedPreferences("Sp_kaguan", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("kaguan", isshowad);
                editor.apply();

                SharedPreferences sharedPreferences2 = BaseApplication.getApp().getSharedPreferences("Sp_duration", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putString("duration", lastKgtime);
                editor2.apply();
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
