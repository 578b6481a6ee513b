// Stand-in for the QQ SDK: the callback of sign-in, user info and share calls.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
