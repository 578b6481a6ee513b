/*
 * Fixed int identifiers for the app name and the pull-to-refresh labels shown for the pull,
 * release, refreshing and tap states.
 */
package com.markupartist.android.widget.pulltorefresh;

public final class R$string
{
    public static final int app_name = 2131165184;
    public static final int pull_to_refresh_pull_label = 2131165200;
    public static final int pull_to_refresh_refreshing_label = 2131165202;
    public static final int pull_to_refresh_release_label = 2131165201;
    public static final int pull_to_refresh_tap_label = 2131165203;
}
