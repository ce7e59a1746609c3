/*
 * Maps drawable resource names to int identifiers through public static final int fields, so other
 * code can name an image or shape by a symbol instead of a raw number. Most fields are assigned
 * inline with literal values, which makes them compile-time constants that javac copies into every
 * class reading them. The seven ic_lack_ fields are instead blank finals filled in by the static
 * initializer, so reads of those go through the field at run time. Nothing here can change after
 * initialization and no method does work, so no call order is needed.
 */
package com.custom.permission;

/**
 * Final and holding only static members, the class acts as a namespace: no subclass can add or
 * shadow constants, and the instances its public constructor allows carry no state.
 */
public final class R$drawable {
    /**
     * Values rise with the alphabetical order of the names, starting here at 2131230801 and
     * climbing by one through the abc_ run to 2131230879. The sequence has gaps, so code must read
     * each identifier from its own field and never derive one by adding an offset to a neighbour.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230801;
    public static final int abc_action_bar_item_background_material = 2131230802;
    public static final int abc_btn_borderless_material = 2131230803;
    public static final int abc_btn_check_material = 2131230804;
    public static final int abc_btn_check_material_anim = 2131230805;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230806;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230807;
    public static final int abc_btn_colored_material = 2131230808;
    public static final int abc_btn_default_mtrl_shape = 2131230809;
    public static final int abc_btn_radio_material = 2131230810;
    public static final int abc_btn_radio_material_anim = 2131230811;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230812;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230813;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230814;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230815;
    public static final int abc_cab_background_internal_bg = 2131230816;
    public static final int abc_cab_background_top_material = 2131230817;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230818;
    public static final int abc_control_background_material = 2131230819;
    public static final int abc_dialog_material_background = 2131230820;
    public static final int abc_edit_text_material = 2131230821;
    public static final int abc_ic_ab_back_material = 2131230822;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230823;
    public static final int abc_ic_clear_material = 2131230824;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230825;
    public static final int abc_ic_go_search_api_material = 2131230826;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230827;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230828;
    public static final int abc_ic_menu_overflow_material = 2131230829;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230830;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230831;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230832;
    public static final int abc_ic_search_api_material = 2131230833;
    public static final int abc_ic_voice_search_api_material = 2131230834;
    public static final int abc_item_background_holo_dark = 2131230835;
    public static final int abc_item_background_holo_light = 2131230836;
    public static final int abc_list_divider_material = 2131230837;
    public static final int abc_list_divider_mtrl_alpha = 2131230838;
    public static final int abc_list_focused_holo = 2131230839;
    public static final int abc_list_longpressed_holo = 2131230840;
    public static final int abc_list_pressed_holo_dark = 2131230841;
    public static final int abc_list_pressed_holo_light = 2131230842;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230843;
    public static final int abc_list_selector_background_transition_holo_light = 2131230844;
    public static final int abc_list_selector_disabled_holo_dark = 2131230845;
    public static final int abc_list_selector_disabled_holo_light = 2131230846;
    public static final int abc_list_selector_holo_dark = 2131230847;
    public static final int abc_list_selector_holo_light = 2131230848;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230849;
    public static final int abc_popup_background_mtrl_mult = 2131230850;
    public static final int abc_ratingbar_indicator_material = 2131230851;
    public static final int abc_ratingbar_material = 2131230852;
    public static final int abc_ratingbar_small_material = 2131230853;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230854;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230855;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230856;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230857;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230858;
    public static final int abc_seekbar_thumb_material = 2131230859;
    public static final int abc_seekbar_tick_mark_material = 2131230860;
    public static final int abc_seekbar_track_material = 2131230861;
    public static final int abc_spinner_mtrl_am_alpha = 2131230862;
    public static final int abc_spinner_textfield_background_material = 2131230863;
    public static final int abc_star_black_48dp = 2131230864;
    public static final int abc_star_half_black_48dp = 2131230865;
    public static final int abc_switch_thumb_material = 2131230866;
    public static final int abc_switch_track_mtrl_alpha = 2131230867;
    public static final int abc_tab_indicator_material = 2131230868;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230869;
    public static final int abc_text_cursor_material = 2131230870;
    public static final int abc_text_select_handle_left_mtrl = 2131230871;
    public static final int abc_text_select_handle_middle_mtrl = 2131230872;
    public static final int abc_text_select_handle_right_mtrl = 2131230873;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230874;
    public static final int abc_textfield_default_mtrl_alpha = 2131230875;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230876;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230877;
    public static final int abc_textfield_search_material = 2131230878;
    public static final int abc_vector_test = 2131230879;
    /**
     * Worked gap: abc_vector_test is 2131230879 while this field is 2131230883, so 2131230880 to
     * 2131230882 belong to no field in this class; stepping by arithmetic from the former would
     * land on a number with no name here.
     */
    public static final int avd_hide_password = 2131230883;
    public static final int avd_show_password = 2131230884;
    /**
     * The bg_standard_button entries pair a pressed and an unpressed value for each of two
     * colours, each pair on consecutive numbers: 2131230907 and 2131230908 for green, 2131230909
     * and 2131230910 for orange.
     */
    public static final int bg_standard_button_green_pressed = 2131230907;
    public static final int bg_standard_button_green_unpressed = 2131230908;
    public static final int bg_standard_button_orange_pressed = 2131230909;
    public static final int bg_standard_button_orange_unpressed = 2131230910;
    /**
     * The btn_ group starts at 2131230933, 23 above the last bg_ value of 2131230910, and itself
     * skips 2131230940 and 2131230941 between the checkbox and radio entries.
     */
    public static final int btn_background = 2131230933;
    public static final int btn_checkbox_checked_mtrl = 2131230936;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230937;
    public static final int btn_checkbox_unchecked_mtrl = 2131230938;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230939;
    public static final int btn_radio_off_mtrl = 2131230942;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230943;
    public static final int btn_radio_on_mtrl = 2131230944;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230945;
    public static final int design_fab_background = 2131231004;
    public static final int design_ic_visibility = 2131231005;
    public static final int design_ic_visibility_off = 2131231006;
    public static final int design_password_eye = 2131231007;
    public static final int design_snackbar_background = 2131231008;
    /**
     * The framework_ui_ entries run from 2131231027 to 2131231037 but skip 2131231035, between the
     * regular dialog background at 2131231034 and the blue check box selector at 2131231036.
     */
    public static final int framework_ui_dialog_bottom_bg = 2131231027;
    public static final int framework_ui_dialog_negative_button_bg = 2131231028;
    public static final int framework_ui_dialog_positive_blue_button_bg = 2131231029;
    public static final int framework_ui_dialog_positive_green_button_bg = 2131231030;
    public static final int framework_ui_dialog_positive_orange_button_bg = 2131231031;
    public static final int framework_ui_dialog_positive_red_button_bg = 2131231032;
    public static final int framework_ui_dialog_positive_yellow_button_bg = 2131231033;
    public static final int framework_ui_dialog_regular_bg = 2131231034;
    public static final int framework_ui_square_blue_check_box_selector = 2131231036;
    public static final int framework_ui_square_green_check_box_selector = 2131231037;
    public static final int ic_app_no_permission = 2131231055;
    public static final int ic_back = 2131231057;
    public static final int ic_clock_black_24dp = 2131231066;
    public static final int ic_framework_ui_dialog_close = 2131231090;
    public static final int ic_keyboard_black_24dp = 2131231095;
    /**
     * These seven fields have no initializer; Java requires each blank static final to be assigned
     * exactly once before class initialization completes, which the static block does, and
     * removing one of its assignments is a compile error. Not being constant variables, they are
     * not inlined by javac, cannot serve as switch case labels, and reading one triggers
     * initialization of this class, unlike reading the inline constants.
     */
    public static final int ic_lack_accessibility_setting_permission;
    public static final int ic_lack_lock_screen_permission;
    public static final int ic_lack_notification_permission;
    public static final int ic_lack_overlay_permission;
    public static final int ic_lack_phone_permission;
    public static final int ic_lack_storage_permission;
    public static final int ic_lack_usage_access_permission;
    /**
     * Ordering resumes here at 2131231109; the static block's values 2131231096 to 2131231102
     * still fall between ic_keyboard_black_24dp at 2131231095 and this field, so the alphabetical
     * sequence stays unbroken across the two ways of assigning.
     */
    public static final int ic_mtrl_checked_circle = 2131231109;
    public static final int ic_mtrl_chip_checked_black = 2131231110;
    public static final int ic_mtrl_chip_checked_circle = 2131231111;
    public static final int ic_mtrl_chip_close_circle = 2131231112;
    public static final int ic_square_blue_check_box_checked = 2131231132;
    public static final int ic_square_check_box_unchecked = 2131231133;
    public static final int ic_square_green_check_box_checked = 2131231134;
    /**
     * The material_ group begins at 2131231258, 124 above ic_square_green_check_box_checked at
     * 2131231134, and its ten entries are consecutive through 2131231267.
     */
    public static final int material_cursor_drawable = 2131231258;
    public static final int material_ic_calendar_black_24dp = 2131231259;
    public static final int material_ic_clear_black_24dp = 2131231260;
    public static final int material_ic_edit_black_24dp = 2131231261;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231262;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231263;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231264;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231265;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231266;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231267;
    /**
     * The mtrl_ entries form an unbroken run of ten values, 2131231305 to 2131231314, with no gap.
     */
    public static final int mtrl_dialog_background = 2131231305;
    public static final int mtrl_dropdown_arrow = 2131231306;
    public static final int mtrl_ic_arrow_drop_down = 2131231307;
    public static final int mtrl_ic_arrow_drop_up = 2131231308;
    public static final int mtrl_ic_cancel = 2131231309;
    public static final int mtrl_ic_error = 2131231310;
    public static final int mtrl_navigation_bar_item_background = 2131231311;
    public static final int mtrl_popupmenu_background = 2131231312;
    public static final int mtrl_popupmenu_background_dark = 2131231313;
    public static final int mtrl_tabs_default_indicator = 2131231314;
    public static final int navigation_empty_icon = 2131231326;
    /**
     * The notification_ entries skip 2131231331, 2131231332 and 2131231339, so their numbers are
     * not a dense range even though the names sort together.
     */
    public static final int notification_action_background = 2131231330;
    public static final int notification_bg = 2131231333;
    public static final int notification_bg_low = 2131231334;
    public static final int notification_bg_low_normal = 2131231335;
    public static final int notification_bg_low_pressed = 2131231336;
    public static final int notification_bg_normal = 2131231337;
    public static final int notification_bg_normal_pressed = 2131231338;
    public static final int notification_icon_background = 2131231340;
    public static final int notification_template_icon_bg = 2131231341;
    public static final int notification_template_icon_low_bg = 2131231342;
    public static final int notification_tile_bg = 2131231343;
    public static final int notify_panel_notification_icon_bg = 2131231346;
    /**
     * Like every other inline field, this value is copied into reading classes at compile time;
     * changing it here without recompiling those classes leaves them holding the old number.
     */
    public static final int permission_shape_wait_background = 2131231349;
    public static final int test_custom_background = 2131231418;
    public static final int tooltip_frame_dark = 2131231425;
    public static final int tooltip_frame_light = 2131231426;

    static {
        // These assignments run once, in this textual order, when the class is first initialized,
        // and each value continues the sequence from 2131231095. Because readers fetch these
        // fields at run time, changing one here takes effect without recompiling other classes,
        // whereas changing an inline constant also needs every reading class recompiled.
        ic_lack_accessibility_setting_permission = 2131231096;
        ic_lack_lock_screen_permission = 2131231097;
        ic_lack_notification_permission = 2131231098;
        ic_lack_overlay_permission = 2131231099;
        ic_lack_phone_permission = 2131231100;
        ic_lack_storage_permission = 2131231101;
        // The last assignment, 2131231102, is the highest of the seven and stays below
        // ic_mtrl_checked_circle at 2131231109, keeping the ascending order intact.
        ic_lack_usage_access_permission = 2131231102;
    }

    /**
     * Explicit public no-argument constructor with an empty body; an instance offers nothing
     * beyond the static fields, which callers read through the class name.
     */
    public R$drawable() {
    }
}
