/*
 * Contract each login service implements: login reports through a LoginCallback, loadTimeLine
 * reports through a TimeLineListener, and onResume lets a provider pick up results when its screen
 * returns.
 */
package com.letv.jrspphoneclient.login;

/**
 * One implementation per provider. release() drops the callback, and later provider responses then
 * reach no caller.
 */
public interface LoginProvider {

    public void login(LoginCallback callback);

    /**
     * load_code is TimeLineListener.CODE_REFRESH or CODE_LOAD_MORE.
     */
    public void loadTimeLine(TimeLineListener callback, int load_code, int lastTimeStamp);

    public void onResume();

    public void release();

}
