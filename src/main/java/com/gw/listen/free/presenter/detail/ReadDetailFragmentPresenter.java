/*
 * Drives the book detail screen. Each method builds a JSON body, or a query string for the two
 * payment calls, and sends it through the RestApi singleton. Its callback parses the reply with
 * Gson or org.json and reports to the attached view through mView. The only state kept is userId,
 * which getHomeData resolves from the signed-in user or from a generated id stored in Sp_Ls_Name.
 * Paged requests for comments and chapters report an empty page after the first as getDataErr.
 * Most onFail and netUnlink handlers only call the base implementation, and a few also notify the
 * view.
 */
package com.gw.listen.free.presenter.detail;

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
import com.gw.listen.free.bean.DetailCommentBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.bean.VerBean;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadDetailFragmentPresenter extends BasePresenter<ReadDetailFragmentConstact.View> implements ReadDetailFragmentConstact {

    /**
     * Identity sent as username by getHomeData; it is replaced on each call and read nowhere else
     * in this class.
     */
    private String userId;

    @Override
    public void getHomeData(String id) {
        JsonObject object = new JsonObject();
        object.addProperty("bookid", id);
        // Signed-in users are identified by PrefUtilsData.getUser(). Anonymous users get an id
        // from RandomUntil.getRandom(11) the first time, stored under Ls_Name so that later calls
        // send the same one. TuiJianFragmentPresenter reads the same preference.
        if (TextUtils.isEmpty(PrefUtilsData.getUser())) {
            SharedPreferences sp = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
            String lsName = sp.getString("Ls_Name", "");

            if (TextUtils.isEmpty(lsName)) {
                userId = RandomUntil.getRandom(11);
                SharedPreferences.Editor editor = BaseApplication.getApp().getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).edit();
                editor.putString("Ls_Name", userId);
                // apply() writes asynchronously, but the id is already in userId, so this request
                // does not wait for the write.
                editor.apply();
            } else {
                userId = sp.getString("Ls_Name", "");
            }

        } else {
            userId =   PrefUtilsData.getUser();
        }
        object.addProperty("username", userId);
        RestApi.getInstance().post("/bookdetails_test.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Returns early if the view has detached before the reply arrives.
                if (mView == null) {
                    return;
                }
                // Gson yields null for an empty body, and that case is dropped without notifying
                // the view.
                ReadDetailBean bean = new Gson().fromJson(result, ReadDetailBean.class);
                if (bean == null) {
                    return;
                }
                mView.getDataSuc(bean);
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                // Offline is the only failure surfaced here; onFail leaves the view untouched.
                mView.noNet();
            }
        });
    }

    @Override
    public void addCollection(String username, String bookid) {
        JsonObject object = new JsonObject();
        object.addProperty("username", username);
        object.addProperty("bookid", bookid);
        RestApi.getInstance().post("/savecollection.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Records event code "6" with a username/bookid key, for example u1/42, before
                // telling the view the book was collected.
                AppUtils.AddSpot("6",username+"/"+bookid);

                mView.getAddSuc();
            }

            @Override
            public void onFail() {
                super.onFail();

            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                // Offline reports ColnoNet, a separate callback from the noNet used by page loads.
                mView.ColnoNet();
            }
        });
    }


    @Override
    public void cancelCollection(String username, String bookid) {
        JsonObject object = new JsonObject();
        object.addProperty("username", username);
        object.addProperty("bookid", bookid);
        RestApi.getInstance().post("/cancelcollection.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cancelling records code "7" with the same username/bookid key; no offline
                // callback reaches the view.
                AppUtils.AddSpot("7",username+"/"+bookid);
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

    /**
     * 查询是否显示广告及广告类型
     */
    @Override
    public void getGuanggao() {
        JsonObject object = new JsonObject();
        // The request is keyed only by channel code and version name from the app context, not by
        // book or user.
        object.addProperty("packname", AppUtils.getChannelCode(BaseApplication.getApp()));
        object.addProperty("packver", AppUtils.getVersionName(BaseApplication.getApp()));
        RestApi.getInstance().post("/getShowAdAndUpdateVersion.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                VerBean gsonbean = new Gson().fromJson(result, VerBean.class);
                // Forwards the isshowad and adtype fields of VerBean as raw strings.
                mView.guanggaoSuc(gsonbean.getIsshowad(), gsonbean.getAdtype());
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
    public void getPinglunList(String bookid, String startpos, String endpos, String userId ) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bookid", bookid);
        jsonObject.addProperty("startpos", startpos);
        jsonObject.addProperty("endpos", endpos);
        jsonObject.addProperty("userid", userId);
        RestApi.getInstance().post("/getbookcomment.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DetailCommentBean bean = new Gson().fromJson(result, DetailCommentBean.class);
                Log.i("aaaaaa", "onSuccess: 开始"+startpos+"几条"+endpos+"返回条数："+bean.getData().getBookdetails().getComment().getComment_arr().size());
                // The first page (startpos 0 or below) is always delivered, even if it is empty. A
                // later page with no comments, such as startpos 20 returning 0 items, goes to
                // getDataErr instead.
                if (Integer.parseInt(startpos) > 0) {
                    if (bean.getData().getBookdetails().getComment().getComment_arr().size() > 0) {
                        mView.pingluhnSuc(bean);
                    } else {
                        mView.getDataErr();
                    }
                } else {
                    mView.pingluhnSuc(bean);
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
    public void AddPinglun(String userid, String bookid, String comment) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userid);
        jsonObject.addProperty("bookid", bookid);
        jsonObject.addProperty("comment", comment);
        RestApi.getInstance().post("/addbookcomment.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Success carries no comment data back to the view.
                mView.addpinglSuc();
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
    public void AddDianZan(String commentid, String userid, String addorcancel) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("commentid", commentid);
        jsonObject.addProperty("userid", userid);
        jsonObject.addProperty("addorcancel", addorcancel);
        RestApi.getInstance().post("/addbookcommentsupport.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // 回传切换后的点赞状态
                if (addorcancel.equals("0")) {
                    // Any addorcancel value other than "0" yields "0".
                    mView.dianzanSuc("1");
                } else {
                    mView.dianzanSuc("0");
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
    public void getListData(String id, String min, String max, String asc) {
        JsonObject object = new JsonObject();
        object.addProperty("bookid", id);
        object.addProperty("startpos", min);
        object.addProperty("endpos", max);
        // version is always sent empty.
        object.addProperty("version", "");
        object.addProperty("asc", asc);
        Log.i("shujucuolian", "getListData: "+min+"kaishi"+max);
        RestApi.getInstance().post("/bookchapterlist0813.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CatalogBean bean = new Gson().fromJson(result, CatalogBean.class);
                // Same paging rule as comments: min "0" delivers the page even if it is empty,
                // while min "30" with no chapters reports getDataErr. min must be numeric.
                if (Integer.parseInt(min) > 0) {
                    if (bean.getData().getChapter_array().size() > 0) {
                        mView.getListSuc(bean.getData().getChapter_array(), bean.getData().getAllchapternum());
                    } else {
                        mView.getDataErr();
                    }
                } else {
                    getView().getListSuc(bean.getData().getChapter_array(), bean.getData().getAllchapternum());
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                // Unlike the other requests here, a server failure is reported to the view through
                // getDataErr, the same callback used for an empty later page.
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
    public void getFxUrl(String usertempname, String username) {
        JsonObject object = new JsonObject();
        object.addProperty("usertempname", usertempname);
        object.addProperty("username", username);
        // Both names go in one body, and the parsed LatelyBean reply goes to getDataSuc2.
        RestApi.getInstance().post("/recentlisten.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LatelyBean bean = new Gson().fromJson(result, LatelyBean.class);
                mView.getDataSuc2(bean);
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
    public void getyeData(String type) {
        // Posts an empty body. type is not sent to the server; it is echoed back with the price
        // data in getCZTypeSuc.
        RestApi.getInstance().post("/getVipPricList.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CZBean bean = new Gson().fromJson(result, CZBean.class);
                mView.getCZTypeSuc(bean.getData(),type);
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
    public void getData(String fee, String feetype) {
        // userid is the signed-in user; the anonymous id is not used here. fee passes through
        // Double.parseDouble, so "30" is sent as 30.0, and a non-numeric fee throws before the
        // request is made.
        RestApi.getInstance().get(":3001/wechatpay?userid=" + PrefUtilsData.getUser() + "&feetype=" + feetype + "&fee=" + Double.parseDouble(fee), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    String url = json.getString("paystate");
                    // Only a paystate equal to the string "true" counts as success, and the whole
                    // raw reply is passed on. A missing paystate throws JSONException, which is
                    // only printed, and no view callback runs.
                    if (url.equals("true")) {
                        mView.getDataWxSuc(result);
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

    @Override
    public void getCode(String amount, String feetype) {
        // Same scheme as getData, but the amount is sent as total_amount; for example "6" becomes
        // 6.0.
        RestApi.getInstance().get(":3001/alipay?userid=" + PrefUtilsData.getUser() + "&feetype=" + feetype + "&total_amount=" + Double.parseDouble(amount), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // info is read before paystate, so both keys must be present for either view
                    // callback to run.
                    String data = json.getString("info");
                    String url = json.getString("paystate");
                    if (url.equals("true")) {
                        // Only info is re-wrapped in a Gson JsonObject for the view, and the rest
                        // of the reply is dropped.
                        JsonObject object=new JsonObject();
                        object.addProperty("info",data);
                        mView.getZFBDataSuc(object);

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
}
