package com.letv.jrspphoneclient;

/**
 * Dimension resource IDs with type byte 0x06. The entries run in declaration order from 0x00 to
 * 0x30, which is 49 fields. A field holds only the ID; the size is resolved at run time for the
 * current screen configuration.
 */
public final class R$dimen {
        /** Default screen margins. */
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        /** 是否靠近一条线 */
        public static final int dgv_overlap_if_switch_straight_line=0x7f060002;

        public static final int abc_config_prefDialogWidth=0x7f060003;
        public static final int abc_action_bar_stacked_tab_max_width=0x7f060004;
        public static final int abc_action_bar_default_height=0x7f060005;
        public static final int abc_action_bar_icon_vertical_padding=0x7f060006;
        public static final int abc_action_bar_title_text_size=0x7f060007;
        public static final int abc_action_bar_subtitle_text_size=0x7f060008;



        public static final int abc_action_bar_subtitle_top_margin=0x7f060009;
        public static final int abc_action_bar_subtitle_bottom_margin=0x7f06000a;
        public static final int abc_action_button_min_width=0x7f06000b;
        public static final int abc_action_bar_stacked_max_height=0x7f06000c;
        public static final int abc_action_bar_progress_bar_size=0x7f06000d;
      
        public static final int abc_panel_menu_list_width=0x7f06000e;
        public static final int abc_search_view_text_min_width=0x7f06000f;
        public static final int abc_search_view_preferred_width=0x7f060010;
        public static final int abc_dropdownitem_text_padding_left=0x7f060011;
        public static final int abc_dropdownitem_text_padding_right=0x7f060012;
        public static final int abc_dropdownitem_icon_width=0x7f060013;
        
        /**
         * The four dialog_fixed dimensions are entries 0x14 to 0x17. They can be given different
         * values per configuration while these IDs stay the same.
         */
        public static final int dialog_fixed_width_major = 0x7f060014;
        public static final int dialog_fixed_width_minor = 0x7f060015;
        public static final int dialog_fixed_height_major = 0x7f060016;
        public static final int dialog_fixed_height_minor = 0x7f060017;
   
        public static final int mediacontroller_play_bar_padding_left = 0x7f060018;
        public static final int mediacontroller_play_bar_padding_right = 0x7f060019;
        public static final int mediacontorller_play_seekbar_thumboffset = 0x7f06001a;
        public static final int mediacontorller_play_seekbar_maxheight = 0x7f06001b;
        public static final int mediacontorller_play_seekbar_minheight = 0x7f06001c;

        /**
         * The number in a font_ name is not the size. font_21 is simply entry 0x1d = 29, and the
         * size read through it comes from the resources and can differ from what the name
         * suggests.
         */
        public static final int font_21 = 0x7f06001d;
        public static final int font_20 = 0x7f06001e;
        public static final int font_17 = 0x7f06001f;
        public static final int font_16 = 0x7f060020;
        public static final int font_15 = 0x7f060021;
        public static final int font_14 = 0x7f060022;
        public static final int font_12 = 0x7f060023;
        public static final int font_11 = 0x7f060024;
        public static final int font_9 = 0x7f060025;
        public static final int font_8 = 0x7f060026;
        /**
         * Likewise, len_35dp is entry 0x27 = 39. The length it yields is whatever the resource
         * holds for the current configuration.
         */
        public static final int len_35dp=0x7f060027;
        public static final int len_15dp=0x7f060028;
        public static final int len_2dp=0x7f060029;
        public static final int len_1dp=0x7f06002a;
        public static final int len_48dp=0x7f06002b;
        public static final int slidingmenu_offset=0x7f06002c;

        /**
         * 首次发布时的文本与其上下的控件间的间距
         * */
        public static final int firstrelease_space = 0x7f06002d;
        /**
         * comment_avatar_corner is entry 0x2e = 46, directly after firstrelease_space at 0x2d.
         */
        public static final int comment_avatar_corner = 0x7f06002e;
        
        public static final int preference_fragment_padding_bottom = 0x7f06002f;
        public static final int preference_fragment_padding_side = 0x7f060030;
    
    }
