/*
 * Relays the QQ authorization outcome to the owner's callback, skipping it once release has
 * cleared it. On completion, it starts the profile fetch whether or not a callback is still set.
 */
package com.letv.jrspphoneclient.login;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLoginListener implements IUiListener {
	final QqLogin owner;

	QqLoginListener(QqLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
		if (owner.callback != null) {
			owner.callback.onCancel();
		}
	}

	@Override
	public void onComplete(Object obj) {
		if (owner.callback != null) {
			owner.callback.onComplete();
		}
		owner.fetchUserInfo();
	}

	@Override
	public void onError(UiError error) {
		if (owner.callback != null) {
			owner.callback.onError();
		}
	}
}
