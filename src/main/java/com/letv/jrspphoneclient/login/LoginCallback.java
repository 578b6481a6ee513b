/*
 * Receives a login provider's outcome. In the QQ flow, onComplete fires once authorization ends
 * and before onSuccess delivers the fetched profile.
 */
package com.letv.jrspphoneclient.login;

public interface LoginCallback {
	public void onCancel();

	public void onSuccess(LoginInfo loginInfo);

	public void onError();

	public void onComplete();
	
}
