/*
 * Runs the player screen's server calls: book details, paged chapter lists, collection add and
 * cancel, saving and loading recent listening, download counts and ad settings. It also makes the
 * same Alipay, WeChat and price list requests as the payment presenters. Each method builds a JSON
 * body or query string and sends it through RestApi; its success callback parses the reply with
 * Gson or org.json and calls a single mView method. Only getData and getListData report lost
 * network to the view, and only getListData reports failure. addLately also stores the last book
 * in the Sp_Last preferences.
 */
package com.gw.listen.free.presenter.play;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.bean.VerBean;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerPresenter extends BasePresenter<PlayerConstact.View> implements PlayerConstact {
    /**
     * User id resolved by getData; it is read only there.
     */
    private String mUserId;

    @Override
    public void getData(String bookid) {
        // A guest uses the temporary name saved under Ls_Name in Sp_Ls_Name, or "" if none was
        // saved; a logged-in user uses PrefUtilsData.getUser().
        if (!PrefUtilsData.getIsLogin()) {
            SharedPreferences sp = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
            mUserId = sp.getString("Ls_Name", "");
        } else {
            mUserId = PrefUtilsData.getUser();
        }
        JsonObject jo = new JsonObject();
        jo.addProperty("username", mUserId);
        jo.addProperty("bookid", bookid);
        // The body is JSON text such as {"username":"u1","bookid":"1024"}.
        RestApi.getInstance().post("/bookdetails_test.php", jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The reply is parsed before the null check, so parsing still runs when mView is
                // null and there is nothing to deliver to.
                ReadDetailBean b = new Gson().fromJson(data, ReadDetailBean.class);
                if (mView == null) {
                    return;
                } else {
                    mView.getDataSuc(b);
                }

            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                // Lost network is reported as getErr; a plain failure gives the view no callback.
                mView.getErr();
            }
        });
    }

    @Override
    public void addCollection(final String username, final String bookid) {
        JsonObject jo = new JsonObject();
        jo.addProperty("username", username);
        jo.addProperty("bookid", bookid);
        // Unlike getData, username comes from the caller, not from the stored login.
        RestApi.getInstance().post("/savecollection.php", jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // AppUtils.AddSpot gets the code "6" and the pair joined by a slash, e.g.
                // "u1/1024", before the view is told.
                AppUtils.AddSpot("6", username + "/" + bookid);
                mView.getAddSuc();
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
    public void cancelCollection(final String username, final String bookid) {
        JsonObject jo = new JsonObject();
        jo.addProperty("username", username);
        jo.addProperty("bookid", bookid);
        RestApi.getInstance().post("/cancelcollection.php", jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Same as addCollection, but with the code "7".
                AppUtils.AddSpot("7", username + "/" + bookid);
                mView.getCancleSuc();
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
    public void addLately(String bookname, String bookunb, String bookid, String username, String chapter, String progress) {
        // Nothing is sent unless bookid, username and chapter are all non-empty. progress may be
        // empty, and bookname and bookunb are used only locally.
        if (TextUtils.isEmpty(bookid) || TextUtils.isEmpty(username) || TextUtils.isEmpty(chapter)) {
            return;
        }
        JsonObject jo = new JsonObject();
        jo.addProperty("bookid", bookid);
        jo.addProperty("username", username);
        jo.addProperty("chapter", chapter);
        jo.addProperty("progress", progress);

        // The body holds bookid, username, chapter and progress; the local Last_book value is
        // written only in the success callback.
        RestApi.getInstance().post("/recentlisten_add.php", jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                SharedPreferences spLast = BaseApplication.getApp().getSharedPreferences("Sp_Last", Context.MODE_PRIVATE);
                SharedPreferences.Editor editLast = spLast.edit();
                // Last_book falls back to the raw chapter when either display part is missing;
                // bookname "Tale" with bookunb "12" gives "Tale第12章".
                if (TextUtils.isEmpty(bookname) || TextUtils.isEmpty(bookunb)) {
                    editLast.putString("Last_book", chapter);
                } else {
                    editLast.putString("Last_book", bookname + "第" + bookunb + "章");
                }
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so the value may not be on disk when this returns.
                editLast.apply();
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
    public void getLatelyData(String usertempname, String username) {
        JsonObject jo = new JsonObject();
        jo.addProperty("usertempname", usertempname);
        jo.addProperty("username", username);
        RestApi.getInstance().post("/recentlisten.php", jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                LatelyBean b = new Gson().fromJson(data, LatelyBean.class);
                // With a null mView the parsed result is dropped.
                if (mView == null) {
                    return;
                }
                mView.getLatelyDataSuc(b);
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
    public void getListData(String bookid, final String startpos, final String endpos, final String asc) {
        JsonObject jo = new JsonObject();
        jo.addProperty("bookid", bookid);
        jo.addProperty("startpos", startpos);
        jo.addProperty("endpos", endpos);
        jo.addProperty("version", "");
        jo.addProperty("asc", asc);
        Log.i("shujucuolian", "getListData: " + startpos + "kaishi" + endpos);
        // The body carries bookid and the startpos and endpos exactly as given, an empty version,
        // and asc unchanged.
        RestApi.getInstance().post("/bookchapterlist0813.php", jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                CatalogBean b = new Gson().fromJson(data, CatalogBean.class);
                // startpos decides the rule. For "0" the list is passed on even when empty, while
                // for a later page such as "50" an empty list goes to getDataErr. A non-numeric
                // startpos throws NumberFormatException inside the callback.
                if (Integer.parseInt(startpos) > 0) {
                    if (b.getData().getChapter_array().size() > 0) {
                        // The second argument is allchapternum, the book's total chapter count.
                        mView.getcataDataSuc(b.getData().getChapter_array(), b.getData().getAllchapternum());
                    } else {
                        mView.getDataErr();
                    }
                } else {
                    getView().getcataDataSuc(b.getData().getChapter_array(), b.getData().getAllchapternum());
                }

            }

            @Override
            public void onFail() {
                super.onFail();
                // A failed request shares getDataErr with an empty later page, so the view gets
                // the same callback for both.
                mView.getDataErr();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                // Lost network is reported separately through noNet.
                mView.noNet();
            }
        });
    }

    //获取下载次数
    @Override
    public void getLoadNum() {
        JsonObject jo = new JsonObject();
        // Always uses PrefUtilsData.getUser(), with no guest-name fallback as in getData.
        jo.addProperty("username", PrefUtilsData.getUser());
        RestApi.getInstance().post("/getDownNumInfo.php", jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                DownLoadNumBean b = new Gson().fromJson(data, DownLoadNumBean.class);
                // The whole DownLoadNumBean goes to the view.
                mView.getLoadNumSuc(b);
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

    //获取是否显示广告及广告类型
    @Override
    public void guanggao() {
        JsonObject jo = new JsonObject();
        // The body carries the app's channel code and version name from AppUtils.
        jo.addProperty("packname", AppUtils.getChannelCode(BaseApplication.getApp()));
        jo.addProperty("packver", AppUtils.getVersionName(BaseApplication.getApp()));
        RestApi.getInstance().post("/getShowAdAndUpdateVersion.php", jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                VerBean mVb = new Gson().fromJson(data, VerBean.class);
                // With a null mView the reply is parsed but not delivered.
                if (mView == null) {
                    return;
                }
                // Only the isshowad and adtype strings from VerBean reach the view.
                mView.guanggaoSuc(mVb.getIsshowad(), mVb.getAdtype());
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
    public void getAddLoadNum(String username, String num) {
        JsonObject jo = new JsonObject();
        jo.addProperty("username", username);
        jo.addProperty("num", num);
        // The reply is ignored, and the view gets no callback in any case.
        RestApi.getInstance().post("/reduceDownNumInfo.php", jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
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
    //微信信息获取
    @Override
    public void getWxData(String fee, String feeType) {
        // Same request as MemberPayPresenter.getData: fee "30" becomes fee=30.0, and a non-numeric
        // fee throws NumberFormatException before anything is sent.
        RestApi.getInstance().get(":3001/wechatpay?userid=" + PrefUtilsData.getUser() + "&feetype=" + feeType + "&fee=" + Double.parseDouble(fee), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject re = new JSONObject(data);
                    String ps = re.getString("paystate");
                    if (ps.equals("true")) {
                        // The raw response text goes to the view only when paystate is exactly
                        // "true"; a missing paystate ends in the catch.
                        mView.getDataWxSuc(data);
                    } else {
                        mView.getDataWxErr();
                    }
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
            }
        });
    }
    //支付宝信息获取
    @Override
    public void getZFBCode(String fee, String feeType) {
        // Builds the Alipay request the same way, with the amount in total_amount.
        RestApi.getInstance().get(":3001/alipay?userid=" + PrefUtilsData.getUser() + "&feetype=" + feeType + "&total_amount=" + Double.parseDouble(fee), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject re = new JSONObject(data);
                    // info is required even when the payment state is not "true"; without it the
                    // catch runs and the view gets no callback.
                    String ap = re.getString("info");
                    String ps = re.getString("paystate");
                    if (ps.equals("true")) {
                        JsonObject jo = new JsonObject();
                        jo.addProperty("info", ap);
                        mView.getZFBDataSuc(jo);
                    } else {
                        mView.getZFBDataErr();
                    }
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
            }
        });
    }
    //获取充值金额
    @Override
    public void getyeData(final String type) {
        // Posts an empty body. type never reaches the server; it is only handed to getCZTypeSuc
        // along with the data part of the parsed price list.
        RestApi.getInstance().post("/getVipPricList.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                CZBean b = new Gson().fromJson(data, CZBean.class);
                mView.getCZTypeSuc(b.getData(), type);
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
