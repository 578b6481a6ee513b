package com.letv.jrspphoneclient;

/**
 * Each field is an Android string resource ID, built from a package byte, a type byte and a 16-bit
 * entry index. Every value here has the form 0x7F07xxxx, so all of them share one type byte and
 * differ only in the entry index. The 180 fields cover entry indices 0 through 179.
 */
public final class R$string {
  /**
   * These are compile-time constants, so javac copies each number into every class that reads the
   * field. If a value here changes and those classes are not recompiled, they keep the old number.
   * A number that no longer matches the packaged resource table makes the lookup fail or return a
   * different string.
   */
  public static final int abc_action_bar_home_description = 2131165188;
  public static final int abc_action_bar_up_description = 2131165189;
  public static final int abc_action_menu_overflow_description = 2131165190;
  /**
   * Fields are ordered by name, not by value. abc_action_mode_done is entry 3, which is lower than
   * the entry 4 declared just above it. A neighbouring field therefore tells you nothing about
   * what a value should be.
   */
  public static final int abc_action_mode_done = 2131165187;
  public static final int abc_activity_chooser_view_see_all = 2131165197;
  public static final int abc_activitychooserview_choose_application = 2131165196;
  public static final int abc_searchview_description_clear = 2131165193;
  public static final int abc_searchview_description_query = 2131165192;
  public static final int abc_searchview_description_search = 2131165191;
  public static final int abc_searchview_description_submit = 2131165194;
  public static final int abc_searchview_description_voice = 2131165195;
  public static final int abc_shareactionprovider_share_with = 2131165199;
  public static final int abc_shareactionprovider_share_with_application = 2131165198;
  /**
   * Worked example: about_us is 2131165255, which is 0x7F070047. Subtracting the base 2131165184
   * (0x7F070000) gives entry index 71.
   */
  public static final int about_us = 2131165255;
  public static final int about_us_text = 2131165256;
  public static final int action_feedback_send = 2131165257;
  public static final int action_full_screen_callback = 2131165285;
  public static final int action_settings = 2131165185;
  public static final int action_stop_player = 2131165284;
  public static final int already_dislike = 2131165248;
  public static final int already_like = 2131165247;
  /**
   * app_name is entry 0, the lowest value in this class. The highest is pref_title_vibrate at
   * entry 179.
   */
  public static final int app_name = 2131165184;
  public static final int app_name_in_letters = 2131165215;
  public static final int cancel = 2131165275;
  public static final int check_new_failed = 2131165231;
  public static final int comment = 2131165331;
  public static final int comment_cant_be_empty = 2131165330;
  public static final int comment_contains_forbidden_words = 2131165329;
  public static final int comment_empty = 2131165340;
  public static final int comment_failed = 2131165328;
  public static final int comment_failed_cause_net_null = 2131165327;
  public static final int comment_in_loading = 2131165335;
  public static final int comment_letters_remain = 2131165337;
  public static final int comment_overflow = 2131165345;
  public static final int comment_request_failed = 2131165338;
  public static final int comment_send = 2131165334;
  public static final int comment_write = 2131165336;
  public static final int comments_number = 2131165332;
  public static final int comments_see_more = 2131165333;
  public static final int confirm = 2131165274;
  public static final int confirm_delete_favorite = 2131165273;
  public static final int confirm_logout = 2131165279;
  public static final int custom_channel_is_full = 2131165221;
  public static final int disfavor = 2131165271;
  public static final int drawer_close = 2131165283;
  public static final int drawer_open = 2131165282;
  public static final int exit = 2131165236;
  public static final int exit_tip = 2131165276;
  public static final int favor = 2131165270;
  public static final int favorite = 2131165269;
  public static final int favorite_clear = 2131165272;
  public static final int feedback_cant_be_empty = 2131165233;
  public static final int feedback_contact_input = 2131165243;
  public static final int feedback_content_input = 2131165242;
  public static final int feedback_post_failed = 2131165244;
  public static final int feedback_post_status_error = 2131165246;
  public static final int feedback_post_success = 2131165245;
  public static final int flash_required = 2131165251;
  public static final int friend_no_data = 2131165209;
  public static final int friends_trends = 2131165210;
  public static final int full_player_confirm = 2131165266;
  public static final int full_player_error = 2131165264;
  public static final int full_player_in_mobile_net = 2131165260;
  public static final int full_player_neterror = 2131165265;
  public static final int full_player_no_net = 2131165261;
  public static final int full_player_quit = 2131165263;
  public static final int full_player_resume = 2131165262;
  public static final int full_player_timeout = 2131165267;
  public static final int go_advice = 2131165325;
  public static final int go_score = 2131165324;
  public static final int hello_world = 2131165186;
  public static final int interest_confirm = 2131165280;
  public static final int interest_header = 2131165281;
  public static final int join_immediately = 2131165286;
  public static final int load_data_no_net = 2131165227;
  public static final int loading_more = 2131165249;
  public static final int loading_more_error = 2131165252;
  public static final int login_canceled = 2131165342;
  public static final int login_failed = 2131165341;
  public static final int login_success = 2131165343;
  public static final int login_tip = 2131165347;
  public static final int login_welcome = 2131165207;
  public static final int login_without_weibo = 2131165214;
  public static final int lottery_dialog_title = 2131165288;
  public static final int menu_friend = 2131165319;
  public static final int menu_pocket = 2131165320;
  public static final int menu_setting = 2131165321;
  public static final int net_error = 2131165229;
  public static final int net_error_line_2 = 2131165230;
  public static final int neterror = 2131165220;
  public static final int no = 2131165326;
  public static final int no_favor = 2131165268;
  public static final int no_more = 2131165250;
  public static final int not_in_wifi = 2131165259;
  public static final int play_error = 2131165253;
  public static final int play_src_loading = 2131165238;
  public static final int pref_default_display_name = 2131165354;
  public static final int pref_description_social_recommendations = 2131165352;
  public static final int pref_header_data_sync = 2131165356;
  public static final int pref_header_general = 2131165350;
  public static final int pref_header_notifications = 2131165359;
  public static final int pref_ringtone_silent = 2131165362;
  public static final int pref_title_add_friends_to_messages = 2131165355;
  public static final int pref_title_display_name = 2131165353;
  public static final int pref_title_new_message_notifications = 2131165360;
  public static final int pref_title_ringtone = 2131165361;
  public static final int pref_title_social_recommendations = 2131165351;
  public static final int pref_title_sync_frequency = 2131165357;
  public static final int pref_title_system_sync_settings = 2131165358;
  public static final int pref_title_vibrate = 2131165363;
  /**
   * The name ptr_last_updated also appears in R$style, with a different value. Resource names are
   * scoped per type, and the type byte keeps the two IDs apart: 0x7F07 here and 0x7F08 there. Both
   * fields are plain int, so passing one where the other is expected still compiles.
   */
  public static final int ptr_last_updated = 2131165219;
  public static final int ptr_pull_to_refresh = 2131165216;
  public static final int ptr_refreshing = 2131165218;
  public static final int ptr_release_to_refresh = 2131165217;
  public static final int pull_to_refresh_pull_label = 2131165200;
  public static final int pull_to_refresh_refreshing_label = 2131165202;
  public static final int pull_to_refresh_release_label = 2131165201;
  public static final int pull_to_refresh_tap_label = 2131165203;
  public static final int recent_hours = 2131165241;
  public static final int recent_minutes = 2131165240;
  public static final int recent_seconds = 2131165239;
  public static final int refresh = 2131165228;
  public static final int score_text = 2131165323;
  public static final int score_title = 2131165322;
  public static final int sdcardnoexist = 2131165289;
  public static final int seek_to_history = 2131165234;
  public static final int shareQQ = 2131165291;
  public static final int share_cancelled = 2131165212;
  public static final int share_link = 2131165302;
  public static final int sharefriend = 2131165294;
  public static final int shareto = 2131165295;
  public static final int shareweibo = 2131165293;
  public static final int shareweixin = 2131165292;
  public static final int skip = 2131165287;
  public static final int sniffer_failed = 2131165223;
  public static final int spread_title = 2131165208;
  public static final int string_continue = 2131165237;
  public static final int tip = 2131165235;
  public static final int title_activity_about_us = 2131165224;
  public static final int title_activity_album = 2131165346;
  public static final int title_activity_base_loading = 2131165232;
  public static final int title_activity_comment_login = 2131165344;
  public static final int title_activity_favorite = 2131165254;
  public static final int title_activity_feedback = 2131165225;
  public static final int title_activity_friend = 2131165226;
  public static final int title_activity_settings = 2131165349;
  public static final int title_activity_splash = 2131165258;
  public static final int title_activity_spread = 2131165301;
  public static final int toast_share_canceled = 2131165299;
  public static final int toast_share_failed = 2131165298;
  public static final int toast_share_success = 2131165297;
  public static final int upgrade_already_update = 2131165317;
  public static final int upgrade_cancal = 2131165310;
  public static final int upgrade_custom_already_newest = 2131165339;
  public static final int upgrade_custom_get_upgrade_info_failed = 2131165318;
  public static final int upgrade_dialog_default_msg = 2131165315;
  public static final int upgrade_dialog_default_ok = 2131165314;
  public static final int upgrade_dialog_default_title = 2131165313;
  public static final int upgrade_dialog_loading_fail = 2131165316;
  public static final int upgrade_exit = 2131165311;
  public static final int upgrade_in_checking = 2131165277;
  public static final int upgrade_net_null = 2131165307;
  public static final int upgrade_new_version_upgrade = 2131165312;
  public static final int upgrade_now = 2131165309;
  public static final int upgrade_toast_sdcard_lower = 2131165303;
  public static final int upgrade_update_finish = 2131165304;
  public static final int upgrade_update_finish_install = 2131165305;
  public static final int upgrade_update_asynctask_downloading = 2131165306;
  public static final int upgrade_updatedownload_asynctask = 2131165308;
  public static final int videoplayer_error_tip = 2131165222;
  public static final int wechat_not_exists = 2131165348;
  public static final int weibo_toast_auth_canceled = 2131165211;
  public static final int weibotoken_to_string_format = 2131165213;
  public static final int weibosdk_demo_cancel_download_weibo = 2131165300;
  public static final int weibosdk_not_support_api_hint = 2131165296;
  public static final int weixinsharetitle = 2131165290;
  /**
   * The last four fields break the alphabetical order used above. Their entry indices are 22, 21,
   * 20 and 94. Where a field sits in the file has no effect on its value; only the number links it
   * to the resource table.
   */
  public static final int skip_button_label=2131165206;
  public static final int next_button_label=2131165205;
  public static final int back_button_label=2131165204;
  public static final int weibo_logout_failed=2131165278;
}
