/*
 * Upgrade callback for MainActivity that acts only on exitApp, which finishes the activity. The
 * data, state, type and upgradeData callbacks are accepted and do nothing.
 */
package com.letv.jrspphoneclient.ui.activity;

import com.letv.android.client.upgrade.bean.UpgradeInfo;
import com.letv.android.client.upgrade.core.upgrade.UpgradeCallBack;

public class MainUpgradeCallback implements UpgradeCallBack {
	final MainActivity mainActivity;
	
	public MainUpgradeCallback(MainActivity activity) {
		super();
		this.mainActivity = activity;
	}

	@Override
	public void exitApp() {
		mainActivity.finish();
	}

	@Override
	public void setUpgradeData(UpgradeInfo info) {
	}

	@Override
	public void setUpgradeState(int state) {
	}

	@Override
	public void setUpgradeType(int type, int flag) {
	}

	@Override
	public void upgradeData(UpgradeInfo info, int type, int flag) {

	}

}
