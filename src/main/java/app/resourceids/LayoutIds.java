/*
 * Holds one public static final int per layout name, split the same way as the other id tables.
 * Literals in declarations are compile-time constants copied into callers, while blank finals get
 * their values in the static initializer when the class is first initialized. Values climb by one
 * in declaration order from 2131427328 through abc_tooltip, then move in uneven steps for the
 * remaining names.
 */
package app.resourceids;

// Layout resource ids.
public final class LayoutIds {
    /**
     * This holds the lowest value in the class, 2131427328, but it is assigned in the static block
     * rather than here.
     */
    static public final int abc_action_bar_title_item;
    static public final int abc_action_bar_up_container = 2131427329;
    static public final int abc_action_menu_item_layout;
    static public final int abc_action_menu_layout;
    static public final int abc_action_mode_bar = 2131427332;
    static public final int abc_action_mode_close_item_material;
    static public final int abc_activity_chooser_view;
    static public final int abc_activity_chooser_view_list_item;
    static public final int abc_alert_dialog_button_bar_material = 2131427336;
    static public final int abc_alert_dialog_material = 2131427337;
    static public final int abc_alert_dialog_title_material = 2131427338;
    static public final int abc_cascading_menu_item_layout;
    static public final int abc_dialog_title_material;
    static public final int abc_expanded_menu_layout;
    static public final int abc_list_menu_item_checkbox;
    static public final int abc_list_menu_item_icon;
    static public final int abc_list_menu_item_layout;
    static public final int abc_list_menu_item_radio;
    static public final int abc_popup_menu_header_item_layout;
    static public final int abc_popup_menu_item_layout;
    static public final int abc_screen_content_include = 2131427348;
    static public final int abc_screen_simple;
    static public final int abc_screen_simple_overlay_action_mode;
    static public final int abc_screen_toolbar;
    static public final int abc_search_dropdown_item_icons_2line;
    static public final int abc_search_view;
    static public final int abc_select_dialog_material = 2131427354;
    static public final int abc_tooltip;
    /**
     * custom_dialog at 2131427358 is three above abc_tooltip's 2131427355, and notification_action
     * then jumps to 2131427404, so gaps are normal in this table.
     */
    static public final int custom_dialog = 2131427358;
    static public final int notification_action = 2131427404;
    static public final int notification_action_tombstone = 2131427405;
    static public final int notification_template_custom_big = 2131427412;
    static public final int notification_template_icon_group = 2131427413;
    static public final int notification_template_part_chronometer = 2131427417;
    static public final int notification_template_part_time = 2131427418;
    static public final int select_dialog_item_material = 2131427419;
    static public final int select_dialog_multichoice_material = 2131427420;
    static public final int select_dialog_singlechoice_material = 2131427421;
    /**
     * This is the only blank final outside the abc_ names; its value 2131427422 follows
     * select_dialog_singlechoice_material's 2131427421.
     */
    static public final int support_simple_spinner_dropdown_item;

    static {
        // Each blank final above is assigned exactly once here; leaving one out or assigning one
        // twice is a compile error. Until this block finishes, the class is not initialized, so
        // readers of these fields always see the assigned numbers.
        abc_action_bar_title_item = 2131427328;
        abc_action_menu_item_layout = 2131427330;
        abc_action_menu_layout = 2131427331;
        abc_action_mode_close_item_material = 2131427333;
        abc_activity_chooser_view = 2131427334;
        abc_activity_chooser_view_list_item = 2131427335;
        abc_cascading_menu_item_layout = 2131427339;
        abc_dialog_title_material = 2131427340;
        abc_expanded_menu_layout = 2131427341;
        abc_list_menu_item_checkbox = 2131427342;
        abc_list_menu_item_icon = 2131427343;
        abc_list_menu_item_layout = 2131427344;
        abc_list_menu_item_radio = 2131427345;
        abc_popup_menu_header_item_layout = 2131427346;
        abc_popup_menu_item_layout = 2131427347;
        abc_screen_simple = 2131427349;
        abc_screen_simple_overlay_action_mode = 2131427350;
        abc_screen_toolbar = 2131427351;
        abc_search_dropdown_item_icons_2line = 2131427352;
        abc_search_view = 2131427353;
        abc_tooltip = 2131427355;
        support_simple_spinner_dropdown_item = 2131427422;
    }

}
