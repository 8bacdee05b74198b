/*
 * Maps each drawable name to a fixed int through public static final fields, with no methods or
 * instance state. Two kinds of field share one numbered sequence. Fields given a literal where
 * they are declared are compile-time constants, which javac copies into any class that reads them.
 * The blank finals get their values in the static initializer and are read from this class at run
 * time, which first triggers its initialization. Values rise by one per name in declaration order,
 * with jumps between the abc_, btn_, notification and tooltip groups.
 */
package app.resourceids;

// Drawable resource ids.
public final class DrawableIds {
    /**
     * Blank final with no value here; it is assigned exactly once in the static block below, so it
     * is not a constant expression and cannot be used as a switch case label or an annotation
     * element value.
     */
    static public final int abc_ab_share_pack_mtrl_alpha;
    /**
     * The inline literal makes this a compile-time constant, so every class that uses it holds its
     * own copy and must be recompiled if the number changes. Its value 2131165191 is one above
     * abc_ab_share_pack_mtrl_alpha's 2131165190, which is set in the static block, so both kinds
     * of field share one sequence.
     */
    static public final int abc_action_bar_item_background_material = 2131165191;
    static public final int abc_btn_borderless_material;
    static public final int abc_btn_check_material;
    static public final int abc_btn_check_material_anim;
    /**
     * The _000 and _015 pair take the consecutive values 2131165195 and 2131165196, directly after
     * abc_btn_check_material_anim at 2131165194.
     */
    static public final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    static public final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    static public final int abc_btn_colored_material;
    static public final int abc_btn_default_mtrl_shape;
    static public final int abc_btn_radio_material;
    static public final int abc_btn_radio_material_anim;
    static public final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    static public final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * The switch frames follow the same pattern: 2131165203 and 2131165204 come right after the
     * radio pair, which ends at 2131165202.
     */
    static public final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    static public final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    static public final int abc_cab_background_internal_bg;
    static public final int abc_cab_background_top_material;
    static public final int abc_cab_background_top_mtrl_alpha;
    /**
     * At 2131165208 this fills the slot between abc_cab_background_top_mtrl_alpha (2131165207) and
     * abc_dialog_material_background (2131165209), both assigned in the static block, so inline
     * and blank fields interleave freely.
     */
    static public final int abc_control_background_material = 2131165208;
    static public final int abc_dialog_material_background;
    static public final int abc_edit_text_material;
    static public final int abc_ic_ab_back_material;
    static public final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    static public final int abc_ic_clear_material = 2131165213;
    static public final int abc_ic_commit_search_api_mtrl_alpha;
    static public final int abc_ic_go_search_api_material = 2131165215;
    static public final int abc_ic_menu_copy_mtrl_am_alpha;
    static public final int abc_ic_menu_cut_mtrl_alpha;
    static public final int abc_ic_menu_overflow_material = 2131165218;
    static public final int abc_ic_menu_paste_mtrl_am_alpha;
    static public final int abc_ic_menu_selectall_mtrl_alpha;
    static public final int abc_ic_menu_share_mtrl_alpha;
    static public final int abc_ic_search_api_material = 2131165222;
    /**
     * The six star icons run from 2131165223 to 2131165228, with full stars first and half stars
     * next, each in 16, 36, 48 dp order.
     */
    static public final int abc_ic_star_black_16dp = 2131165223;
    static public final int abc_ic_star_black_36dp = 2131165224;
    static public final int abc_ic_star_black_48dp = 2131165225;
    static public final int abc_ic_star_half_black_16dp = 2131165226;
    static public final int abc_ic_star_half_black_36dp = 2131165227;
    static public final int abc_ic_star_half_black_48dp = 2131165228;
    static public final int abc_ic_voice_search_api_material = 2131165229;
    static public final int abc_item_background_holo_dark = 2131165230;
    static public final int abc_item_background_holo_light = 2131165231;
    static public final int abc_list_divider_material = 2131165232;
    static public final int abc_list_divider_mtrl_alpha;
    static public final int abc_list_focused_holo = 2131165234;
    static public final int abc_list_longpressed_holo = 2131165235;
    static public final int abc_list_pressed_holo_dark = 2131165236;
    static public final int abc_list_pressed_holo_light = 2131165237;
    static public final int abc_list_selector_background_transition_holo_dark = 2131165238;
    static public final int abc_list_selector_background_transition_holo_light = 2131165239;
    static public final int abc_list_selector_disabled_holo_dark = 2131165240;
    static public final int abc_list_selector_disabled_holo_light = 2131165241;
    static public final int abc_list_selector_holo_dark = 2131165242;
    static public final int abc_list_selector_holo_light = 2131165243;
    static public final int abc_menu_hardkey_panel_mtrl_mult;
    static public final int abc_popup_background_mtrl_mult;
    static public final int abc_ratingbar_indicator_material;
    static public final int abc_ratingbar_material;
    static public final int abc_ratingbar_small_material;
    static public final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    static public final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    static public final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    static public final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    static public final int abc_scrubber_track_mtrl_alpha = 2131165253;
    static public final int abc_seekbar_thumb_material;
    static public final int abc_seekbar_tick_mark_material;
    static public final int abc_seekbar_track_material;
    static public final int abc_spinner_mtrl_am_alpha;
    static public final int abc_spinner_textfield_background_material;
    static public final int abc_switch_thumb_material;
    static public final int abc_switch_track_mtrl_alpha;
    static public final int abc_tab_indicator_material;
    static public final int abc_tab_indicator_mtrl_alpha = 2131165262;
    static public final int abc_text_cursor_material;
    static public final int abc_text_select_handle_left_mtrl_dark;
    static public final int abc_text_select_handle_left_mtrl_light;
    static public final int abc_text_select_handle_middle_mtrl_dark;
    static public final int abc_text_select_handle_middle_mtrl_light;
    static public final int abc_text_select_handle_right_mtrl_dark;
    static public final int abc_text_select_handle_right_mtrl_light;
    static public final int abc_textfield_activated_mtrl_alpha;
    static public final int abc_textfield_default_mtrl_alpha;
    static public final int abc_textfield_search_activated_mtrl_alpha;
    static public final int abc_textfield_search_default_mtrl_alpha;
    static public final int abc_textfield_search_material;
    /**
     * At 2131165275 this ends the abc_ run. The next value, btn_checkbox_checked_mtrl at
     * 2131165280, is five higher, so code must not assume the ids in this class are contiguous.
     */
    static public final int abc_vector_test = 2131165275;
    static public final int btn_checkbox_checked_mtrl = 2131165280;
    static public final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165281;
    static public final int btn_checkbox_unchecked_mtrl = 2131165282;
    static public final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165283;
    static public final int btn_radio_off_mtrl = 2131165284;
    static public final int btn_radio_off_to_on_mtrl_animation = 2131165285;
    static public final int btn_radio_on_mtrl = 2131165286;
    static public final int btn_radio_on_to_off_mtrl_animation = 2131165287;
    /**
     * The notification group restarts at 2131165347, sixty above
     * btn_radio_on_to_off_mtrl_animation's 2131165287. It then runs without gaps through
     * notify_panel_notification_icon_bg at 2131165358.
     */
    static public final int notification_action_background = 2131165347;
    static public final int notification_bg = 2131165348;
    static public final int notification_bg_low = 2131165349;
    static public final int notification_bg_low_normal = 2131165350;
    static public final int notification_bg_low_pressed = 2131165351;
    static public final int notification_bg_normal = 2131165352;
    static public final int notification_bg_normal_pressed = 2131165353;
    static public final int notification_icon_background = 2131165354;
    static public final int notification_template_icon_bg = 2131165355;
    static public final int notification_template_icon_low_bg = 2131165356;
    static public final int notification_tile_bg = 2131165357;
    static public final int notify_panel_notification_icon_bg = 2131165358;
    /**
     * The two tooltip frames close the class at 2131165361 and 2131165362, three above the
     * notification group's last value.
     */
    static public final int tooltip_frame_dark = 2131165361;
    static public final int tooltip_frame_light = 2131165362;

