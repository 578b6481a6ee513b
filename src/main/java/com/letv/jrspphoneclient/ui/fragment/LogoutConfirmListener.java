/*
 * Runs when the logout dialog is confirmed. It logs out through LoginStats, restores the
 * placeholder avatar and login prompt, and hides the login button. It also clears userInfoLoaded
 * so a later login is shown again on resume.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.login.LoginStats;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final UserCenterFragment fragment;

    LogoutConfirmListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginStats.logout(fragment.getActivity());
        fragment.avatarView.setImageResource(R.drawable.user_placeholder);
        fragment.nameText.setText(R.string.user_center_tip_click_to_login);
        fragment.nameText.setTextSize(14);
        fragment.loginButton.setVisibility(ImageView.GONE);
        fragment.userInfoLoaded = false;
    }
}
