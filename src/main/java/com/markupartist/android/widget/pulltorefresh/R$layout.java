/*
 * Fixed int identifier for the pull-to-refresh header layout.
 */
package com.markupartist.android.widget.pulltorefresh;

public final class R$layout
{
    public static final int pull_to_refresh_header = 2130903105;
}