    static {
        // Runs once, when the class is initialized. Each blank final declared above must be
        // assigned here exactly once, or compilation fails under Java's definite-assignment rules.
        // No assignment reads another field, so their order changes no value.
        abc_ab_share_pack_mtrl_alpha = 2131165190;
        abc_btn_borderless_material = 2131165192;
        abc_btn_check_material = 2131165193;
        abc_btn_check_material_anim = 2131165194;
        abc_btn_colored_material = 2131165197;
        abc_btn_default_mtrl_shape = 2131165198;
        abc_btn_radio_material = 2131165199;
        abc_btn_radio_material_anim = 2131165200;
        abc_cab_background_internal_bg = 2131165205;
        abc_cab_background_top_material = 2131165206;
        abc_cab_background_top_mtrl_alpha = 2131165207;
        abc_dialog_material_background = 2131165209;
        abc_edit_text_material = 2131165210;
        abc_ic_ab_back_material = 2131165211;
        abc_ic_commit_search_api_mtrl_alpha = 2131165214;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
        abc_ic_menu_cut_mtrl_alpha = 2131165217;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
        abc_ic_menu_selectall_mtrl_alpha = 2131165220;
        abc_ic_menu_share_mtrl_alpha = 2131165221;
        // At 2131165233 this sits between two inline constants, abc_list_divider_material
        // (2131165232) and abc_list_focused_holo (2131165234). Turning it into an inline literal
        // would leave the sequence unchanged.
        abc_list_divider_mtrl_alpha = 2131165233;
        abc_menu_hardkey_panel_mtrl_mult = 2131165244;
        abc_popup_background_mtrl_mult = 2131165245;
        abc_ratingbar_indicator_material = 2131165246;
        abc_ratingbar_material = 2131165247;
        abc_ratingbar_small_material = 2131165248;
        abc_seekbar_thumb_material = 2131165254;
        abc_seekbar_tick_mark_material = 2131165255;
        abc_seekbar_track_material = 2131165256;
        abc_spinner_mtrl_am_alpha = 2131165257;
        abc_spinner_textfield_background_material = 2131165258;
        abc_switch_thumb_material = 2131165259;
        abc_switch_track_mtrl_alpha = 2131165260;
        abc_tab_indicator_material = 2131165261;
        abc_text_cursor_material = 2131165263;
        abc_text_select_handle_left_mtrl_dark = 2131165264;
        abc_text_select_handle_left_mtrl_light = 2131165265;
        abc_text_select_handle_middle_mtrl_dark = 2131165266;
        abc_text_select_handle_middle_mtrl_light = 2131165267;
        abc_text_select_handle_right_mtrl_dark = 2131165268;
        abc_text_select_handle_right_mtrl_light = 2131165269;
        abc_textfield_activated_mtrl_alpha = 2131165270;
        abc_textfield_default_mtrl_alpha = 2131165271;
        abc_textfield_search_activated_mtrl_alpha = 2131165272;
        abc_textfield_search_default_mtrl_alpha = 2131165273;
        // This last assignment, 2131165274, is one below the inline abc_vector_test. Every blank
        // final in this class is an abc_ name, and no btn_, notification or tooltip field is
        // assigned here.
        abc_textfield_search_material = 2131165274;
    }

}
