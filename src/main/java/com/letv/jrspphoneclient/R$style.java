package com.letv.jrspphoneclient;

/**
 * Style resource IDs use the same package byte as R$string but the next type byte. Every value has
 * the form 0x7F08xxxx, starting at 2131230720 (0x7F080000), which is exactly 65536 above the
 * string base. The 172 fields cover entry indices 0 through 171.
 */
public final class R$style {
  /**
   * Like R$string, these are static final int constants, so callers hold copies of the numbers
   * rather than references to the fields. Since the fields are plain int, nothing stops a style ID
   * from being passed where a string or layout ID is expected. The mistake shows up only at run
   * time, as a failed lookup or the wrong resource.
   */
  public static final int ActionBarStyle = 2131230888;
  public static final int ActionBarStyle_TitleStyle = 2131230889;
  public static final int AlbumActivityTheme = 2131230871;
  public static final int AnimationActivity = 2131230870;
  /**
   * AppBaseTheme is entry 0 and AppTheme is entry 1. Together they are the only two styles outside
   * the prefixed groups that fall below index 141.
   */
  public static final int AppBaseTheme = 2131230720;
  public static final int AppTheme = 2131230721;
  public static final int AppTheme_LightText = 2131230872;
  public static final int MenuTextAppearance = 2131230890;
  public static final int PopupAnimation = 2131230884;
  /**
   * Field names are style names with each dot replaced by an underscore, because dots are not
   * legal in Java identifiers. This field stands for
   * TextAppearance.AppCompat.Base.CompactMenu.Dialog. Two style names that differ only in dot
   * versus underscore would map to the same field name.
   */
  public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131230821;
  public static final int TextAppearance_AppCompat_Base_SearchResult = 2131230831;
  public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131230833;
  public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 2131230832;
  public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131230827;
  public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131230828;
  public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 2131230834;
  public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131230836;
  public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131230835;
  public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131230829;
  public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131230830;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131230775;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131230774;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131230770;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131230771;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131230773;
  public static final int TextAppearance_AppCompat_SearchResult_Title = 2131230772;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131230748;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131230728;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131230730;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131230727;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131230729;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131230752;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131230754;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131230751;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131230753;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131230806;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131230808;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131230810;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131230807;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131230809;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131230803;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131230805;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131230802;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131230804;
  public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131230819;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131230755;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131230768;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131230769;
  public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131230820;
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131230762;
  /**
   * Worked example: Theme_AppCompat is 2131230841, which is 0x7F080079. Subtracting the base
   * 2131230720 gives entry index 121.
   */
  public static final int Theme_AppCompat = 2131230841;
  public static final int Theme_AppCompat_Base_CompactMenu = 2131230853;
  public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 2131230854;
  public static final int Theme_AppCompat_CompactMenu = 2131230846;
  public static final int Theme_AppCompat_CompactMenu_Dialog = 2131230847;
  public static final int Theme_AppCompat_DialogWhenLarge = 2131230844;
  public static final int Theme_AppCompat_Light = 2131230842;
  public static final int Theme_AppCompat_Light_DarkActionBar = 2131230843;
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131230845;
  public static final int Theme_Base = 2131230848;
  public static final int Theme_Base_AppCompat = 2131230850;
  public static final int Theme_Base_AppCompat_DialogWhenLarge = 2131230855;
  /**
   * The Base variants are separate styles with their own IDs, entries 140 and 139 here. Pointing
   * code at one of them instead of its plain counterpart selects a different style, even though
   * the names differ only by the Base part.
   */
  public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 2131230859;
  public static final int Theme_Base_AppCompat_Dialog_FixedSize = 2131230857;
  public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 2131230858;
  public static final int Theme_Base_AppCompat_Light = 2131230851;
  public static final int Theme_Base_AppCompat_Light_DarkActionBar = 2131230852;
  public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 2131230856;
  public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 2131230860;
  public static final int Theme_Base_Light = 2131230849;
  public static final int Widget_AppCompat_ActionBar = 2131230722;
  public static final int Widget_AppCompat_ActionBar_Solid = 2131230724;
  public static final int Widget_AppCompat_ActionBar_TabBar = 2131230739;
  public static final int Widget_AppCompat_ActionBar_TabText = 2131230745;
  public static final int Widget_AppCompat_ActionBar_TabView = 2131230742;
  public static final int Widget_AppCompat_ActionButton = 2131230733;
  public static final int Widget_AppCompat_ActionButton_CloseMode = 2131230735;
  public static final int Widget_AppCompat_ActionButton_Overflow = 2131230737;
  public static final int Widget_AppCompat_ActionMode = 2131230749;
  public static final int Widget_AppCompat_ActivityChooserView = 2131230778;
  public static final int Widget_AppCompat_AutoCompleteTextView = 2131230776;
  public static final int Widget_AppCompat_Base_ActionBar = 2131230780;
  public static final int Widget_AppCompat_Base_ActionBar_Solid = 2131230782;
  public static final int Widget_AppCompat_Base_ActionBar_TabBar = 2131230791;
  public static final int Widget_AppCompat_Base_ActionBar_TabText = 2131230797;
  public static final int Widget_AppCompat_Base_ActionBar_TabView = 2131230794;
  public static final int Widget_AppCompat_Base_ActionButton = 2131230785;
  public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 2131230787;
  public static final int Widget_AppCompat_Base_ActionButton_Overflow = 2131230789;
  public static final int Widget_AppCompat_Base_ActionMode = 2131230800;
  public static final int Widget_AppCompat_Base_ActivityChooserView = 2131230839;
  public static final int Widget_AppCompat_Base_AutoCompleteTextView = 2131230837;
  public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 2131230815;
  public static final int Widget_AppCompat_Base_ListPopupWindow = 2131230823;
  public static final int Widget_AppCompat_Base_ListView_DropDown = 2131230817;
  public static final int Widget_AppCompat_Base_ListView_Menu = 2131230822;
  public static final int Widget_AppCompat_Base_PopupMenu = 2131230825;
  public static final int Widget_AppCompat_Base_ProgressBar = 2131230812;
  public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131230811;
  public static final int Widget_AppCompat_Base_Spinner = 2131230813;
  public static final int Widget_AppCompat_DropDownItem_Spinner = 2131230758;
  public static final int Widget_AppCompat_Light_ActionBar = 2131230723;
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131230725;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131230726;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131230740;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131230741;
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131230746;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131230747;
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131230743;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131230744;
  public static final int Widget_AppCompat_Light_ActionButton = 2131230734;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131230736;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131230738;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131230750;
  public static final int Widget_AppCompat_Light_ActivityChooserView = 2131230779;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131230777;
  public static final int Widget_AppCompat_Light_Base_ActionBar = 2131230781;
  public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131230783;
  public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131230784;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131230792;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131230793;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131230798;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131230799;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131230795;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131230796;
  public static final int Widget_AppCompat_Light_Base_ActionButton = 2131230786;
  public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131230788;
  public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131230790;
  public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131230801;
  public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 2131230840;
  public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131230838;
  public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131230816;
  public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 2131230824;
  public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 2131230818;
  public static final int Widget_AppCompat_Light_Base_PopupMenu = 2131230826;
  public static final int Widget_AppCompat_Light_Base_Spinner = 2131230814;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131230759;
  public static final int Widget_AppCompat_Light_ListPopupWindow = 2131230764;
  public static final int Widget_AppCompat_Light_ListView_DropDown = 2131230761;
  public static final int Widget_AppCompat_Light_PopupMenu = 2131230766;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131230757;
  public static final int Widget_AppCompat_ListPopupWindow = 2131230763;
  public static final int Widget_AppCompat_ListView_DropDown = 2131230760;
  public static final int Widget_AppCompat_ListView_Menu = 2131230767;
  public static final int Widget_AppCompat_PopupMenu = 2131230765;
  public static final int Widget_AppCompat_ProgressBar = 2131230732;
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131230731;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131230756;
  /**
   * The 24 fields from here to the end of the class have no TextAppearance_, Theme_ or Widget_
   * prefix. Together with the seven capitalized ones near the top (ActionBarStyle,
   * ActionBarStyle_TitleStyle, AlbumActivityTheme, AnimationActivity, AppTheme_LightText,
   * MenuTextAppearance and PopupAnimation), they make 31 fields that fill indices 141 through 171.
   * The AppCompat-prefixed styles all sit at or below 140.
   */
  public static final int btnStyle = 2131230887;
  public static final int comment_send_dialog = 2131230881;
  public static final int error_tip_text = 2131230877;
  public static final int guidepopupAnimation = 2131230879;
  public static final int lottery_dialog = 2131230883;
  public static final int menu_pressed = 2131230875;
  public static final int menu_text = 2131230876;
  public static final int noframe_dialog = 2131230880;
  public static final int normal = 2131230885;
  public static final int normal_lightText = 2131230886;
  public static final int ptr_arrow = 2131230863;
  public static final int ptr_header = 2131230862;
  public static final int ptr_headerContainer = 2131230861;
  /**
   * This is entry 147, which is a different ID from R$string.ptr_last_updated even though the name
   * is the same. Reading the wrong class's field still compiles, because both are int.
   */
  public static final int ptr_last_updated = 2131230867;
  public static final int ptr_spinner = 2131230864;
  public static final int ptr_text = 2131230866;
  public static final int ptr_textwrapper = 2131230865;
  public static final int share_dialog = 2131230882;
  public static final int sharepopupAnimation = 2131230878;
  public static final int tabs_style = 2131230873;
  public static final int title_button = 2131230874;
  public static final int upgrade_CenterAnimation = 2131230869;
  /**
   * upgrade_CustomCheckboxTheme holds the highest value in this class, 2131230891, which is entry
   * 171.
   */
  public static final int upgrade_CustomCheckboxTheme = 2131230891;
  public static final int upgrade_dialog_style = 2131230868;
}
