/*
 * Holds a flat table of named integer identifiers for drawables, one public static int field per
 * entry, which other code reads through the class name. Nothing here runs beyond static
 * initialization when the class is first loaded. After that the values stay as written unless
 * other code assigns to a field, and nothing here prevents that because no field is final. Names
 * are in character order from top to bottom, and the values rise strictly with them, so no two
 * names share a value.
 */
package app.resources;

/**
 * Declared abstract with no constructor written, so it cannot be created with new, though the
 * implicit default constructor still allows a subclass. Every member is static, so an instance
 * would carry nothing. The fields are static but not final, so they are not compile-time
 * constants: each use reads the field at run time instead of inlining the number, and none can
 * serve as a case label in a switch statement.
 */
public abstract class DrawableIds
{
	/**
	 * The first run is contiguous. Each value is one more than the line before, from 2131230760
	 * here to 2131230838 at abc_vector_test, so these 79 names cover 79 consecutive integers.
	 */
	public static int abc_ab_share_pack_mtrl_alpha=2131230760;
	public static int abc_action_bar_item_background_material=2131230761;
	public static int abc_btn_borderless_material=2131230762;
	public static int abc_btn_check_material=2131230763;
	public static int abc_btn_check_material_anim=2131230764;
	public static int abc_btn_check_to_on_mtrl_000=2131230765;
	public static int abc_btn_check_to_on_mtrl_015=2131230766;
	public static int abc_btn_colored_material=2131230767;
	public static int abc_btn_default_mtrl_shape=2131230768;
	public static int abc_btn_radio_material=2131230769;
	public static int abc_btn_radio_material_anim=2131230770;
	public static int abc_btn_radio_to_on_mtrl_000=2131230771;
	public static int abc_btn_radio_to_on_mtrl_015=2131230772;
	public static int abc_btn_switch_to_on_mtrl_00001=2131230773;
	public static int abc_btn_switch_to_on_mtrl_00012=2131230774;
	public static int abc_cab_background_internal_bg=2131230775;
	public static int abc_cab_background_top_material=2131230776;
	public static int abc_cab_background_top_mtrl_alpha=2131230777;
	public static int abc_control_background_material=2131230778;
	public static int abc_dialog_material_background=2131230779;
	public static int abc_edit_text_material=2131230780;
	public static int abc_ic_ab_back_material=2131230781;
	public static int abc_ic_arrow_drop_right_black_24dp=2131230782;
	public static int abc_ic_clear_material=2131230783;
	public static int abc_ic_commit_search_api_mtrl_alpha=2131230784;
	public static int abc_ic_go_search_api_material=2131230785;
	public static int abc_ic_menu_copy_mtrl_am_alpha=2131230786;
	public static int abc_ic_menu_cut_mtrl_alpha=2131230787;
	public static int abc_ic_menu_overflow_material=2131230788;
	public static int abc_ic_menu_paste_mtrl_am_alpha=2131230789;
	public static int abc_ic_menu_selectall_mtrl_alpha=2131230790;
	public static int abc_ic_menu_share_mtrl_alpha=2131230791;
	public static int abc_ic_search_api_material=2131230792;
	public static int abc_ic_voice_search_api_material=2131230793;
	public static int abc_item_background_holo_dark=2131230794;
	public static int abc_item_background_holo_light=2131230795;
	public static int abc_list_divider_material=2131230796;
	public static int abc_list_divider_mtrl_alpha=2131230797;
	public static int abc_list_focused_holo=2131230798;
	public static int abc_list_longpressed_holo=2131230799;
	public static int abc_list_pressed_holo_dark=2131230800;
	public static int abc_list_pressed_holo_light=2131230801;
	public static int abc_list_selector_background_transition_holo_dark=2131230802;
	public static int abc_list_selector_background_transition_holo_light=2131230803;
	public static int abc_list_selector_disabled_holo_dark=2131230804;
	public static int abc_list_selector_disabled_holo_light=2131230805;
	public static int abc_list_selector_holo_dark=2131230806;
	public static int abc_list_selector_holo_light=2131230807;
	public static int abc_menu_hardkey_panel_mtrl_mult=2131230808;
	public static int abc_popup_background_mtrl_mult=2131230809;
	public static int abc_ratingbar_indicator_material=2131230810;
	public static int abc_ratingbar_material=2131230811;
	public static int abc_ratingbar_small_material=2131230812;
	public static int abc_scrubber_control_off_mtrl_alpha=2131230813;
	public static int abc_scrubber_control_to_pressed_mtrl_000=2131230814;
	public static int abc_scrubber_control_to_pressed_mtrl_005=2131230815;
	public static int abc_scrubber_primary_mtrl_alpha=2131230816;
	public static int abc_scrubber_track_mtrl_alpha=2131230817;
	public static int abc_seekbar_thumb_material=2131230818;
	public static int abc_seekbar_tick_mark_material=2131230819;
	public static int abc_seekbar_track_material=2131230820;
	public static int abc_spinner_mtrl_am_alpha=2131230821;
	public static int abc_spinner_textfield_background_material=2131230822;
	public static int abc_star_black_48dp=2131230823;
	public static int abc_star_half_black_48dp=2131230824;
	public static int abc_switch_thumb_material=2131230825;
	public static int abc_switch_track_mtrl_alpha=2131230826;
	public static int abc_tab_indicator_material=2131230827;
	public static int abc_tab_indicator_mtrl_alpha=2131230828;
	public static int abc_text_cursor_material=2131230829;
	public static int abc_text_select_handle_left_mtrl=2131230830;
	public static int abc_text_select_handle_middle_mtrl=2131230831;
	public static int abc_text_select_handle_right_mtrl=2131230832;
	public static int abc_textfield_activated_mtrl_alpha=2131230833;
	public static int abc_textfield_default_mtrl_alpha=2131230834;
	public static int abc_textfield_search_activated_mtrl_alpha=2131230835;
	public static int abc_textfield_search_default_mtrl_alpha=2131230836;
	public static int abc_textfield_search_material=2131230837;
	public static int abc_vector_test=2131230838;
	/**
	 * Here the sequence jumps from 2131230838 to 2131230848, a step of 10, and no field in this
	 * class names the values in between. Adding one to an identifier therefore does not always
	 * give another entry in this table.
	 */
	public static int avd_hide_password=2131230848;
	public static int avd_show_password=2131230849;
	/**
	 * The checkbox and radio entries come in pairs of a state and a transition between states.
	 * They run from 2131230856 to 2131230863 with no gap, after a step of 7 from the avd_ entries.
	 */
	public static int btn_checkbox_checked_mtrl=2131230856;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230857;
	public static int btn_checkbox_unchecked_mtrl=2131230858;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230859;
	public static int btn_radio_off_mtrl=2131230860;
	public static int btn_radio_off_to_on_mtrl_animation=2131230861;
	public static int btn_radio_on_mtrl=2131230862;
	public static int btn_radio_on_to_off_mtrl_animation=2131230863;
	/**
	 * Another jump, from 2131230863 to 2131230921, comes before these entries. Sorting by name and
	 * sorting by value still give the same order, so the table can be scanned either way.
	 */
	public static int design_fab_background=2131230921;
	public static int design_ic_visibility=2131230922;
	public static int design_ic_visibility_off=2131230923;
	public static int design_password_eye=2131230924;
	public static int design_snackbar_background=2131230925;
	/**
	 * The ic_ group is not contiguous. ic_arrow_back_black_24 at 2131230936 and the first call
	 * entry at 2131230941 differ by 5, and the call entries then run without a break to
	 * 2131230946.
	 */
	public static int ic_arrow_back_black_24=2131230936;
	public static int ic_call_answer=2131230941;
	public static int ic_call_answer_low=2131230942;
	public static int ic_call_answer_video=2131230943;
	public static int ic_call_answer_video_low=2131230944;
	public static int ic_call_decline=2131230945;
	public static int ic_call_decline_low=2131230946;
	/**
	 * Gaps continue through the rest of the ic_ group: clear and clock are adjacent, the keyboard
	 * entry follows after a step of 7, and ic_search_black_24 at 2131230972 sits alone after a
	 * step of 8.
	 */
	public static int ic_clear_black_24=2131230949;
	public static int ic_clock_black_24dp=2131230950;
	public static int ic_keyboard_black_24dp=2131230957;
	public static int ic_m3_chip_check=2131230958;
	public static int ic_m3_chip_checked_circle=2131230959;
	public static int ic_m3_chip_close=2131230960;
	public static int ic_mtrl_checked_circle=2131230961;
	public static int ic_mtrl_chip_checked_black=2131230962;
	public static int ic_mtrl_chip_checked_circle=2131230963;
	public static int ic_mtrl_chip_close_circle=2131230964;
	public static int ic_search_black_24=2131230972;
	public static int indeterminate_static=2131230978;
	/**
	 * The m3_ entries and the material_ entries below them form one unbroken run of 21 values,
	 * 2131230982 through 2131231002.
	 */
	public static int m3_avd_hide_password=2131230982;
	public static int m3_avd_show_password=2131230983;
	public static int m3_bottom_sheet_drag_handle=2131230984;
	public static int m3_password_eye=2131230985;
	public static int m3_popupmenu_background_overlay=2131230986;
	public static int m3_radiobutton_ripple=2131230987;
	public static int m3_selection_control_ripple=2131230988;
	public static int m3_tabs_background=2131230989;
	public static int m3_tabs_line_indicator=2131230990;
	public static int m3_tabs_rounded_line_indicator=2131230991;
	public static int m3_tabs_transparent_background=2131230992;
	public static int material_cursor_drawable=2131230993;
	public static int material_ic_calendar_black_24dp=2131230994;
	public static int material_ic_clear_black_24dp=2131230995;
	public static int material_ic_edit_black_24dp=2131230996;
	public static int material_ic_keyboard_arrow_left_black_24dp=2131230997;
	public static int material_ic_keyboard_arrow_next_black_24dp=2131230998;
	public static int material_ic_keyboard_arrow_previous_black_24dp=2131230999;
	public static int material_ic_keyboard_arrow_right_black_24dp=2131231000;
	public static int material_ic_menu_arrow_down_black_24dp=2131231001;
	public static int material_ic_menu_arrow_up_black_24dp=2131231002;
	/**
	 * The sequence resumes here after a step of 10. It then runs without a break through every
	 * later mtrl_, navigation and notification entry up to 2131231062, so a new value placed
	 * inside that range would equal an existing one.
	 */
	public static int mtrl_bottomsheet_drag_handle=2131231012;
	public static int mtrl_checkbox_button=2131231013;
	public static int mtrl_checkbox_button_checked_unchecked=2131231014;
	public static int mtrl_checkbox_button_icon=2131231015;
	public static int mtrl_checkbox_button_icon_checked_indeterminate=2131231016;
	public static int mtrl_checkbox_button_icon_checked_unchecked=2131231017;
	public static int mtrl_checkbox_button_icon_indeterminate_checked=2131231018;
	public static int mtrl_checkbox_button_icon_indeterminate_unchecked=2131231019;
	public static int mtrl_checkbox_button_icon_unchecked_checked=2131231020;
	public static int mtrl_checkbox_button_icon_unchecked_indeterminate=2131231021;
	public static int mtrl_checkbox_button_unchecked_checked=2131231022;
	public static int mtrl_dialog_background=2131231023;
	public static int mtrl_dropdown_arrow=2131231024;

