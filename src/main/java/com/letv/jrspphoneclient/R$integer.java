package com.letv.jrspphoneclient;

/**
 * Fields hold resource IDs; read values with Resources.getInteger.
 */
public final class R$integer {
    public static final int abc_max_action_buttons = 0x7f0c0000;
    public static final int preference_fragment_scrollbarStyle = 0x7f0c0001;
}
