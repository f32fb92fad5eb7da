package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903270;
        public static final int fontProviderAuthority = 2130903272;
        public static final int fontProviderCerts = 2130903273;
        public static final int fontProviderFetchStrategy = 2130903274;
        public static final int fontProviderFetchTimeout = 2130903275;
        public static final int fontProviderPackage = 2130903276;
        public static final int fontProviderQuery = 2130903277;
        public static final int fontStyle = 2130903278;
        public static final int fontWeight = 2130903280;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034303;
        public static final int notification_icon_bg_color = 2131034304;
        public static final int ripple_material_light = 2131034324;
        public static final int secondary_text_default_material_light = 2131034333;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099731;
        public static final int compat_button_inset_vertical_material = 2131099732;
        public static final int compat_button_padding_horizontal_material = 2131099733;
        public static final int compat_button_padding_vertical_material = 2131099734;
        public static final int compat_control_corner_material = 2131099735;
        public static final int notification_action_icon_size = 2131099891;
        public static final int notification_action_text_size = 2131099892;
        public static final int notification_big_circle_margin = 2131099893;
        public static final int notification_content_margin_start = 2131099894;
        public static final int notification_large_icon_height = 2131099895;
        public static final int notification_large_icon_width = 2131099896;
        public static final int notification_main_column_padding_top = 2131099897;
        public static final int notification_media_narrow_margin = 2131099898;
        public static final int notification_right_icon_size = 2131099899;
        public static final int notification_right_side_padding_top = 2131099900;
        public static final int notification_small_icon_background_padding = 2131099901;
        public static final int notification_small_icon_size_as_large = 2131099902;
        public static final int notification_subtext_size = 2131099903;
        public static final int notification_top_pad = 2131099904;
        public static final int notification_top_pad_large_text = 2131099905;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165455;
        public static final int notification_bg = 2131165456;
        public static final int notification_bg_low = 2131165457;
        public static final int notification_bg_low_normal = 2131165458;
        public static final int notification_bg_low_pressed = 2131165459;
        public static final int notification_bg_normal = 2131165460;
        public static final int notification_bg_normal_pressed = 2131165461;
        public static final int notification_icon_background = 2131165462;
        public static final int notification_template_icon_bg = 2131165463;
        public static final int notification_template_icon_low_bg = 2131165464;
        public static final int notification_tile_bg = 2131165465;
        public static final int notify_panel_notification_icon_bg = 2131165466;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230751;
        public static final int action_divider = 2131230753;
        public static final int action_image = 2131230754;
        public static final int action_text = 2131230760;
        public static final int actions = 2131230761;
        public static final int async = 2131230796;
        public static final int blocking = 2131230822;
        public static final int chronometer = 2131230852;
        public static final int dataBinding = 2131230913;
        public static final int forever = 2131230991;
        public static final int icon = 2131231015;
        public static final int icon_group = 2131231016;
        public static final int info = 2131231027;
        public static final int italic = 2131231029;
        public static final int line1 = 2131231044;
        public static final int line3 = 2131231045;
        public static final int normal = 2131231103;
        public static final int notification_background = 2131231104;
        public static final int notification_main_column = 2131231105;
        public static final int notification_main_column_container = 2131231106;
        public static final int right_icon = 2131231200;
        public static final int right_side = 2131231201;
        public static final int text = 2131231306;
        public static final int text2 = 2131231307;
        public static final int time = 2131231334;
        public static final int title = 2131231335;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296270;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427452;
        public static final int notification_action_tombstone = 2131427453;
        public static final int notification_template_custom_big = 2131427460;
        public static final int notification_template_icon_group = 2131427461;
        public static final int notification_template_part_chronometer = 2131427465;
        public static final int notification_template_part_time = 2131427466;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624042;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689758;
        public static final int TextAppearance_Compat_Notification_Info = 2131689759;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689761;
        public static final int TextAppearance_Compat_Notification_Time = 2131689764;
        public static final int TextAppearance_Compat_Notification_Title = 2131689766;
        public static final int Widget_Compat_NotificationActionContainer = 2131689933;
        public static final int Widget_Compat_NotificationActionText = 2131689934;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903277};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903270, 2130903278, 2130903279, 2130903280, 2130903650};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }
}
