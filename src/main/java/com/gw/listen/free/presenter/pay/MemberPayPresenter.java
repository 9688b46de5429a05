/*
 * Sends the member payment requests for MemberPayConstact. Two GET calls to a service on port 3001
 * build Alipay or WeChat order data, and two POSTs fetch the VIP state and the price list. Each
 * request answers through an OnRequestResultForCommon callback, which parses the response and
 * calls one method on mView. Every call except the price list takes the user id from
 * PrefUtilsData.getUser(). On failure or lost network only the base callback runs, so the view
 * gets no callback.
 */
package com.gw.listen.free.presenter.pay;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.IsVipBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberPayPresenter extends BasePresenter<MemberPayConstact.View> implements MemberPayConstact {
    //支付宝信息获取
    @Override
    public void getCode(String fee, String feeType) {
        // fee is parsed to a double before the URL is built, so "30" is sent as total_amount=30.0,
        // and a non-numeric fee throws NumberFormatException before any request goes out.
        RestApi.getInstance().get(":3001/alipay?userid=" + PrefUtilsData.getUser() + "&feetype=" + feeType + "&total_amount=" + Double.parseDouble(fee), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject re = new JSONObject(data);
                    // info is read before paystate is checked, so a response that lacks either key
                    // throws JSONException and neither view callback runs.
                    String ap = re.getString("info");
                    String ps = re.getString("paystate");
                    // Only the exact string "true" counts as success; the info value is then
                    // wrapped in a Gson JsonObject for the view.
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
    //微信获取
    @Override
    public void getData(String fee, String feeType) {
        // Same URL shape as getCode, but the amount goes in the fee parameter.
        RestApi.getInstance().get(":3001/wechatpay?userid=" + PrefUtilsData.getUser() + "&feetype=" + feeType + "&fee=" + Double.parseDouble(fee), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject re = new JSONObject(data);
                    String ps = re.getString("paystate");
                    if (ps.equals("true")) {
                        // The whole raw response text is passed on, not a parsed field.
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

    //判断用户是否是vip
    @Override
    public void isVip() {
        JsonObject jo = new JsonObject();
        jo.addProperty("userid", PrefUtilsData.getUser());
        // The body is the JSON text {"userid": ...}; Gson maps the reply onto IsVipBean and only
        // its data part reaches the view.
        RestApi.getInstance().post("/getUserVipState.php", jo.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                IsVipBean b = new Gson().fromJson(data, IsVipBean.class);
                mView.isVipSuc(b.getData());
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
    public void getyeData() {
        // Posts an empty body, so the price list does not depend on the user.
        RestApi.getInstance().post("/getVipPricList.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                CZBean b = new Gson().fromJson(data, CZBean.class);
                mView.getCZTypeSuc(b.getData());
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
