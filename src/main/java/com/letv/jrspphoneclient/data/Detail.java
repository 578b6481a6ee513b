package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * The upgrade check answer. Whether there is an upgrade is read as isFree, its type ("force" or
 * "suggest") as getType, the download link as getUrl and the new version as getExtra.
 */
public class Detail implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private boolean upgrade;

	private String description;

	private String upgradeType;

	private String upgradeLink;

	private String version;

	public boolean isFree() {
		return upgrade;
	}

	public void setUpgrade(boolean upgrade) {
		this.upgrade = upgrade;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return upgradeType;
	}

	public void setUpgradeType(String upgradeType) {
		this.upgradeType = upgradeType;
	}

	public String getUrl() {
		return upgradeLink;
	}

	public void setUpgradeLink(String upgradeLink) {
		this.upgradeLink = upgradeLink;
	}

	public String getExtra() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
