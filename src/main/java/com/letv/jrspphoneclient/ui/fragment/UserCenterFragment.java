/*
 * Shows the user center: a profile header plus favorites, settings, upgrade-check and spread
 * (lottery) entries. onCreateView binds the views, builds the logout dialog and restores a cached
 * login from DataCache. It either reads the lottery result already held by LotteryNotifier or
 * registers as its observer, so that update() shows the entry later. onResume refreshes the badge
 * and fills the header for a login not yet shown. The userInfoLoaded flag is shared by onResume,
 * showUserInfo and LogoutConfirmListener to keep the header in step.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.android.client.upgrade.core.upgrade.CheckUpgradeController;
import com.letv.android.client.upgrade.core.upgrade.UpgradeManager;
import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.data.Quality;
import com.letv.jrspphoneclient.spread.SpreadChecker;
import com.letv.jrspphoneclient.login.LoginInfo;
import com.letv.jrspphoneclient.login.LoginManager;
import com.letv.jrspphoneclient.login.LoginStats;
import com.letv.jrspphoneclient.ui.activity.CommentLoginActivity;
import com.letv.jrspphoneclient.ui.activity.FavoriteActivity;
import com.letv.jrspphoneclient.ui.activity.SettingsActivity;
import com.letv.jrspphoneclient.ui.activity.SpreadActivity;
import com.letv.jrspphoneclient.util.DataCache;
import com.letv.jrspphoneclient.util.LotteryNotifier;
import com.letv.jrspphoneclient.view.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Observable;
import java.util.Observer;

public class UserCenterFragment extends Fragment implements View.OnClickListener, Observer {
    private RelativeLayout favoriteLayout;
    private RelativeLayout settingsLayout;
    private RelativeLayout upgradeLayout;
    private RelativeLayout spreadLayout;

    /**
     * Package-private so LogoutConfirmListener can reset the header to its logged-out look after
     * the dialog is confirmed.
     */
    RoundedImageView avatarView;
    TextView nameText;
    ImageView loginButton;

    private ImageView spreadBadge;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;

    /**
     * True once the header shows a logged-in user. onResume fills the header only while this is
     * false, so the image load is not redone on every resume. Logout sets it back to false.
     */
    boolean userInfoLoaded = false;

    /**
     * Used for the avatar. Images are cached in memory and on disc, and the view is cleared before
     * each load. The default image shows while loading or on failure.
     */
    private DisplayImageOptions imageOptions =
            new Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .resetViewBeforeLoading(true)
                    .showImageOnLoading(R.drawable.video_default)
                    .showImageOnFail(R.drawable.video_default)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .build();

    /**
     * Each of the four rows, the avatar and the login view send their clicks to this fragment's
     * onClick, which tells them apart by view id.
     */
    private void bindViews(View rootView) {
        favoriteLayout = (RelativeLayout) rootView.findViewById(R.id.user_center_fragment_favorites);
        settingsLayout = (RelativeLayout) rootView.findViewById(R.id.user_center_fragment_settings);
        upgradeLayout = (RelativeLayout) rootView.findViewById(R.id.user_center_fragment_upgrade);
        spreadLayout = (RelativeLayout) rootView.findViewById(R.id.user_center_fragment_lottery);

        avatarView = (RoundedImageView) rootView.findViewById(R.id.user_center_fragment_avatar);
        nameText = (TextView) rootView.findViewById(R.id.user_center_fragment_name);
        loginButton = (ImageView) rootView.findViewById(R.id.user_center_fragment_login);

        spreadBadge = (ImageView) rootView.findViewById(R.id.user_center_fragment_lottery_badge);

        favoriteLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        spreadLayout.setOnClickListener(this);
    }

    /**
     * The builder is made once per view creation. Each logged-in click on the avatar or login view
     * shows a fresh dialog from it; confirm logs out, cancel only dismisses.
     */
    private void initDialog() {
        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.user_center_dialog_title);
        dialogBuilder.setMessage(R.string.user_center_dialog_message);
        dialogBuilder.setPositiveButton(R.string.user_center_dialog_confirm, new LogoutConfirmListener(this));
        dialogBuilder.setNegativeButton(R.string.user_center_dialog_cancel, new DialogDismissListener(this));
    }

    /**
     * Results come back through UpgradeCallback, which shows a toast for the no-update and failure
     * states.
     */
    private void checkUpgrade() {
        UpgradeManager.getInstance().upgrade(new UpgradeCallback(this),
                CheckUpgradeController.CHECK_BY_SELF, 1);
    }

    /**
     * dialog stays null until a logged-in user first taps the avatar or login view, hence the null
     * check.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public void showUserInfo(LoginInfo loginInfo) {
        ImageLoader.getInstance().displayImage(loginInfo.getAvatarUrl(), avatarView, imageOptions);
        nameText.setText(loginInfo.getNickname());
        nameText.setTextSize(21);
        loginButton.setVisibility(ImageView.VISIBLE);
        userInfoLoaded = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {

        // Login and avatar share one case. When not logged in they open the login screen and
        // return. When logged in they show the logout dialog and keep its reference for
        // dismissDialog.
        switch (view.getId()) {
            case R.id.user_center_fragment_login:
            case R.id.user_center_fragment_avatar:
                if (!LoginManager.getInstance().isLoggedIn()) {
                    Intent loginIntent = new Intent(getActivity(), CommentLoginActivity.class);
                    startActivity(loginIntent);
                    return;
                }
                dialog = dialogBuilder.show();
                break;
            case R.id.user_center_fragment_settings:
                SettingsActivity.launch(getActivity());
                break;
            case R.id.user_center_fragment_favorites:
                FavoriteActivity.launch(getActivity());
                break;
            case R.id.user_center_fragment_upgrade:
                checkUpgrade();
                break;
            case R.id.user_center_fragment_lottery:
                // The badge is hidden on tap, but onResume may show it again if SpreadChecker
                // still wants it for the current result.
                spreadBadge.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), SpreadActivity.class);
                intent.putExtra("lottery", LotteryNotifier.getInstance().getResult());
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View userCenterView = inflater.inflate(R.layout.user_center_fragment, container, false);
        bindViews(userCenterView);
        initDialog();
        // When hasChanged is true, the result is read now and the entry is shown if the flag is 1.
        // Otherwise the fragment subscribes, and update() handles later notifications.
        if (LotteryNotifier.getInstance().hasChanged()) {
            if (LotteryNotifier.getInstance().getResult().getFlag() == 1) { // Spread
                // is on
                // going
                spreadLayout.setVisibility(View.VISIBLE);
            }
        } else {
            LotteryNotifier.getInstance().addObserver(this);
        }

        // A login type other than "none" means a login was recorded earlier. The cached LoginInfo
        // is then restored into the header and into LoginManager. If the cache entry is missing,
        // LoginStats.logout resets the recorded login so the header stays in its logged-out state.
        if (!TextUtils.equals(LoginStats.getLoginType(), "none")) {
            MyApplication app = MyApplication.getInstance();
            DataCache cache = DataCache.getDefault(app);
            LoginInfo loginInfo = (LoginInfo) cache.getSerializable("login_user_info2");
            if (loginInfo != null) {
                showUserInfo(loginInfo);
                LoginManager.getInstance().setLoggedIn(true);
                LoginManager.getInstance().setAccessToken(loginInfo.getAccessToken());
                LoginManager.getInstance().saveLoginInfo(loginInfo);
            } else {
                LoginStats.logout(getActivity());
            }
        }
        return userCenterView;
    }

    @Override
    public void onDestroy() {
        // Unregisters so the shared notifier no longer holds this fragment or calls update() after
        // it is destroyed.
        LotteryNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // With no result yet, the badge is left as it is. With a result, the badge is hidden
        // unless SpreadChecker says to show it, which can restore a badge hidden on tap.
        Quality result = LotteryNotifier.getInstance().getResult();
        if (result != null && !SpreadChecker.getInstance().shouldShowBadge(result)) {
            spreadBadge.setVisibility(View.GONE);
        } else if (result != null) {
            // Keep showing
            spreadBadge.setVisibility(View.VISIBLE);
        }
        // Fills the header when LoginManager reports a login that the header does not show yet;
        // the steps match showUserInfo.
        if (LoginManager.getInstance().isLoggedIn() && !userInfoLoaded) {
            LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
            ImageLoader.getInstance().displayImage(loginInfo.getAvatarUrl(), avatarView, imageOptions);
            nameText.setText(loginInfo.getNickname());
            nameText.setTextSize(21);
            loginButton.setVisibility(ImageView.VISIBLE);
            userInfoLoaded = true;
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setUserVisibleHint(true);
    }

    @Override
    public void update(Observable obs, Object arg) {
        // Only notifications from LotteryNotifier are handled. Flag 1 shows the spread entry and,
        // if SpreadChecker allows, the badge; any other flag hides the entry.
        if (obs instanceof LotteryNotifier) {
            Quality result = LotteryNotifier.getInstance().getResult();
            if (result.getFlag() == 1) { // Spread is on going
                spreadLayout.setVisibility(View.VISIBLE);
                if (SpreadChecker.getInstance().shouldShowBadge(result)) { // Show red badge
                    spreadBadge.setVisibility(View.VISIBLE);
                }
            } else {
                spreadLayout.setVisibility(View.GONE);
            }
        }
    }
}
