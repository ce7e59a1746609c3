/*
 * Maps the names of drawable resources to the integer IDs that Android resource lookups take, so
 * code can pass a name such as ic_wallpaper wherever an int resource ID is expected. Every entry
 * is a public static final int. All but one are compile-time constants, and javac copies their
 * values into any class that reads them, so callers must be recompiled if a value here changes.
 * The exception is bg_wall_preview, a blank final that the static initializer fills when the class
 * loads. Reading it is a real field access, and it cannot serve as a switch case label or an
 * annotation value. The class has no methods and no mutable state.
 */
package com.zendabex.wallpaper;

/**
 * 许多图形资源、图像和其他应使用的可绘制对象的位图。 R中的应用程序。
 * * <p>这类可绘制的资源条目
 */
public final class R$drawable {
    /**
     * Each value follows the platform resource ID layout 0xPPTTEEEE. The top byte 0x7f is the
     * package, the next byte 0x08 is the resource type shared by every entry in this class, and
     * the low 16 bits are the entry index, here 0x0051, which is 81.
     */
    public static final int abc_ab_share_pack_mtrl_alpha        =0x7f080051;
    public static final int abc_action_bar_item_background_material        =0x7f080052;
    public static final int abc_btn_borderless_material        =0x7f080053;
    public static final int abc_btn_check_material        =0x7f080054;
    public static final int abc_btn_check_material_anim        =0x7f080055;
    /**
     * Fields are listed in ascending ID order, which here also matches alphabetical name order.
     * The order is only for reading: each value is written out explicitly, so moving a line does
     * not change any ID.
     */
    public static final int abc_btn_check_to_on_mtrl_000        =0x7f080056;
    public static final int abc_btn_check_to_on_mtrl_015        =0x7f080057;
    public static final int abc_btn_colored_material        =0x7f080058;
    public static final int abc_btn_default_mtrl_shape        =0x7f080059;
    public static final int abc_btn_radio_material        =0x7f08005a;
    public static final int abc_btn_radio_material_anim        =0x7f08005b;
    public static final int abc_btn_radio_to_on_mtrl_000        =0x7f08005c;
    public static final int abc_btn_radio_to_on_mtrl_015        =0x7f08005d;
    /**
     * Suffixes such as 00001 and 00012 are part of the names only. The two IDs still differ by
     * exactly one entry index, 0x005e and 0x005f.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001        =0x7f08005e;
    public static final int abc_btn_switch_to_on_mtrl_00012        =0x7f08005f;
    public static final int abc_cab_background_internal_bg        =0x7f080060;
    public static final int abc_cab_background_top_material        =0x7f080061;
    public static final int abc_cab_background_top_mtrl_alpha        =0x7f080062;
    public static final int abc_control_background_material        =0x7f080063;
    public static final int abc_dialog_material_background        =0x7f080064;
    public static final int abc_edit_text_material        =0x7f080065;
    public static final int abc_ic_ab_back_material        =0x7f080066;
    public static final int abc_ic_arrow_drop_right_black_24dp        =0x7f080067;
    public static final int abc_ic_clear_material        =0x7f080068;
    public static final int abc_ic_commit_search_api_mtrl_alpha        =0x7f080069;
    public static final int abc_ic_go_search_api_material        =0x7f08006a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha        =0x7f08006b;
    public static final int abc_ic_menu_cut_mtrl_alpha        =0x7f08006c;
    public static final int abc_ic_menu_overflow_material        =0x7f08006d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha        =0x7f08006e;
    public static final int abc_ic_menu_selectall_mtrl_alpha        =0x7f08006f;
    public static final int abc_ic_menu_share_mtrl_alpha        =0x7f080070;
    public static final int abc_ic_search_api_material        =0x7f080071;
    public static final int abc_ic_voice_search_api_material        =0x7f080072;
    public static final int abc_item_background_holo_dark        =0x7f080073;
    public static final int abc_item_background_holo_light        =0x7f080074;
    public static final int abc_list_divider_material        =0x7f080075;
    public static final int abc_list_divider_mtrl_alpha        =0x7f080076;
    public static final int abc_list_focused_holo        =0x7f080077;
    public static final int abc_list_longpressed_holo        =0x7f080078;
    public static final int abc_list_pressed_holo_dark        =0x7f080079;
    public static final int abc_list_pressed_holo_light        =0x7f08007a;
    public static final int abc_list_selector_background_transition_holo_dark        =0x7f08007b;
    public static final int abc_list_selector_background_transition_holo_light        =0x7f08007c;
    public static final int abc_list_selector_disabled_holo_dark        =0x7f08007d;
    public static final int abc_list_selector_disabled_holo_light        =0x7f08007e;
    public static final int abc_list_selector_holo_dark        =0x7f08007f;
    public static final int abc_list_selector_holo_light        =0x7f080080;
    public static final int abc_menu_hardkey_panel_mtrl_mult        =0x7f080081;
    public static final int abc_popup_background_mtrl_mult        =0x7f080082;
    public static final int abc_ratingbar_indicator_material        =0x7f080083;
    public static final int abc_ratingbar_material        =0x7f080084;
    public static final int abc_ratingbar_small_material        =0x7f080085;
    public static final int abc_scrubber_control_off_mtrl_alpha        =0x7f080086;
    public static final int abc_scrubber_control_to_pressed_mtrl_000        =0x7f080087;
    public static final int abc_scrubber_control_to_pressed_mtrl_005        =0x7f080088;
    public static final int abc_scrubber_primary_mtrl_alpha        =0x7f080089;
    public static final int abc_scrubber_track_mtrl_alpha        =0x7f08008a;
    public static final int abc_seekbar_thumb_material        =0x7f08008b;
    public static final int abc_seekbar_tick_mark_material        =0x7f08008c;
    public static final int abc_seekbar_track_material        =0x7f08008d;
    public static final int abc_spinner_mtrl_am_alpha        =0x7f08008e;
    public static final int abc_spinner_textfield_background_material        =0x7f08008f;
    public static final int abc_star_black_48dp        =0x7f080090;
    public static final int abc_star_half_black_48dp        =0x7f080091;
    public static final int abc_switch_thumb_material        =0x7f080092;
    public static final int abc_switch_track_mtrl_alpha        =0x7f080093;
    public static final int abc_tab_indicator_material        =0x7f080094;
    public static final int abc_tab_indicator_mtrl_alpha        =0x7f080095;
    public static final int abc_text_cursor_material        =0x7f080096;
    public static final int abc_text_select_handle_left_mtrl        =0x7f080097;
    public static final int abc_text_select_handle_middle_mtrl        =0x7f080098;
    public static final int abc_text_select_handle_right_mtrl        =0x7f080099;
    public static final int abc_textfield_activated_mtrl_alpha        =0x7f08009a;
    public static final int abc_textfield_default_mtrl_alpha        =0x7f08009b;
    public static final int abc_textfield_search_activated_mtrl_alpha        =0x7f08009c;
    public static final int abc_textfield_search_default_mtrl_alpha        =0x7f08009d;
    public static final int abc_textfield_search_material        =0x7f08009e;
    /**
     * The block of entries starting with abc_ runs without gaps from index 0x0051 up to this one,
     * 0x009f, which is 79 consecutive IDs.
     */
    public static final int abc_vector_test        =0x7f08009f;
    /**
     * The jump from 0x009f to 0x00a3 shows that IDs are not contiguous across the class. Code must
     * not derive one drawable ID from another by adding an offset; it has to read each field by
     * name.
     */
    public static final int avd_hide_password        =0x7f0800a3;
    public static final int avd_show_password        =0x7f0800a4;
    /**
     * The spelling accessbility is the field's actual name, and any reference to it must use it
     * exactly as written.
     */
    public static final int bg_guide_accessbility        =0x7f0800b5;
    /**
     * This field has no initializer, so Java requires the static block below to assign it exactly
     * once. Its value, 0x7f0800c0, falls between bg_guide_accessbility (0x7f0800b5) and
     * bg_wallpaper_set (0x7f0800c1), which keeps the ascending order intact.
     */
    public static final int bg_wall_preview;
    /**
     * Its value is one past bg_wall_preview. Two names sharing a value would resolve to the same
     * drawable, so any new entry needs a value that no other field here uses.
     */
    public static final int bg_wallpaper_set        =0x7f0800c1;
    /**
     * The entries starting with btn_ begin at index 0x00d8, which is 216.
     */
    public static final int btn_checkbox_checked_mtrl        =0x7f0800d8;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation        =0x7f0800d9;
    public static final int btn_checkbox_unchecked_mtrl        =0x7f0800da;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation        =0x7f0800db;
    public static final int btn_radio_off_mtrl        =0x7f0800de;
    public static final int btn_radio_off_to_on_mtrl_animation        =0x7f0800df;
    public static final int btn_radio_on_mtrl        =0x7f0800e0;
    public static final int btn_radio_on_to_off_mtrl_animation        =0x7f0800e1;
    /**
     * Traced for 0x7f08011c: id >>> 24 gives 0x7f, (id >> 16) & 0xff gives the type byte 0x08, and
     * id & 0xffff gives the entry index 0x011c, which is 284.
     */
    public static final int design_fab_background        =0x7f08011c;
    public static final int design_ic_visibility        =0x7f08011d;
    public static final int design_ic_visibility_off        =0x7f08011e;
    public static final int design_password_eye        =0x7f08011f;
    public static final int design_snackbar_background        =0x7f080120;
    /**
     * The 24dp suffix is only part of the name. Nothing in this class records a size, because each
     * field holds nothing but the int that resource lookup takes.
     */
    public static final int ic_clock_black_24dp        =0x7f08015a;
    public static final int ic_keyboard_black_24dp        =0x7f080177;
    public static final int ic_mtrl_checked_circle        =0x7f080185;
    public static final int ic_mtrl_chip_checked_black        =0x7f080186;
    public static final int ic_mtrl_chip_checked_circle        =0x7f080187;
    public static final int ic_mtrl_chip_close_circle        =0x7f080188;
    /**
     * ic_wall_back and ic_wallpaper take consecutive indices, 0x01b5 and 0x01b6.
     */
    public static final int ic_wall_back        =0x7f0801b5;
    public static final int ic_wallpaper        =0x7f0801b6;
    /**
     * The entries starting with material_ run without gaps from 0x021a to 0x0223, so adjacent icon
     * names map to adjacent IDs here. Even so, callers must not depend on that.
     */
    public static final int material_cursor_drawable        =0x7f08021a;
    public static final int material_ic_calendar_black_24dp        =0x7f08021b;
    public static final int material_ic_clear_black_24dp        =0x7f08021c;
    public static final int material_ic_edit_black_24dp        =0x7f08021d;
    public static final int material_ic_keyboard_arrow_left_black_24dp        =0x7f08021e;
    public static final int material_ic_keyboard_arrow_next_black_24dp        =0x7f08021f;
    public static final int material_ic_keyboard_arrow_previous_black_24dp        =0x7f080220;
    public static final int material_ic_keyboard_arrow_right_black_24dp        =0x7f080221;
    public static final int material_ic_menu_arrow_down_black_24dp        =0x7f080222;
    public static final int material_ic_menu_arrow_up_black_24dp        =0x7f080223;
    /**
     * Every value here stays positive as a Java int, because the top byte 0x7f is below 0x80. An
     * ID at 0x80000000 or above would read as negative, and comparisons that assume positive IDs
     * would then behave differently.
     */
    public static final int media2_widget_custom_progress        =0x7f080224;
    public static final int media2_widget_custom_progress_thumb        =0x7f080225;
    public static final int media2_widget_ic_audiotrack        =0x7f080226;
    public static final int media2_widget_ic_check        =0x7f080227;
    public static final int media2_widget_ic_chevron_left        =0x7f080228;
    public static final int media2_widget_ic_chevron_right        =0x7f080229;
    public static final int media2_widget_ic_default_album_image        =0x7f08022a;
    public static final int media2_widget_ic_forward_30        =0x7f08022b;
    public static final int media2_widget_ic_fullscreen        =0x7f08022c;
    public static final int media2_widget_ic_fullscreen_exit        =0x7f08022d;
    public static final int media2_widget_ic_launch        =0x7f08022e;
    public static final int media2_widget_ic_pause_circle_filled        =0x7f08022f;
    public static final int media2_widget_ic_play_circle_filled        =0x7f080230;
    public static final int media2_widget_ic_replay_circle_filled        =0x7f080231;
    public static final int media2_widget_ic_rewind_10        =0x7f080232;
    public static final int media2_widget_ic_settings        =0x7f080233;
    public static final int media2_widget_ic_skip_next        =0x7f080234;
    public static final int media2_widget_ic_skip_previous        =0x7f080235;
    public static final int media2_widget_ic_speed        =0x7f080236;
    public static final int media2_widget_ic_subtitle_off        =0x7f080237;
    public static final int media2_widget_ic_subtitle_on        =0x7f080238;
    public static final int media2_widget_title_bar_gradient        =0x7f080239;
    /**
     * media2_ names sort before media_session_ because the character '2' comes before '_'. That is
     * consistent with their IDs, 0x0239 and then 0x023a.
     */
    public static final int media_session_service_notification_ic_music_note        =0x7f08023a;
    public static final int media_session_service_notification_ic_pause        =0x7f08023b;
    public static final int media_session_service_notification_ic_play        =0x7f08023c;
    public static final int media_session_service_notification_ic_skip_to_next        =0x7f08023d;
    public static final int media_session_service_notification_ic_skip_to_previous        =0x7f08023e;
    /**
     * The entries starting with mtrl_ run without gaps from 0x0249 to 0x0252, which is ten IDs.
     */
    public static final int mtrl_dialog_background        =0x7f080249;
    public static final int mtrl_dropdown_arrow        =0x7f08024a;
    public static final int mtrl_ic_arrow_drop_down        =0x7f08024b;
    public static final int mtrl_ic_arrow_drop_up        =0x7f08024c;
    public static final int mtrl_ic_cancel        =0x7f08024d;
    public static final int mtrl_ic_error        =0x7f08024e;
    public static final int mtrl_navigation_bar_item_background        =0x7f08024f;
    public static final int mtrl_popupmenu_background        =0x7f080250;
    public static final int mtrl_popupmenu_background_dark        =0x7f080251;
    public static final int mtrl_tabs_default_indicator        =0x7f080252;
    public static final int navigation_empty_icon        =0x7f08025e;
    /**
     * Between notification_action_background at 0x0262 and notification_bg at 0x0265, the IDs skip
     * two indices, which is another case where the values are not contiguous.
     */
    public static final int notification_action_background        =0x7f080262;
    public static final int notification_bg        =0x7f080265;
    public static final int notification_bg_low        =0x7f080266;
    public static final int notification_bg_low_normal        =0x7f080267;
    public static final int notification_bg_low_pressed        =0x7f080268;
    public static final int notification_bg_normal        =0x7f080269;
    public static final int notification_bg_normal_pressed        =0x7f08026a;
    public static final int notification_icon_background        =0x7f08026c;
    public static final int notification_template_icon_bg        =0x7f08026d;
    public static final int notification_template_icon_low_bg        =0x7f08026e;
    public static final int notification_tile_bg        =0x7f08026f;
    public static final int notify_panel_notification_icon_bg        =0x7f080272;
    /**
     * Resource IDs are just ints, so the compiler cannot stop a drawable ID from being passed
     * where an ID of another type is expected. The type byte 0x08 is the only thing in the value
     * that marks it as belonging to this class.
     */
    public static final int tab_icon_close        =0x7f0802b3;
    public static final int test_custom_background        =0x7f0802ba;
    /**
     * This is the highest ID in the class, 0x7f0802c2, which is entry index 706. A new field with
     * a larger index would keep the ascending order only if it is placed after this line.
     */
    public static final int tooltip_frame_dark        =0x7f0802c1;
    public static final int tooltip_frame_light        =0x7f0802c2;

    static {
        // This assignment runs once, when the class is initialized and before any code can read
        // the field. Because the value is set here rather than at the declaration, bg_wall_preview
        // is not a compile-time constant: other classes read the field at run time and see
        // 0x7f0800c0, and they do not need recompiling if this value alone changes. Deleting this
        // line while keeping the blank final declaration would make the class fail to compile.
        bg_wall_preview        =0x7f0800c0;
    }
}
