/*
 * On a click, starts the "weixin" login provider only when the app with package com.tencent.mm is
 * installed, keeping it in WBLoginActivity.loginProvider. Otherwise it shows the
 * not_installed_weixin toast and leaves loginProvider unchanged.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.login.LoginFactory;
import com.letv.jrspphoneclient.util.DeviceUtils;
import com.letv.jrspphoneclient.util.UiUtil;

class WeixinLoginClickListener implements View.OnClickListener {
        final WBLoginActivity activity;

        WeixinLoginClickListener(WBLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if(DeviceUtils.isAppInstalled(activity,"com.tencent.mm")){
                activity.loginProvider = LoginFactory.getInstance(activity).getProvider("weixin");
                activity.loginProvider.login(activity);
            }else{
                UiUtil.showToastRes(R.string.not_installed_weixin);
            }

        }
    }
