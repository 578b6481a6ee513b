/*
 * Fixed int identifiers for the pull-to-refresh header's views, letting code find the header,
 * image, progress, text and updated-at views by name.
 */
package com.markupartist.android.widget.pulltorefresh;

public final class R$id
{
    public static final int pull_to_refresh_header = 2131296454;
    public static final int pull_to_refresh_image = 2131296456;
    public static final int pull_to_refresh_progress = 2131296455;
    public static final int pull_to_refresh_text = 2131296457;
    public static final int pull_to_refresh_updated_at = 2131296458;
}
