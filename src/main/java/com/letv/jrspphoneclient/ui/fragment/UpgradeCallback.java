/*
 * Receives the results of the self-triggered upgrade check started from the user center. Only two
 * callbacks act: exitApp logs an error and finishes the host activity, and setUpgradeState shows a
 * toast. The data and type callbacks are left empty.
 */
package com.letv.jrspphoneclient.ui.fragment;

import com.letv.android.client.upgrade.bean.UpgradeInfo;
import com.letv.android.client.upgrade.core.upgrade.UpgradeCallBack;
import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.jrspphoneclient.util.UiUtil;

public class UpgradeCallback implements UpgradeCallBack {
    final UserCenterFragment fragment;

    public UpgradeCallback(UserCenterFragment userCenterFragment) {
        fragment = userCenterFragment;
    }

    @Override
    public void exitApp() {
        LogUtil.error("!!!!!强制升级时用户点击了退出!!!!!!", "throw");
        fragment.getActivity().finish();
    }

    @Override
    public void setUpgradeData(UpgradeInfo info) {
    }

    @Override
    public void setUpgradeState(int state) {
        // State 401 shows the no-update toast and 402 the failure toast; any other state shows
        // nothing.
        switch (state) {
            case 401:
                UiUtil.showToastRes(R.string.txt_toast_label_no_update);
                break;
            case 402:
                UiUtil.showToastRes(R.string.txt_toast_label_failed);
                break;
        }
    }

    @Override
    public void setUpgradeType(int type, int flag) {
    }

    @Override
    public void upgradeData(UpgradeInfo info, int type, int flag) {
    }
}
