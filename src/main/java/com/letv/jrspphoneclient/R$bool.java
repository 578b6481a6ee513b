package com.letv.jrspphoneclient;

/**
 * Boolean resource IDs with type byte 0x0a. The value behind an ID can differ by device
 * configuration, while the ID itself stays fixed. For example, abc_config_actionMenuItemAllCaps is
 * entry 5.
 */
public final class R$bool {
        public static final int abc_action_bar_embed_tabs_pre_jb=0x7f0a0000;
        public static final int abc_action_bar_expanded_action_views_exclusive=0x7f0a0001;
        public static final int abc_split_action_bar_is_narrow=0x7f0a0002;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f0a0003;
        public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f0a0004;
        public static final int abc_config_actionMenuItemAllCaps=0x7f0a0005;
    }
