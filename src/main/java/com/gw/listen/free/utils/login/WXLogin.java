/*
 * Runs WeChat login in two stages. The constructor hands an event handler to WXEntryActivity.
 * login() sends an authorization request through the WeChat SDK. When the handler receives a
 * successful response, its code is exchanged over HTTP for openid, access token and union id. The
 * union id is saved to preferences, and a LoginBean with channel "wx" is reported to the listener.
 * User cancel and other error codes map to onLoginCancel and onLoginFail.
 */
package com.gw.listen.free.utils.login;

import android.app.Activity;

import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.netapi.OnRequestResult;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class WXLogin extends AbsLogin {

	public WXLogin(Activity activity, OnLoginListener onLoginListener) {
		super(activity, onLoginListener);
		// Responses arrive through this handler rather than through a return value of login(), so
		// a WXLogin must be constructed before login() is called.
		WXEntryActivity.registerWXHandler(new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Error code 0 is success. The response is cast to SendAuth.Resp because the
                // request sent in login() is a SendAuth.Req.
                if (baseResp.errCode == 0) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    requestUserInfo(code);
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    mOnLoginListener.onLoginCancel();
                } else {
                    mOnLoginListener.onLoginFail();
                }
            }
        });
	}

    public void login() {
        // A new API object is created and registered on each call before the request is sent.
        final IWXAPI veryFastImpl = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");

        veryFastImpl.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-profile authorization rather than silent base
        // authorization.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        veryFastImpl.sendReq(req);
    }

    private void requestUserInfo(String code) {
        // Standard OAuth code-for-token exchange; the one-time code from onResp is appended as-is.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        Request build = new Request.Builder()
                .url(url)
                .build();

        RestApi.getInstance().enqueue("微信获取openId", build, new OnRequestResult() {
            @Override
            public void onSuccess(String result) {
                try {
                    // getString throws JSONException when a key is absent. A reply without
                    // unionid, or an error body, therefore ends in onLoginFail.
                    JSONObject userInfo =new JSONObject(result);
                    String accessToken = userInfo.getString("access_token");
                    String openId = userInfo.getString("openid");
                    String unionid = userInfo.getString("unionid");
                    // The union id is persisted before the success callback, so listeners can
                    // already read it from PrefUtilsData.
                    PrefUtilsData.putUnionid(unionid);
                    // Name, sex and avatar are empty because this response carries only token
                    // fields.
                    LoginBean loginBean = new LoginBean(openId,ThirdChannel.wx,accessToken,unionid,"","","");
                    mOnLoginListener.onLoginSuccess(loginBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mOnLoginListener.onLoginFail();
                }
            }

            @Override
            public void netUnlink() {
            }

            @Override
            public void onFail() {
            }
        });
    }
}
