/*
 * Fixed int identifiers for the pull-to-refresh arrow, an icon and the header background drawable.
 */
package com.markupartist.android.widget.pulltorefresh;

public final class R$drawable
{
    public static final int ic_pulltorefresh_arrow = 2130837651;
    public static final int icon = 2130837653;
    public static final int pull_to_refresh_header_background = 2130837706;
}
