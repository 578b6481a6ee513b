package com.letv.jrspphoneclient;

/**
 * Each constant is a view ID for findViewById, View.setId or layout rules. The values are assigned
 * anew whenever the app's resources are built, and adding or removing an ID can shift others, so
 * code must use the field name and never copy the literal. These are static final ints, so javac
 * inlines them into every class that reads them, and a class built against older values keeps the
 * older numbers. An ID is not bound to one layout: findViewById returns null when no view in the
 * searched hierarchy carries it.
 */
public final class R$id {
    /**
     * All IDs share the high half 0x7f09. 0x7f marks the app's own package, 09 is the id type in
     * this build, and the low half is the entry index. Fields are listed by name, not by value:
     * ab_left_button is 0x3d, ab_title 0x3e and ab_right_button 0x3f, though ab_right_button sorts
     * before ab_title.
     */
    public static final int ab_left_button = 0x7f09003d;
    public static final int ab_right_button = 0x7f09003f;
    public static final int ab_title = 0x7f09003e;
    /**
     * action_bar also exists in R$layout with a different value, 0x7f030018 there and 0x7f09001d
     * here. The two are not interchangeable. Passing this one to an inflater, or the layout one to
     * findViewById, does not reach the intended resource.
     */
    public static final int action_bar = 0x7f09001d;
    public static final int action_bar_activity_content = 0x7f090016;
    public static final int action_bar_container = 0x7f09001c;
    public static final int action_bar_overlay_layout = 0x7f090020;
    public static final int action_bar_root = 0x7f09001b;
    public static final int action_bar_subtitle = 0x7f090024;
    public static final int action_bar_title = 0x7f090023;
    public static final int action_context_bar = 0x7f09001e;
    public static final int action_favorite_clear = 0x7f090112;
    public static final int action_feedback_send = 0x7f090113;
    /**
     * action_friends has the highest index, 0x115 = 277. With 278 fields in this class, the
     * indices 0x000 through 0x115 are used without a gap.
     */
    public static final int action_friends = 0x7f090115;
    public static final int action_menu_divider = 0x7f090017;
    public static final int action_menu_presenter = 0x7f090018;
    public static final int action_mode_close_button = 0x7f090025;
    public static final int action_refresh = 0x7f090114;
    public static final int activity_chooser_view_content = 0x7f090026;
    public static final int activity_friend_content = 0x7f090052;
    public static final int album_detail_guide_text = 0x7f09006e;
    public static final int album_list = 0x7f090044;
    public static final int album_poster = 0x7f090070;
    public static final int album_tag = 0x7f090071;
    public static final int album_title = 0x7f090072;
    public static final int always = 0x7f09000c;
    public static final int back_button = 0x7f0900b9;
    public static final int base_loading_failed = 0x7f090047;
    public static final int base_loading_loading = 0x7f090046;
    public static final int beginning = 0x7f090012;
    public static final int button_bar = 0x7f0900b8;
    public static final int cancelbtn = 0x7f0900fb;
    public static final int channel_sort_grid = 0x7f090074;
    public static final int channel_sort_layout = 0x7f090073;
    public static final int channel_sort_switch = 0x7f09005e;
    public static final int channel_sort_text = 0x7f090075;
    public static final int channel_sort_title = 0x7f090060;
    public static final int channel_sort_title_container = 0x7f09005f;
    public static final int channel_sort_unselected_grid = 0x7f090076;
    public static final int checkbox = 0x7f09002e;
    public static final int choujiang = 0x7f09006c;
    public static final int clock = 0x7f0900d2;
    public static final int clock_text = 0x7f0900d5;
    public static final int collapseActionView = 0x7f09000e;
    public static final int comment_avatar = 0x7f090077;
    public static final int comment_content = 0x7f090079;
    public static final int comment_dialog_close = 0x7f09007d;
    public static final int comment_dialog_submit = 0x7f09007e;
    public static final int comment_list = 0x7f09004d;
    public static final int comment_name = 0x7f090078;
    public static final int comment_reply = 0x7f09007b;
    public static final int comment_send_dialog_edittext = 0x7f09007f;
    public static final int comment_send_dialog_letters_remain = 0x7f090080;
    public static final int comment_send_dialog_title = 0x7f09007c;
    public static final int comment_time = 0x7f09007a;
    /**
     * content, home, title, icon and checkbox share their names with platform IDs in android.R.id
     * but are separate values under the 0x7f prefix. A check against the wrong one of a pair never
     * matches.
     */
    public static final int content = 0x7f0900c3;
    public static final int default_activity_button = 0x7f090029;
    /**
     * dgv_wobble_tag has index 0x000, the lowest here. Every value in this class is positive
     * because of the 0x7f09 prefix, so none equals View.NO_ID (-1).
     */
    public static final int dgv_wobble_tag = 0x7f090000;
    public static final int dialog = 0x7f09000f;
    public static final int disableHome = 0x7f090009;
    public static final int divider_line = 0x7f0900f9;
    public static final int drawer_layout = 0x7f09005b;
    public static final int dropdown = 0x7f090010;
    public static final int edit_query = 0x7f090031;
    public static final int end = 0x7f090014;
    public static final int error = 0x7f0900c5;
    public static final int errorTxt = 0x7f0900a4;
    public static final int expand_activities_button = 0x7f090027;
    public static final int expanded_menu = 0x7f09002d;
    public static final int favorbtn = 0x7f0900fa;
    public static final int favorite_clear = 0x7f0900b7;
    public static final int favorite_list = 0x7f09004f;
    public static final int feedback_contact = 0x7f090051;
    public static final int feedback_content = 0x7f090050;
    public static final int first_release = 0x7f09006b;
    public static final int footer_container = 0x7f09010d;
    public static final int footer_progress = 0x7f09010f;
    public static final int footer_text = 0x7f09010e;
    public static final int friend_avatar = 0x7f090084;
    public static final int friend_clock_scrollbar = 0x7f090055;
    public static final int friend_dialog = 0x7f090086;
    /**
     * friend_footer is also a layout name (0x7f03002e). This field, 0x7f090082, only finds a view
     * that carries this ID.
     */
    public static final int friend_footer = 0x7f090082;
    public static final int friend_item = 0x7f090083;
    public static final int friend_list_container = 0x7f090053;
    public static final int friend_name = 0x7f090085;
    public static final int friend_trend = 0x7f090089;
    public static final int friend_trend_container = 0x7f090088;
    public static final int friend_trend_list = 0x7f090054;
    public static final int friendicon = 0x7f0900f4;
    public static final int friendshare = 0x7f0900f3;
    public static final int full_player_bottom_bar = 0x7f090094;
    public static final int full_player_container = 0x7f09008f;
    public static final int full_player_current_position = 0x7f090095;
    public static final int full_player_duration = 0x7f090097;
    public static final int full_player_play = 0x7f090098;
    public static final int full_player_progress = 0x7f090099;
    public static final int full_player_seekbar = 0x7f090096;
    public static final int full_player_title = 0x7f090093;
    public static final int full_player_top_back = 0x7f090092;
    public static final int full_player_top_bar = 0x7f090091;
    public static final int full_player_video_view_container = 0x7f090090;
    public static final int full_screen_guide_pointer = 0x7f09008e;
    public static final int full_screen_guit_bottom_cover = 0x7f09008d;
    public static final int full_screen_guit_middle_cover = 0x7f09008c;
    public static final int full_screen_guit_top_cover = 0x7f09008b;
    public static final int full_sreen_player_container = 0x7f090045;
    public static final int go_advice = 0x7f0900cd;
    public static final int go_score = 0x7f0900cc;
    public static final int home = 0x7f090015;
    public static final int homeAsUp = 0x7f090006;
    public static final int hour_hand = 0x7f0900d3;
    public static final int icon = 0x7f09002b;
    public static final int ifRoom = 0x7f09000b;
    public static final int image = 0x7f090028;
    public static final int img_about_us_logo = 0x7f090040;
    public static final int img_about_us_text = 0x7f090043;
    public static final int img_qq_login = 0x7f09004a;
    public static final int img_t_weibo_login = 0x7f09004c;
    public static final int img_wechat_login = 0x7f090049;
    public static final int img_weibo_login = 0x7f09004b;
    public static final int img_weibo_login_logo = 0x7f090048;
    public static final int include1 = 0x7f090041;
    public static final int interest_choice_confirm = 0x7f09005a;
    public static final int interest_choice_text = 0x7f09009f;
    public static final int interest_choice_text_checked = 0x7f0900a0;
    public static final int interest_choice_text_container = 0x7f09009e;
    public static final int interest_choice_title_hint = 0x7f09009b;
    public static final int interest_choose_grid = 0x7f09009d;
    public static final int interest_choose_item = 0x7f09009a;
    public static final int interest_choose_item_title = 0x7f09009c;
    public static final int interest_choose_list = 0x7f090059;
    public static final int item_divider = 0x7f09006f;
    public static final int layout_content = 0x7f0900d1;
    public static final int listMode = 0x7f090002;
    public static final int list_item = 0x7f09002a;
    public static final int load_progressBar = 0x7f0900a6;
    public static final int loading = 0x7f0900c4;
    public static final int login_head = 0x7f0900ad;
    public static final int login_head_cover = 0x7f0900ae;
    public static final int lottery_btn_container = 0x7f0900a9;
    public static final int lottery_desc = 0x7f0900a8;
    public static final int lottery_dialog = 0x7f0900a7;
    public static final int lottery_negative_button = 0x7f0900ab;
    public static final int lottery_new_point = 0x7f0900b2;
    public static final int lottery_positive_button = 0x7f0900aa;
    public static final int main_list = 0x7f0900a1;
    public static final int main_pager = 0x7f09005c;
    public static final int main_progress = 0x7f090061;
    public static final int main_tab = 0x7f09005d;
    public static final int menu = 0x7f0900ac;
    public static final int menu_check_new = 0x7f0900b5;
    public static final int menu_favourites = 0x7f0900b3;
    public static final int menu_frame = 0x7f090062;
    public static final int menu_layout = 0x7f0900b6;
    public static final int menu_lottery = 0x7f0900b0;
    public static final int menu_lottery_text = 0x7f0900b1;
    public static final int menu_settings = 0x7f0900b4;
    public static final int middle = 0x7f090013;
    public static final int minute_hand = 0x7f0900d4;
    public static final int net_error_flag = 0x7f0900a3;
    public static final int never = 0x7f09000a;
    public static final int next_button = 0x7f0900bb;
    public static final int noTrends = 0x7f090056;
    public static final int no_favor = 0x7f09004e;
    public static final int nonVideoLayout = 0x7f090063;
    public static final int none = 0x7f090011;
    public static final int normal = 0x7f090001;
    public static final int play_back = 0x7f090065;
    public static final int play_progress = 0x7f090068;
    public static final int play_topbar = 0x7f090064;
    public static final int play_url = 0x7f090066;
    public static final int play_webview = 0x7f090069;
    public static final int preference_cache_clean = 0x7f0900bc;
    public static final int progress_circular = 0x7f090019;
    public static final int progress_horizontal = 0x7f09001a;
    public static final int ptr_id_header = 0x7f0900bd;
    public static final int ptr_id_image = 0x7f0900be;
    public static final int ptr_id_last_updated = 0x7f0900c2;
    public static final int ptr_id_spinner = 0x7f0900bf;
    public static final int ptr_id_text = 0x7f0900c1;
    public static final int ptr_id_textwrapper = 0x7f0900c0;
    public static final int pull_to_refresh_header = 0x7f0900c6;
    public static final int pull_to_refresh_image = 0x7f0900c8;
    public static final int pull_to_refresh_progress = 0x7f0900c7;
    public static final int pull_to_refresh_text = 0x7f0900c9;
    public static final int pull_to_refresh_updated_at = 0x7f0900ca;
    public static final int qqicon = 0x7f0900f8;
    public static final int qqshare = 0x7f0900f7;
    public static final int radio = 0x7f090030;
    public static final int search_badge = 0x7f090033;
    public static final int search_bar = 0x7f090032;
    public static final int search_button = 0x7f090034;
    public static final int search_close_btn = 0x7f090039;
    public static final int search_edit_frame = 0x7f090035;
    public static final int search_go_btn = 0x7f09003b;
    public static final int search_mag_icon = 0x7f090036;
    public static final int search_plate = 0x7f090037;
    public static final int search_src_text = 0x7f090038;
    public static final int search_voice_btn = 0x7f09003c;
    public static final int second_topbar_back = 0x7f0900ce;
    public static final int second_topbar_rightbutton = 0x7f0900d0;
    public static final int second_topbar_title = 0x7f0900cf;
    public static final int share_icon_layout = 0x7f0900f0;
    public static final int sharebody = 0x7f0900ee;
    public static final int sharetag = 0x7f0900ef;
    public static final int shortcut = 0x7f09002f;
    public static final int showCustom = 0x7f090008;
    public static final int showHome = 0x7f090005;
    public static final int showTitle = 0x7f090007;
    public static final int sinaicon = 0x7f0900f6;
    public static final int sinashare = 0x7f0900f5;
    public static final int skip_button = 0x7f0900ba;
    public static final int split_action_bar = 0x7f09001f;
    public static final int spread_progress = 0x7f09006d;
    public static final int submit_area = 0x7f09003a;
    public static final int tabMode = 0x7f090003;
    public static final int textView1 = 0x7f0900cb;
    public static final int text_about_us = 0x7f090042;
    public static final int text_login_without_weibo = 0x7f090111;
    public static final int title = 0x7f09002c;
    public static final int top_action_bar = 0x7f090021;
    public static final int trend_no_data = 0x7f090058;
    public static final int trend_no_pic = 0x7f090057;
    public static final int trend_start = 0x7f09008a;
    public static final int up = 0x7f090022;
    public static final int upgrade_apk_name = 0x7f0900d7;
    public static final int upgrade_app_name = 0x7f0900e6;
    public static final int upgrade_cancel = 0x7f0900df;
    public static final int upgrade_confirm = 0x7f0900e0;
    public static final int upgrade_desc_tv = 0x7f0900dd;
    public static final int upgrade_iv_divider = 0x7f0900da;
    public static final int upgrade_iv_divider_two = 0x7f0900e1;
    public static final int upgrade_ll_bottom = 0x7f0900de;
    public static final int upgrade_ll_content = 0x7f0900db;
    public static final int upgrade_progress_text = 0x7f0900e5;
    public static final int upgrade_progress_value = 0x7f0900e7;
    public static final int upgrade_related_app_list = 0x7f0900e4;
    public static final int upgrade_rl_center = 0x7f0900e2;
    public static final int upgrade_rl_top = 0x7f0900d8;
    public static final int upgrade_scrollview = 0x7f0900dc;
    public static final int upgrade_select_cb = 0x7f0900d6;
    public static final int upgrade_title = 0x7f0900d9;
    public static final int upgrade_tv_tip = 0x7f0900e3;
    public static final int useLogo = 0x7f090004;
    public static final int user_name = 0x7f0900af;
    public static final int vedio_name = 0x7f090087;
    public static final int videoLayout = 0x7f09006a;
    public static final int videoLoading = 0x7f090110;
    public static final int video_category = 0x7f09010b;
    public static final int video_comment = 0x7f090100;
    public static final int video_comment_img = 0x7f090101;
    public static final int video_comment_text = 0x7f090102;
    public static final int video_comments = 0x7f0900e8;
    public static final int video_comments_area = 0x7f0900ea;
    public static final int video_comments_container = 0x7f0900eb;
    public static final int video_comments_empty = 0x7f0900ed;
    public static final int video_comments_more = 0x7f0900ec;
    public static final int video_comments_progress = 0x7f0900e9;
    public static final int video_comments_send = 0x7f090081;
    public static final int video_cover = 0x7f090108;
    public static final int video_desc = 0x7f0900fc;
    public static final int video_duration = 0x7f09010c;
    public static final int video_favor = 0x7f090103;
    public static final int video_layout = 0x7f090105;
    public static final int video_play = 0x7f090109;
    public static final int video_position = 0x7f090106;
    public static final int video_progress = 0x7f09010a;
    public static final int video_seekbar = 0x7f090107;
    public static final int video_source = 0x7f090104;
    public static final int video_up = 0x7f0900fd;
    public static final int video_up_img = 0x7f0900fe;
    public static final int video_up_text = 0x7f0900ff;
    public static final int view_load_fail = 0x7f0900a2;
    public static final int view_loading = 0x7f0900a5;
    public static final int webview_refresh = 0x7f090067;
    public static final int weixinicon = 0x7f0900f2;
    public static final int weixinshare = 0x7f0900f1;
    public static final int withText = 0x7f09000d;
}
