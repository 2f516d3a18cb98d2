package com.facebook.ads;

public final class R {
    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{2130968610, 2130968611, 2130968612};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = new int[]{2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968943, 2130968951, 2130968952};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968990, 2130969120, 2130969190, 2130969217};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689785;
        public static final int TextAppearance_Compat_Notification_Info = 2131689786;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689787;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689788;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689789;
        public static final int TextAppearance_Compat_Notification_Media = 2131689790;
        public static final int TextAppearance_Compat_Notification_Time = 2131689791;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689792;
        public static final int TextAppearance_Compat_Notification_Title = 2131689793;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689794;
        public static final int Theme_IAPTheme = 2131689832;
        public static final int Widget_Compat_NotificationActionContainer = 2131689912;
        public static final int Widget_Compat_NotificationActionText = 2131689913;
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131623971;
        public static final int status_bar_notification_info_overflow = 2131623987;
    }

    public static final class layout {
        public static final int notification_action = 2131427384;
        public static final int notification_action_tombstone = 2131427385;
        public static final int notification_media_action = 2131427388;
        public static final int notification_media_cancel_action = 2131427389;
        public static final int notification_template_big_media = 2131427390;
        public static final int notification_template_big_media_custom = 2131427391;
        public static final int notification_template_big_media_narrow = 2131427392;
        public static final int notification_template_big_media_narrow_custom = 2131427393;
        public static final int notification_template_custom_big = 2131427394;
        public static final int notification_template_icon_group = 2131427395;
        public static final int notification_template_lines_media = 2131427396;
        public static final int notification_template_media = 2131427397;
        public static final int notification_template_media_custom = 2131427398;
        public static final int notification_template_part_chronometer = 2131427399;
        public static final int notification_template_part_time = 2131427400;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361799;
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class id {
        public static final int action0 = 2131296268;
        public static final int action_container = 2131296276;
        public static final int action_divider = 2131296278;
        public static final int action_image = 2131296279;
        public static final int action_text = 2131296285;
        public static final int actions = 2131296286;
        public static final int async = 2131296303;
        public static final int auto = 2131296304;
        public static final int blocking = 2131296309;
        public static final int cancel_action = 2131296330;
        public static final int center = 2131296332;
        public static final int chronometer = 2131296337;
        public static final int end_padder = 2131296370;
        public static final int forever = 2131296380;
        public static final int icon = 2131296392;
        public static final int icon_group = 2131296393;
        public static final int info = 2131296413;
        public static final int italic = 2131296417;
        public static final int item_touch_helper_previous_elevation = 2131296418;
        public static final int line1 = 2131296422;
        public static final int line3 = 2131296423;
        public static final int match_parent = 2131296437;
        public static final int media_actions = 2131296439;
        public static final int none = 2131296450;
        public static final int normal = 2131296451;
        public static final int notification_background = 2131296453;
        public static final int notification_main_column = 2131296454;
        public static final int notification_main_column_container = 2131296455;
        public static final int radio = 2131296470;
        public static final int right_icon = 2131296477;
        public static final int right_side = 2131296478;
        public static final int status_bar_latest_event_content = 2131296524;
        public static final int text = 2131296534;
        public static final int text2 = 2131296535;
        public static final int time = 2131296543;
        public static final int title = 2131296544;
        public static final int wrap_content = 2131296572;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230840;
        public static final int notification_bg = 2131230841;
        public static final int notification_bg_low = 2131230842;
        public static final int notification_bg_low_normal = 2131230843;
        public static final int notification_bg_low_pressed = 2131230844;
        public static final int notification_bg_normal = 2131230845;
        public static final int notification_bg_normal_pressed = 2131230846;
        public static final int notification_icon_background = 2131230847;
        public static final int notification_template_icon_bg = 2131230848;
        public static final int notification_template_icon_low_bg = 2131230849;
        public static final int notification_tile_bg = 2131230850;
        public static final int notify_panel_notification_icon_bg = 2131230851;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165264;
        public static final int compat_button_inset_vertical_material = 2131165265;
        public static final int compat_button_padding_horizontal_material = 2131165266;
        public static final int compat_button_padding_vertical_material = 2131165267;
        public static final int compat_control_corner_material = 2131165268;
        public static final int fastscroll_default_thickness = 2131165316;
        public static final int fastscroll_margin = 2131165317;
        public static final int fastscroll_minimum_range = 2131165318;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165326;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165327;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165328;
        public static final int notification_action_icon_size = 2131165329;
        public static final int notification_action_text_size = 2131165330;
        public static final int notification_big_circle_margin = 2131165331;
        public static final int notification_content_margin_start = 2131165332;
        public static final int notification_large_icon_height = 2131165333;
        public static final int notification_large_icon_width = 2131165334;
        public static final int notification_main_column_padding_top = 2131165335;
        public static final int notification_media_narrow_margin = 2131165336;
        public static final int notification_right_icon_size = 2131165337;
        public static final int notification_right_side_padding_top = 2131165338;
        public static final int notification_small_icon_background_padding = 2131165339;
        public static final int notification_small_icon_size_as_large = 2131165340;
        public static final int notification_subtext_size = 2131165341;
        public static final int notification_top_pad = 2131165342;
        public static final int notification_top_pad_large_text = 2131165343;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099735;
        public static final int notification_icon_bg_color = 2131099736;
        public static final int notification_material_background_media_default_color = 2131099737;
        public static final int primary_text_default_material_dark = 2131099742;
        public static final int ripple_material_light = 2131099747;
        public static final int secondary_text_default_material_dark = 2131099748;
        public static final int secondary_text_default_material_light = 2131099749;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class attr {
        public static final int adSize = 2130968610;
        public static final int adSizes = 2130968611;
        public static final int adUnitId = 2130968612;
        public static final int fastScrollEnabled = 2130968938;
        public static final int fastScrollHorizontalThumbDrawable = 2130968939;
        public static final int fastScrollHorizontalTrackDrawable = 2130968940;
        public static final int fastScrollVerticalThumbDrawable = 2130968941;
        public static final int fastScrollVerticalTrackDrawable = 2130968942;
        public static final int font = 2130968943;
        public static final int fontProviderAuthority = 2130968945;
        public static final int fontProviderCerts = 2130968946;
        public static final int fontProviderFetchStrategy = 2130968947;
        public static final int fontProviderFetchTimeout = 2130968948;
        public static final int fontProviderPackage = 2130968949;
        public static final int fontProviderQuery = 2130968950;
        public static final int fontStyle = 2130968951;
        public static final int fontWeight = 2130968952;
        public static final int layoutManager = 2130968990;
        public static final int reverseLayout = 2130969120;
        public static final int spanCount = 2130969190;
        public static final int stackFromEnd = 2130969217;
    }
}
