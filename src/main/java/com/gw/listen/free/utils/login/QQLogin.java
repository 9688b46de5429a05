/*
 * Runs QQ login through the Tencent SDK in two stages. login() opens authorization with one shared
 * IUiListener. The host Activity forwards its result through onActivityResult, which hands it to
 * that same listener. The listener stores openid and token on mTencent, then getUserInfo fetches
 * nickname, gender and avatar and reports a LoginBean. Any failure or cancel at either stage goes
 * to the OnLoginListener instead.
 */
package com.gw.listen.free.utils.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQLogin extends AbsLogin {
	private Tencent           mTencent;
	/**
	 * One listener instance serves both login() and onActivityResult, so the authorization result
	 * reaches onComplete below.
	 */
	private IUiListener       mUiListener;


	public QQLogin(Activity activity, OnLoginListener onLoginListener) {
		super(activity, onLoginListener);
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		// Outcomes of the authorization step; only onComplete moves on to the profile request.
		mUiListener = new IUiListener() {
			@Override
			public void onComplete(Object o) {
				try {
                    Log.i("qq登录", "onComplete: "+o.toString());
                    // A result that is not a JSONObject, or that lacks any of these three keys,
                    // throws and ends in the toast plus onLoginFail in the catch.
                    String openId = ((JSONObject) o).getString("openid");
					String accessToken = ((JSONObject) o).getString("access_token");
					String expires = ((JSONObject) o).getString("expires_in");
					// Must run before getUserInfo, because that method builds its request from
					// mTencent.getQQToken(), which carries the openid and token set here.
					mTencent.setOpenId(openId);
					mTencent.setAccessToken(accessToken, expires);
					getUserInfo(openId,accessToken);
				} catch (Exception e) {
					e.printStackTrace();
                    ToastUtils.popUpToast("QQ登录失败+1");
					mOnLoginListener.onLoginFail();
				}
			}

			@Override
			public void onError(UiError uiError) {
			    ToastUtils.popUpToast("QQ登录失败");
				mOnLoginListener.onLoginFail();
			}

			@Override
			public void onCancel() {
				mOnLoginListener.onLoginCancel();
			}
		};

	}

	/**
	 * Second stage, which fetches the profile with the token stored on mTencent. The openid and
	 * token arguments are only copied into the resulting LoginBean.
	 */
	private void getUserInfo(final String  qqOpenid,final String  accesstoken) {
		        QQToken qqToken = mTencent.getQQToken();
		        UserInfo info = new UserInfo(BaseApplication.getApp(), qqToken);
		        info.getUserInfo(new IUiListener() {
		            @Override
		            public void onComplete(Object o) {
		                JSONObject userInfo = (JSONObject) o;
		                try {
		                    // The nickname goes into LoginBean's name slot.
		                    String openid = userInfo.getString("nickname");
		                    String gender = userInfo.getString("gender");
		                    String figureurl_qq_2 = userInfo.getString("figureurl_qq_2");
                            // Union id is empty for QQ, and the channel is ThirdChannel.qq.
                            LoginBean       loginBean = new LoginBean(qqOpenid,ThirdChannel.qq, accesstoken,"",
		                                                              openid,gender,figureurl_qq_2);
		                    mOnLoginListener.onLoginSuccess(loginBean);
		                } catch (Exception e) {
		                	e.printStackTrace();
		                	ToastUtils.popUpToast("失败+1");
		                	mOnLoginListener.onLoginFail();
		                }
		            }

		            @Override
		            public void onError(UiError uiError) {
		            	mOnLoginListener.onLoginFail();
		                ToastUtils.popUpToast("失败");
		            }

		            @Override
		            public void onCancel() {
		            	mOnLoginListener.onLoginCancel();
		            }
		        });
		    }

	/**
	 * Starts authorization with scope "all"; the result comes back through onActivityResult.
	 */
	public void login() {
		mTencent.login(mActivity, "all", mUiListener);
	}

	/**
	 * The host Activity must call this from its own onActivityResult, or the login result never
	 * reaches mUiListener.
	 */
	public void onActivityResult(int request, int result, Intent data) {
		Tencent.onActivityResultData(request, result, data, mUiListener);
	}
}
