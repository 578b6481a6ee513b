// Stand-in for the Tencent Weibo SDK's web sign-in screen. With a Tencent Weibo account
// registered on standin.Accounts it stores that account's token in the SDK's shared store (as the
// web sign-in does) and closes; with none it closes at once, as when the user backs out.
package com.tencent.weibo.sdk.android.component;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.api.util.Util;

import standin.Accounts;

public class Authorize extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Accounts.Account account = Accounts.get(Accounts.TENCENT_WEIBO);
        if (account != null) {
            Util.saveSharePersistent(this, "ACCESS_TOKEN", account.token);
            Util.saveSharePersistent(this, "EXPIRES_IN", String.valueOf(Accounts.EXPIRES_IN));
            Util.saveSharePersistent(this, "OPEN_ID", account.id);
            Util.saveSharePersistent(this, "REFRESH_TOKEN", "");
            Util.saveSharePersistent(this, "AUTHORIZETIME",
                    String.valueOf(System.currentTimeMillis() / 1000L));
        }
        // Closes at once, where the SDK's screen first shows a web sign-in page and waits for the
        // user.
        finish();
    }
}
