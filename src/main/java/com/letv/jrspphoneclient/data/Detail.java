/*
 * Value object for the upgrade answer; its fields stay false or null until a setter runs, and
 * nothing here checks them.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * The upgrade check answer: whether there is an upgrade, its type ("force" or "suggest"), the
 * download link and the new version.
 */
public class Detail implements ResponseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * False by default, so an answer that never sets it reads as no upgrade.
	 */
	private boolean upgrade;

	private String description;

	/**
	 * Kept as the raw string; nothing here checks it against force or suggest.
	 */
	private String upgradeType;

	private String upgradeLink;

	private String version;

	public boolean isUpgrade() {
		return upgrade;
	}

	public void setUpgrade(boolean upgrade) {
		this.upgrade = upgrade;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUpgradeType() {
		return upgradeType;
	}

	public void setUpgradeType(String upgradeType) {
		this.upgradeType = upgradeType;
	}

	public String getUpgradeLink() {
		return upgradeLink;
	}

	public void setUpgradeLink(String upgradeLink) {
		this.upgradeLink = upgradeLink;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
