/*
 * Listener for login data: either an error code with its message, or the loaded LoginInfo.
 */
package com.letv.jrspphoneclient.login;

public interface LoginDataListener {
	public void onError(int code, String error);

	public void onSuccess(LoginInfo loginInfo);
}
