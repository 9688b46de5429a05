/*
 * Backs a book's catalog screen: it pages chapter lists, records listening progress and caches a
 * last-played label in SharedPreferences, and queries and reduces a count through
 * /getDownNumInfo.php and /reduceDownNumInfo.php. It also fetches recent-listening data, loads a
 * price list and requests orders from two paths on port 3001. Each method builds its own request,
 * mostly a Gson JsonObject posted through the RestApi singleton, and reports back through View
 * callbacks in an anonymous OnRequestResultForCommon handler. Only getListData checks that mView
 * is set before using it.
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
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogFragmentPresenter extends BasePresenter<CataloglFragmentConstact.View> implements CataloglFragmentConstact {
    /**
     * Requests the chapters of bookId between startPos and endPos, with asc forwarded unchanged,
     * and passes the chapter array together with the reply's total chapter count to getDataSuc.
     */
    @Override
    public void getListData(String bookId, final String startPos, String endPos,String asc) {
        JsonObject object = new JsonObject();
        object.addProperty("bookid", bookId);
        object.addProperty("startpos", startPos);
        object.addProperty("endpos", endPos);
        // version is always sent as an empty string.
        object.addProperty("version", "");
        object.addProperty("asc", asc);
        Log.i("shujucuolian", "getListData: "+startPos+"kaishi"+endPos);
        RestApi.getInstance().post("/bookchapterlist0813.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Returns before parsing when mView is null, so the reply is dropped; the failure
                // and no-network callbacks below have no such check.
                if (mView == null)
                    return;

                CatalogBean catalogBean = new Gson().fromJson(result, CatalogBean.class);
                // startPos must be an integer string. For a later page such as "30", an empty
                // chapter_array triggers getDataErr as the end of the list, while the first page
                // ("0") goes to getDataSuc even when empty.
                if (Integer.parseInt(startPos) > 0) {
                    if (catalogBean.getData().getChapter_array().size() > 0) {
                        mView.getDataSuc(catalogBean.getData().getChapter_array(),catalogBean.getData().getAllchapternum());
                    } else {
                        mView.getDataErr();
                    }
                } else {
                    mView.getDataSuc(catalogBean.getData().getChapter_array(),catalogBean.getData().getAllchapternum());
                }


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


    /**
     * Records listening progress on the server, then stores a label for the last played item.
     * Sends nothing when bookId, userCode or chapter is null or empty, since TextUtils.isEmpty
     * treats both alike; progress may be empty.
     */
    @Override
    public void addLately(final String bookName, final String bookUnb, String bookId, String userCode, final String chapter, String progress) {
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(userCode) || TextUtils.isEmpty(chapter))
            return;
        JsonObject object = new JsonObject();
        object.addProperty("bookid", bookId);
        object.addProperty("username", userCode);
        object.addProperty("chapter", chapter);
        object.addProperty("progress", progress);
        RestApi.getInstance().post("/recentlisten_add.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                // The label goes to the "Last_book" key of the private "Sp_Last" preferences, and
                // is written only after the server call succeeds.
                SharedPreferences.Editor localString = BaseApplication.getApp().getSharedPreferences("Sp_Last", Context.MODE_PRIVATE).edit();
                // When bookName and bookUnb are both present, the label joins them with literal
                // text around bookUnb; otherwise the raw chapter string is stored, so an empty
                // bookName leaves just chapter.
                if (!TextUtils.isEmpty(bookName) && !TextUtils.isEmpty(bookUnb)) {
                    localString.putString("Last_book", bookName + "第" + bookUnb + "章");
                } else {
                    localString.putString("Last_book", chapter);
                }
                // apply() updates memory at once and writes to disk asynchronously, so the value
                // may not be on disk when addLatelySuc runs.
                localString.apply();
                mView.addLatelySuc();
            }

            // Failures and lost connections are silent: the view gets no callback and nothing is
            // cached.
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
     * Posts the user from PrefUtilsData and hands the parsed DownLoadNumBean to the view; failures
     * produce no callback.
     */
    @Override
    public void getLoadNum() {
        JsonObject object = new JsonObject();
        object.addProperty("username", PrefUtilsData.getUser());
        RestApi.getInstance().post("/getDownNumInfo.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DownLoadNumBean downLoadNumBean = new Gson().fromJson(result, DownLoadNumBean.class);
                mView.getLoadNumSuc(downLoadNumBean);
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
     * Posts usercode and totalProce (as num) to /reduceDownNumInfo.php; every outcome is left to
     * the base handler, so the view is never told the result.
     */
    @Override
    public void getAddLoadNum(String usercode, String totalProce) {
        JsonObject object = new JsonObject();
        object.addProperty("username",usercode );
        object.addProperty("num", totalProce);
        RestApi.getInstance().post("/reduceDownNumInfo.php", object.toString(), new OnRequestResultForCommon() {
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

    /**
     * Posts tempCode as usertempname with userCode to /recentlisten.php and forwards the parsed
     * LatelyBean through getDataSuc2.
     */
    @Override
    public void getFxUrl(String tempCode, String userCode) {
        JsonObject object = new JsonObject();
        object.addProperty("usertempname", tempCode);
        object.addProperty("username", userCode);
        RestApi.getInstance().post("/recentlisten.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                LatelyBean latelyBean = new Gson().fromJson(result, LatelyBean.class);
                mView.getDataSuc2(latelyBean);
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
     * Loads the price list with an empty body; type is not sent, but the callback captures it and
     * returns it unchanged with the data in getCZTypeSuc.
     */
    @Override
    public void getyeData(final String type) {
        RestApi.getInstance().post("/getVipPricList.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CZBean czBean = new Gson().fromJson(result, CZBean.class);

                mView.getCZTypeSuc(czBean.getData(), type);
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
     * Issues a GET on the :3001/alipay path, with the stored user id, time as feetype and price as
     * total_amount in the query string.
     */
    @Override
    public void getCode(String price, String time) {
        // price must parse as a double or parseDouble throws before any request is made; the value
        // is re-rendered by Double.toString, so "30" is sent as "30.0".
        RestApi.getInstance().get(":3001/alipay?userid=" + PrefUtilsData.getUser() + "&feetype=" + time + "&total_amount=" + Double.parseDouble(price), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply must hold string fields info and paystate. Only a paystate of exactly
                // "true" forwards info, wrapped in a new JsonObject; any other value calls
                // getZFBDataErr.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("info");
                    String paystate=jsonObject.getString("paystate");
                    if (paystate.equals("true")){
                        JsonObject object=new JsonObject();
                        object.addProperty("info",msg);
                        mView.getZFBDataSuc(object);
                    }else {
                        mView.getZFBDataErr();
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks either field, ends here with no view
                    // callback.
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

    /**
     * Same pattern against :3001/wechatpay with price sent as fee; on a paystate of "true" the
     * whole raw reply string goes to getDataWxSuc rather than a single field.
     */
    @Override
    public void getData(String price, String time) {
        RestApi.getInstance().get(":3001/wechatpay?userid=" + PrefUtilsData.getUser() + "&feetype=" + time + "&fee=" + Double.parseDouble(price), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String paystate=jsonObject.getString("paystate");
                    if (paystate.equals("true")){
                        mView.getDataWxSuc(result);
                    }else {
                        mView.getDataWxErr();
                    }
                } catch (JSONException e) {
                    // Malformed replies are only printed; neither getDataWxSuc nor getDataWxErr
                    // runs.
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
