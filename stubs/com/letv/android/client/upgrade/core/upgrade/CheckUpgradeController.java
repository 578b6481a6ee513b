/*
 * Small working replacement of the maker's upgrade library: who asked for an upgrade check.
 */
package com.letv.android.client.upgrade.core.upgrade;

public class CheckUpgradeController {

    /** The user asked, so "no update" and failures are told too. */
    public static final int CHECK_BY_SELF = 1;
}
