/*
 * Reads an upgrade check into a Detail. The upgrade flag is set only when the upgrade key exists.
 * The optional description, upgrade type, link and version are read only in that case, so a
 * response without upgrade returns a Detail with none of them set. Validity is judged by its own
 * rule, which overrides the base one.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.Detail;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeParser extends JsonResponseParser<Detail> {

	private static final String UPGRADE_KEY = "upgrade";
	private static final String DESCRIPTION_KEY = "description";
	private static final String UPGRADE_TYPE_KEY = "upgradetype";
	private static final String UPGRADE_LINK_KEY = "upgradelink";
	private static final String VERSION_KEY = "version";

	@Override
	public Detail parse(JSONObject response) throws JSONException {
		Detail upgrade = new Detail();
		if (response.has(UPGRADE_KEY)) {
			String result = response.getString(UPGRADE_KEY);
			// Only "0" means no upgrade; "1" and any other value, such as "2", mean upgrade.
			if ("1".equals(result)) {
				upgrade.setUpgrade(true);
			} else if ("0".equals(result)) {
				upgrade.setUpgrade(false);
			} else {
				upgrade.setUpgrade(true);
			}
			if (response.has(DESCRIPTION_KEY)) {
				String description = response.getString(DESCRIPTION_KEY);
				upgrade.setDescription(description);
			}
			if (response.has(UPGRADE_TYPE_KEY)) {
				String upgradeType = response.getString(UPGRADE_TYPE_KEY);
				upgrade.setUpgradeType(upgradeType);
			}
			if (response.has(UPGRADE_LINK_KEY)) {
				String upgradeLink = response.getString(UPGRADE_LINK_KEY);
				upgrade.setUpgradeLink(upgradeLink);
			}
			if (response.has(VERSION_KEY)) {
				String version = response.getString(VERSION_KEY);
				upgrade.setVersion(version);
			}
		}
		return upgrade;
	}

	@Override
	protected final boolean isResponseValid(String response) {
		boolean result = false;
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Unlike the base check, only status 1 passes, a missing status also passes, and
			// invalid JSON fails.
			if (jsonObject.has("status")
					&& jsonObject.getInt("status") != 1) {
				return false;
			} else {
				result = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
