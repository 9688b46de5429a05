package com.gw.listen.free.utils.login;

public interface OnLoginListener {

	/**
	 * 授权成功
	 * 
	 * @param data
	 */
	void onLoginSuccess(LoginBean data);

	/**
	 * 授权失败
	 * 
	 */
	void onLoginFail();

	/**
	 * 授权取消
	 */
	void onLoginCancel();
}
