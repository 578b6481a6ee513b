/*
 * Keeps one factory tied to the most recent activity and caches the providers it builds for that
 * activity, keyed by type name. The activity is held weakly. Once the activity has been collected,
 * getProvider still returns cached providers but builds no new ones, so an uncached name then
 * gives null.
 */
package com.letv.jrspphoneclient.login;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the login providers by name: "weibo" (Sina Weibo), "tencentweibo" (Tencent Weibo), "qq"
 * and "weixin" (WeChat), the names LoginStats keeps as the login type. Providers hold the activity
 * they answer to, so each activity gets its own; asking again from the same activity gives the same
 * provider.
 */
public class LoginFactory {

    private static LoginFactory instance;

    private final WeakReference<Activity> activity;
    private final Map<String, LoginProvider> providers = new HashMap<String, LoginProvider>();

    private LoginFactory(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    public static LoginFactory getInstance(Activity activity) {
        // A different activity, or a cleared reference, replaces the whole factory and drops its
        // provider cache.
        if (instance == null || instance.activity.get() != activity) {
            instance = new LoginFactory(activity);
        }
        return instance;
    }

    /**
     * The provider of the given name, or null for a name that is none of the four.
     */
    public LoginProvider getProvider(String type) {
        LoginProvider provider = providers.get(type);
        Activity owner = activity.get();
        // A provider is built only when none is cached and only while the activity is alive; an
        // unknown name leaves provider null, and nothing is cached for it.
        if (provider == null && owner != null) {
            if ("weibo".equals(type)) {
                provider = new WeiboLoginManager(owner);
            } else if ("tencentweibo".equals(type)) {
                provider = new TencentWeiboLogin(owner);
            } else if ("qq".equals(type)) {
                provider = new QqLogin(owner);
            } else if ("weixin".equals(type)) {
                provider = new WeixinLogin(owner);
            }
            if (provider != null) {
                providers.put(type, provider);
            }
        }
        return provider;
    }
}
