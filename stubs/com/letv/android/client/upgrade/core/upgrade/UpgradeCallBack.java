/*
 * Small working replacement of the maker's upgrade library: how UpgradeManager answers a check.
 */
package com.letv.android.client.upgrade.core.upgrade;

import com.letv.android.client.upgrade.bean.UpgradeInfo;

public interface UpgradeCallBack {

    /** The user refused a forced upgrade. */
    void exitApp();

    void setUpgradeData(UpgradeInfo info);

    /** 401: no newer version; 402: the check failed. */
    void setUpgradeState(int state);

    /**
     * @param type 1 suggested, 2 forced
     * @param flag the flag given to UpgradeManager.upgrade
     */
    void setUpgradeType(int type, int flag);

    /** A newer version is out; type and flag as in setUpgradeType. */
    void upgradeData(UpgradeInfo info, int type, int flag);
}
