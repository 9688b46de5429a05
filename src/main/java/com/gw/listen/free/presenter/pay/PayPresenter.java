/*
 * Backs the payment screen. getCode and getData call the port 3001 Alipay and WeChat endpoints
 * with the current user id, fee type and amount, and getyeData fetches the coin list. Each success
 * callback parses its response and forwards it to one mView method. Failures and lost network only
 * run the base handling.
 */
package com.gw.listen.free.presenter.pay;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.PayActivityBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter extends BasePresenter<PayConstact.View> implements PayConstact {
    @Override
    public void getCode(String fee, String feeType) {
        // Double.parseDouble turns "6" into total_amount=6.0; a non-numeric fee throws
        // NumberFormatException before the request is made.
        RestApi.getInstance().get(":3001/alipay?userid=" + PrefUtilsData.getUser() + "&feetype=" + feeType + "&total_amount=" + Double.parseDouble(fee), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject re = new JSONObject(data);
                    // Both keys are read before the state is tested, so a missing info or paystate
                    // ends in the catch with no view callback.
                    String ap = re.getString("info");
                    String ps = re.getString("paystate");
                    // Only the literal "true" counts as success; anything else, such as "false",
                    // goes to getZFBDataErr.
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

    @Override
    public void getData(String fee, String feeType) {
        RestApi.getInstance().get(":3001/wechatpay?userid=" + PrefUtilsData.getUser() + "&feetype=" + feeType + "&fee=" + Double.parseDouble(fee), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject re = new JSONObject(data);
                    String ps = re.getString("paystate");
                    if (ps.equals("true")) {
                        // The view gets the unparsed response text, with every field the WeChat
                        // endpoint returned.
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



    @Override
    public void getyeData(String type) {
        // Uses postLive with an empty body; the type argument is neither sent nor used.
        RestApi.getInstance().postLive("/coin/list", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                // Unlike the other calls here, the whole bean is passed on rather than its data
                // part.
                PayActivityBean b = new Gson().fromJson(data, PayActivityBean.class);
                mView.getYeSuc(b);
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