	/**
	 * A blank line separates this entry from the one above, but its value 2131231025 follows
	 * 2131231024 directly, so both blocks form one sequence.
	 */
	public static int mtrl_ic_arrow_drop_down=2131231025;
	public static int mtrl_ic_arrow_drop_up=2131231026;
	public static int mtrl_ic_cancel=2131231027;
	public static int mtrl_ic_check_mark=2131231028;
	public static int mtrl_ic_checkbox_checked=2131231029;
	public static int mtrl_ic_checkbox_unchecked=2131231030;
	public static int mtrl_ic_error=2131231031;
	public static int mtrl_ic_indeterminate=2131231032;
	public static int mtrl_navigation_bar_item_background=2131231033;
	public static int mtrl_popupmenu_background=2131231034;
	public static int mtrl_popupmenu_background_overlay=2131231035;
	/**
	 * The switch thumb entries list each state name on its own and then its two-state
	 * combinations. They keep both name order and value order, from 2131231036 to 2131231045.
	 */
	public static int mtrl_switch_thumb=2131231036;
	public static int mtrl_switch_thumb_checked=2131231037;
	public static int mtrl_switch_thumb_checked_pressed=2131231038;
	public static int mtrl_switch_thumb_checked_unchecked=2131231039;
	public static int mtrl_switch_thumb_pressed=2131231040;
	public static int mtrl_switch_thumb_pressed_checked=2131231041;
	public static int mtrl_switch_thumb_pressed_unchecked=2131231042;
	public static int mtrl_switch_thumb_unchecked=2131231043;
	public static int mtrl_switch_thumb_unchecked_checked=2131231044;
	public static int mtrl_switch_thumb_unchecked_pressed=2131231045;
	public static int mtrl_switch_track=2131231046;
	public static int mtrl_switch_track_decoration=2131231047;
	public static int mtrl_tabs_default_indicator=2131231048;
	/**
	 * This entry sits between the mtrl_ and notification_ groups both by name and by value, which
	 * keeps the two orders aligned across the group boundary.
	 */
	public static int navigation_empty_icon=2131231049;
	public static int notification_action_background=2131231050;
	public static int notification_bg=2131231051;
	public static int notification_bg_low=2131231052;
	public static int notification_bg_low_normal=2131231053;
	public static int notification_bg_low_pressed=2131231054;
	public static int notification_bg_normal=2131231055;
	public static int notification_bg_normal_pressed=2131231056;
	public static int notification_icon_background=2131231057;
	public static int notification_oversize_large_icon_bg=2131231058;
	public static int notification_template_icon_bg=2131231059;
	public static int notification_template_icon_low_bg=2131231060;
	public static int notification_tile_bg=2131231061;
	public static int notify_panel_notification_icon_bg=2131231062;
	/**
	 * After notify_panel_notification_icon_bg at 2131231062, the values skip to 2131231082, a gap
	 * of 20.
	 */
	public static int test_level_drawable=2131231082;
	public static int tooltip_frame_dark=2131231084;
	/**
	 * The last and largest value, 2131231085, is below the int maximum of 2147483647, so every
	 * entry is a positive int. 2131231083, between the two tooltip entries, is not named here.
	 */
	public static int tooltip_frame_light=2131231085;
}
