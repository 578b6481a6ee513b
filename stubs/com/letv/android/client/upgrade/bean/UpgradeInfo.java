/*
 * Small working replacement of the maker's upgrade library: a newer version the server offers.
 */
package com.letv.android.client.upgrade.bean;

public class UpgradeInfo {

    private final String upgradeType;
    private final String url;
    private final String version;

    public UpgradeInfo(String upgradeType, String url, String version) {
        this.upgradeType = upgradeType;
        this.url = url;
        this.version = version;
    }

    /** "force" or "suggest". */
    public String getUpgradeType() {
        return upgradeType;
    }

    /** Where the new package downloads from. */
    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
