/*
 * Holds int identifiers for string resources as public static fields. The class is abstract, so it
 * cannot be instantiated directly.
 */
package app.resources4;

public abstract class StringIds {

	public static final int search_menu_title = 2132018557;
	public static final int status_bar_notification_info_overflow = 2132018672;
	/**
	 * This field is assigned in the static block rather than inline, so it is not a compile-time
	 * constant. Callers read it at run time instead of copying its number into their own code, and
	 * it is set once when the class initializes.
	 */
	public static final int library_name;
	public static final int abc_shareactionprovider_share_with_application = 2132017243;
	public static final int abc_shareactionprovider_share_with = 2132017242;
	public static final int abc_searchview_description_voice = 2132017241;
	public static final int abc_searchview_description_submit = 2132017240;
	public static final int abc_searchview_description_search = 2132017239;
	public static final int abc_searchview_description_query = 2132017238;
	public static final int abc_searchview_description_clear = 2132017237;
	public static final int abc_search_hint = 2132017236;
	public static final int abc_prepend_shortcut_label = 2132017235;
	public static final int abc_menu_sym_shortcut_label = 2132017234;
	public static final int abc_menu_space_shortcut_label = 2132017233;
	public static final int abc_menu_shift_shortcut_label = 2132017232;
	public static final int abc_menu_meta_shortcut_label = 2132017231;
	public static final int abc_menu_function_shortcut_label = 2132017230;
	public static final int abc_menu_enter_shortcut_label = 2132017229;
	public static final int abc_menu_delete_shortcut_label = 2132017228;
	public static final int abc_menu_ctrl_shortcut_label = 2132017227;
	public static final int abc_menu_alt_shortcut_label = 2132017226;
	public static final int abc_capital_on = 2132017225;
	public static final int abc_capital_off = 2132017224;
	public static final int abc_activitychooserview_choose_application = 2132017223;
	public static final int abc_activity_chooser_view_see_all = 2132017222;
	public static final int abc_action_mode_done = 2132017221;
	public static final int abc_action_menu_overflow_description = 2132017220;
	public static final int abc_action_bar_up_description = 2132017219;
	public static final int abc_action_bar_home_description = 2132017218;
	/**
	 * Its value, 2132017244, is one above abc_shareactionprovider_share_with_application even
	 * though it is listed last. The ids above it count down by one from there to 2132017218.
	 */
	public static final int abc_toolbar_collapse_description = 2132017244;

	static {
		library_name = 2132017954;
	}
	
}
