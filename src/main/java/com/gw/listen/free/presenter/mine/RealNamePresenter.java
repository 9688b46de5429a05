/*
 * Drives the real-name steps: an SMS code request to the app's own server, then identity checks
 * against the external service behind the Host constants. getAccessToken fetches a token and
 * passes it to the view. That token is then the token argument of getJiuCUO, which checks that an
 * ID number and a name match, and of getSMRZ, which compares an image with them. Each response
 * maps to one View callback. Of the network-loss paths, only the one in VerificationCode notifies
 * the view, and no onFail path does.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.AccessTokenBean;
import com.gw.listen.free.bean.QuickLoginBean;
import com.gw.listen.free.bean.RealSbBean;
import com.gw.listen.free.utils.netapi.Host;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNamePresenter extends BasePresenter<RealNameConstact.View> implements RealNameConstact {
    @Override
    public void VerificationCode(String phoneNum) {
        JsonObject jsonObject = new JsonObject();
        // gettype "1" sets this request apart from the one ReplacementMoblilePresenter sends to
        // the same endpoint with gettype "0".
        jsonObject.addProperty("gettype", "1");
        jsonObject.addProperty("phonenum", phoneNum.replaceAll(" ", ""));
        RestApi.getInstance().post("/getverificationcode.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                Gson gson = new Gson();
                QuickLoginBean bean = gson.fromJson(params, QuickLoginBean.class);
                // State "0" hands the code to the view. State "1" picks its message from
                // accountexis: "0" gives the fetch-failed text and any other value the
                // account-missing text. Every other state is reported with the
                // too-frequent-requests text.
                if (bean.getState().equals("0")) {
                    mView.getYzmSuccess(bean.getCode());
                } else if (bean.getState().equals("1")) {
                    String str;
                    if (bean.getAccountexis().equals("0")) {
                        str = "获取验证码失败";
                    } else {
                        str = "账户不存在";
                    }
                    mView.getYzmErr(str);
                } else {
                    mView.getYzmErr("操作频繁,请稍后重试");
                }

            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.yzmNoNet();
            }
        });
    }

    @Override
    public void getAccessToken() {
        // The grant parameters travel in the query string, and the request body is empty.
        RestApi.getInstance().postBdu(2, Host.BAIDU_URL+ "?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET ", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                AccessTokenBean bean = new Gson().fromJson(params, AccessTokenBean.class);
                // The token string goes to the view as-is; nothing here stores it.
                mView.getAccessTokenSux(bean.getAccess_token());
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
    public void getJiuCUO(String token, String idcode, String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id_card_number", idcode);
        jsonObject.addProperty("name", name);
        // The token rides in the query string, and the JSON body carries only the ID number and
        // the name.
        RestApi.getInstance().postBdu(1, Host.BAIDU_URL2 + "/idmatch?charset=UTF-8&access_token=" + token, jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                try {
                    JSONObject jsonObject1 = new JSONObject(params);
                    // On Android, getString also returns a numeric error_code as text, so 0
                    // matches "0" and leads to yzSuc, 222351 leads to yzErr01, and any other code,
                    // such as 1, leads to yzErr02. A reply without error_code throws
                    // JSONException, which is only logged, and then no callback runs.
                    String code = jsonObject1.getString("error_code");
                    if (code.equals("0")){
                        mView.yzSuc();
                    }else if (code.equals("222351")){
                        mView.yzErr01();
                    }else {
                        mView.yzErr02();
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
    public void getSMRZ(String token, String image, String id_card_side, String idcode, String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("image", image);
        jsonObject.addProperty("image_type", id_card_side);
        jsonObject.addProperty("id_card_number", idcode);
        jsonObject.addProperty("name", name);
        RestApi.getInstance().postBdu(1, Host.BAIDU_URL2 + "/verify?charset=UTF-8&access_token=" + token, jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                RealSbBean bean = new Gson().fromJson(params, RealSbBean.class);
                // A pass needs both error_code 0 and a score strictly above 80, so a score of 80
                // goes to sfyzErr and 81 to sfyzSuc. A non-zero error_code gives sfyzErr without
                // reading the score.
                if (bean.getError_code() == 0){
                    if (bean.getResult().getScore() > 80){
                        mView.sfyzSuc();
                    }else {
                        mView.sfyzErr();
                    }
                }else {
                    mView.sfyzErr();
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
