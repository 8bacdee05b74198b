/*
 * Gives each string name a fixed int, mixing compile-time constants declared with literals and
 * blank finals set in the static initializer. The abc_ names take consecutive values from
 * 2131689472 to 2131689498 in declaration order. The two remaining names sit far higher, at
 * 2131689598 and 2131689601.
 */
package app.resourceids;

// String resource ids.
public final class StringIds {
    static public final int abc_action_bar_home_description = 2131689472;
    static public final int abc_action_bar_up_description;
    static public final int abc_action_menu_overflow_description = 2131689474;
    static public final int abc_action_mode_done = 2131689475;
    static public final int abc_activity_chooser_view_see_all;
    static public final int abc_activitychooserview_choose_application;
    static public final int abc_capital_off = 2131689478;
    static public final int abc_capital_on = 2131689479;
    /**
     * The nine abc_menu_*_shortcut_label names run from 2131689480 to 2131689488 and are all blank
     * finals. Code that reads them loads the value from this class at run time rather than using a
     * copied literal.
     */
    static public final int abc_menu_alt_shortcut_label;
    static public final int abc_menu_ctrl_shortcut_label;
    static public final int abc_menu_delete_shortcut_label;
    static public final int abc_menu_enter_shortcut_label;
    static public final int abc_menu_function_shortcut_label;
    static public final int abc_menu_meta_shortcut_label;
    static public final int abc_menu_shift_shortcut_label;
    static public final int abc_menu_space_shortcut_label;
    static public final int abc_menu_sym_shortcut_label;
    static public final int abc_prepend_shortcut_label;
    static public final int abc_search_hint = 2131689490;
    static public final int abc_searchview_description_clear = 2131689491;
    static public final int abc_searchview_description_query = 2131689492;
    static public final int abc_searchview_description_search;
    static public final int abc_searchview_description_submit = 2131689494;
    static public final int abc_searchview_description_voice = 2131689495;
    static public final int abc_shareactionprovider_share_with;
    static public final int abc_shareactionprovider_share_with_application;
    static public final int abc_toolbar_collapse_description = 2131689498;
    /**
     * This is a hundred above abc_toolbar_collapse_description's 2131689498, and
     * status_bar_notification_info_overflow is three above it again.
     */
    static public final int search_menu_title = 2131689598;
    static public final int status_bar_notification_info_overflow = 2131689601;

    static {
        // Only abc_ names are assigned here; both non-abc_ fields are inline constants, so adding
        // a blank final of another prefix would also need a line in this block.
        abc_action_bar_up_description = 2131689473;
        abc_activity_chooser_view_see_all = 2131689476;
        abc_activitychooserview_choose_application = 2131689477;
        abc_menu_alt_shortcut_label = 2131689480;
        abc_menu_ctrl_shortcut_label = 2131689481;
        abc_menu_delete_shortcut_label = 2131689482;
        abc_menu_enter_shortcut_label = 2131689483;
        abc_menu_function_shortcut_label = 2131689484;
        abc_menu_meta_shortcut_label = 2131689485;
        abc_menu_shift_shortcut_label = 2131689486;
        abc_menu_space_shortcut_label = 2131689487;
        abc_menu_sym_shortcut_label = 2131689488;
        abc_prepend_shortcut_label = 2131689489;
        abc_searchview_description_search = 2131689493;
        abc_shareactionprovider_share_with = 2131689496;
        abc_shareactionprovider_share_with_application = 2131689497;
    }

}
