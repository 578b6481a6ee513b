package com.letv.jrspphoneclient.util;

/**
 * App升级相关回调
 */
public interface UpdateCallback {

    /**
     * 升级检查过程开始
     */
    public void onCheckUpdate();

    /**
     * 强制升级
     */
    public void onForceUpdate();

    /**
     * 建议升级
     */
    public void onSuggestUpdate();

    /**
     * 不需要更新
     */
    public void onNoUpdate();

}
