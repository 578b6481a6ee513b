package com.letv.jrspphoneclient;

/**
 * Layout IDs for setContentView and LayoutInflater.inflate, all under 0x7f03. The 80 fields use
 * indices 0x00 through 0x4f (79) with no gap, and here name order matches value order. A new
 * layout that sorts earlier can renumber the ones after it, so refer to fields, never to literals.
 */
public final class R$layout {
    public static final int abc_action_bar_decor = 0x7f030000;
    public static final int abc_action_bar_decor_include = 0x7f030001;
    public static final int abc_action_bar_decor_overlay = 0x7f030002;
    public static final int abc_action_bar_home = 0x7f030003;
    public static final int abc_action_bar_tab = 0x7f030004;
    public static final int abc_action_bar_tabbar = 0x7f030005;
    public static final int abc_action_bar_title_item = 0x7f030006;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
    public static final int abc_action_menu_item_layout = 0x7f030008;
    public static final int abc_action_menu_layout = 0x7f030009;
    public static final int abc_action_mode_bar = 0x7f03000a;
    public static final int abc_action_mode_close_item = 0x7f03000b;
    public static final int abc_activity_chooser_view = 0x7f03000c;
    public static final int abc_activity_chooser_view_include = 0x7f03000d;
    public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
    public static final int abc_expanded_menu_layout = 0x7f03000f;
    public static final int abc_list_menu_item_checkbox = 0x7f030010;
    public static final int abc_list_menu_item_icon = 0x7f030011;
    public static final int abc_list_menu_item_layout = 0x7f030012;
    public static final int abc_list_menu_item_radio = 0x7f030013;
    public static final int abc_popup_menu_item_layout = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_simple_decor = 0x7f030017;
    /**
     * Eight names appear both here and in R$id: action_bar, channel_sort_text, friend_footer,
     * menu_frame, menu_layout, pull_to_refresh_header, video_comments and video_layout. Each pair
     * holds two unrelated values; for example, video_layout is 0x7f03004c here and 0x7f090105 as a
     * view ID. Use R$layout for inflating and R$id for lookups.
     */
    public static final int action_bar = 0x7f030018;
    public static final int activity_about_us = 0x7f030019;
    public static final int activity_album = 0x7f03001a;
    public static final int activity_base_loading = 0x7f03001b;
    public static final int activity_comment_login = 0x7f03001c;
    public static final int activity_comments = 0x7f03001d;
    public static final int activity_favorite = 0x7f03001e;
    public static final int activity_feedback = 0x7f03001f;
    public static final int activity_friends_trend = 0x7f030020;
    public static final int activity_interest_choose = 0x7f030021;
    public static final int activity_main = 0x7f030022;
    public static final int activity_play = 0x7f030023;
    public static final int activity_splash = 0x7f030024;
    public static final int activity_spread = 0x7f030025;
    public static final int album_detail_header = 0x7f030026;
    public static final int album_item = 0x7f030027;
    public static final int channel_sort_popup_layout = 0x7f030028;
    public static final int channel_sort_text = 0x7f030029;
    public static final int comment_activity_send_header = 0x7f03002a;
    public static final int comment_item = 0x7f03002b;
    public static final int comment_send_dialog = 0x7f03002c;
    public static final int comment_send_header = 0x7f03002d;
    public static final int friend_footer = 0x7f03002e;
    public static final int friend_trend_item = 0x7f03002f;
    public static final int full_screen_guide = 0x7f030030;
    public static final int full_screen_player = 0x7f030031;
    public static final int interest_choice_header = 0x7f030032;
    public static final int interest_choose_list_item = 0x7f030033;
    public static final int interest_choose_text = 0x7f030034;
    public static final int list_frag = 0x7f030035;
    public static final int load_failed_layout = 0x7f030036;
    public static final int loading_layout = 0x7f030037;
    public static final int lottery_dialog_layout = 0x7f030038;
    public static final int main_menu_friends = 0x7f030039;
    public static final int menu_frame = 0x7f03003a;
    public static final int menu_layout = 0x7f03003b;
    public static final int menu_text = 0x7f03003c;
    public static final int preference_list_fragment = 0x7f03003d;
    public static final int preference_text = 0x7f03003e;
    public static final int ptr_header = 0x7f03003f;
    public static final int public_loading_layout = 0x7f030040;
    public static final int pull_to_refresh_header = 0x7f030041;
    public static final int scorepop = 0x7f030042;
    public static final int secondary_topbar = 0x7f030043;
    public static final int support_simple_spinner_dropdown_item = 0x7f030044;
    public static final int time_line_scrollbars = 0x7f030045;
    public static final int upgrade_dialog_list_item = 0x7f030046;
    public static final int upgrade_dialog_view = 0x7f030047;
    public static final int upgrade_notification_layout = 0x7f030048;
    public static final int video_comments = 0x7f030049;
    public static final int video_detial_share = 0x7f03004a;
    public static final int video_item = 0x7f03004b;
    public static final int video_layout = 0x7f03004c;
    public static final int video_list_footer = 0x7f03004d;
    public static final int video_loading_layout = 0x7f03004e;
    public static final int weibo_login = 0x7f03004f;
}
