/*
 * Maps 700 public names to fixed int values, from 2131230940 on the first field up to 2131231711
 * on the last. Each value is larger than the one on the line before it, so no two fields share a
 * value. There are no methods, no mutable state and no order of calls: other code reads a field by
 * name instead of writing the bare number.
 */
package app.resources3;

/**
 * Declared abstract but without abstract methods, so the only effect is that `new DrawableIds()`
 * does not compile; a subclass could still be created. Every field is a `public static final int`
 * with a literal initializer, which makes it a constant variable in the Java sense: the compiler
 * copies the number into each class that reads it, and reading it does not initialize this class.
 * Changing a value here therefore reaches a caller only after that caller is recompiled too.
 * Because the fields are constants, they can also serve as `case` labels in a `switch`.
 */
public abstract class DrawableIds {
    /**
     * Lowest value in the class. Values climb from here in file order, and the whole class covers
     * 2131230940 through 2131231711. That span holds 772 integers, 700 of which are taken by
     * fields, so 72 values in the span belong to no field. Code must not assume that every number
     * in the span has a name here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230940;
    public static final int abc_action_bar_item_background_material = 2131230941;
    public static final int abc_btn_borderless_material = 2131230942;
    public static final int abc_btn_check_material = 2131230943;
    public static final int abc_btn_check_material_anim = 2131230944;
    /**
     * The numeric suffixes in these names are not offsets. `abc_btn_check_to_on_mtrl_000` is
     * 2131230945 and `abc_btn_check_to_on_mtrl_015` is 2131230946, so the two differ by 1 and not
     * by 15. A value cannot be worked out from a suffix; read the field itself.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230945;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230946;
    public static final int abc_btn_colored_material = 2131230947;
    public static final int abc_btn_default_mtrl_shape = 2131230948;
    public static final int abc_btn_radio_material = 2131230949;
    public static final int abc_btn_radio_material_anim = 2131230950;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230951;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230952;
    /**
     * The same rule applies to five-digit suffixes. `..._00001` is 2131230953 and `..._00012` is
     * 2131230954, one apart, so the gap between the suffixes says nothing about the gap between
     * the values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230953;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230954;
    public static final int abc_cab_background_internal_bg = 2131230955;
    public static final int abc_cab_background_top_material = 2131230956;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230957;
    public static final int abc_control_background_material = 2131230958;
    public static final int abc_dialog_material_background = 2131230959;
    public static final int abc_edit_text_material = 2131230960;
    public static final int abc_ic_ab_back_material = 2131230961;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230962;
    public static final int abc_ic_clear_material = 2131230963;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230964;
    public static final int abc_ic_go_search_api_material = 2131230965;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230966;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230967;
    public static final int abc_ic_menu_overflow_material = 2131230968;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230969;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230970;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230971;
    public static final int abc_ic_search_api_material = 2131230972;
    public static final int abc_ic_voice_search_api_material = 2131230973;
    public static final int abc_item_background_holo_dark = 2131230974;
    public static final int abc_item_background_holo_light = 2131230975;
    public static final int abc_list_divider_material = 2131230976;
    public static final int abc_list_divider_mtrl_alpha = 2131230977;
    public static final int abc_list_focused_holo = 2131230978;
    public static final int abc_list_longpressed_holo = 2131230979;
    public static final int abc_list_pressed_holo_dark = 2131230980;
    public static final int abc_list_pressed_holo_light = 2131230981;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230982;
    public static final int abc_list_selector_background_transition_holo_light = 2131230983;
    public static final int abc_list_selector_disabled_holo_dark = 2131230984;
    public static final int abc_list_selector_disabled_holo_light = 2131230985;
    public static final int abc_list_selector_holo_dark = 2131230986;
    public static final int abc_list_selector_holo_light = 2131230987;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230988;
    public static final int abc_popup_background_mtrl_mult = 2131230989;
    public static final int abc_ratingbar_indicator_material = 2131230990;
    public static final int abc_ratingbar_material = 2131230991;
    public static final int abc_ratingbar_small_material = 2131230992;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230993;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230994;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230995;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230996;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230997;
    public static final int abc_seekbar_thumb_material = 2131230998;
    public static final int abc_seekbar_tick_mark_material = 2131230999;
    public static final int abc_seekbar_track_material = 2131231000;
    public static final int abc_spinner_mtrl_am_alpha = 2131231001;
    public static final int abc_spinner_textfield_background_material = 2131231002;
    public static final int abc_star_black_48dp = 2131231003;
    public static final int abc_star_half_black_48dp = 2131231004;
    public static final int abc_switch_thumb_material = 2131231005;
    public static final int abc_switch_track_mtrl_alpha = 2131231006;
    public static final int abc_tab_indicator_material = 2131231007;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231008;
    public static final int abc_text_cursor_material = 2131231009;
    public static final int abc_text_select_handle_left_mtrl = 2131231010;
    public static final int abc_text_select_handle_middle_mtrl = 2131231011;
    public static final int abc_text_select_handle_right_mtrl = 2131231012;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231013;
    public static final int abc_textfield_default_mtrl_alpha = 2131231014;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231015;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231016;
    public static final int abc_textfield_search_material = 2131231017;
    public static final int abc_vector_test = 2131231018;
    public static final int agri_logo_transparent = 2131231019;
    public static final int agri_reach_logo = 2131231020;
    public static final int arrow_down_tiny = 2131231021;
    public static final int arrow_up_tiny = 2131231022;
    public static final int arrow_white = 2131231023;
    public static final int avd_hide_password = 2131231024;
    public static final int avd_show_password = 2131231025;
    public static final int ayp_background_item_selected = 2131231026;
    public static final int ayp_drop_shadow_bottom = 2131231027;
    public static final int ayp_drop_shadow_top = 2131231028;
    public static final int ayp_ic_fullscreen_24dp = 2131231029;
    public static final int ayp_ic_fullscreen_exit_24dp = 2131231030;
    public static final int ayp_ic_menu_24dp = 2131231031;
    public static final int ayp_ic_pause_36dp = 2131231032;
    public static final int ayp_ic_play_36dp = 2131231033;
    public static final int ayp_ic_youtube_24dp = 2131231034;
    public static final int ayp_shape_rounded_corners = 2131231035;
    /**
     * First break in the run: `ayp_shape_rounded_corners` is 2131231035 and this field is
     * 2131231037, so 2131231036 is held by no field. Adding 1 to a field therefore does not always
     * yield the value of the next field down.
     */
    public static final int baseline_upload_file_24 = 2131231037;
    /**
     * Another one-value skip: 2131231037 on the line above, then 2131231039 here, leaving
     * 2131231038 without a name.
     */
    public static final int bg_catalogue = 2131231039;
    public static final int bg_myplan_left = 2131231040;
    public static final int bg_myplan_right = 2131231041;
    public static final int bg_otp_view = 2131231042;
    public static final int bg_otp_view_active = 2131231043;
    public static final int bg_pin = 2131231044;
    public static final int bg_shipment_planner_button = 2131231045;
    public static final int bluetooth_search = 2131231046;
    public static final int bottom_sheet_bg = 2131231047;
    public static final int bottom_sheet_shipment_planner_bg = 2131231048;
    public static final int btn_checkbox_checked_mtrl = 2131231049;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231050;
    public static final int btn_checkbox_unchecked_mtrl = 2131231051;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231052;
    public static final int btn_radio_off_mtrl = 2131231053;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231054;
    public static final int btn_radio_on_mtrl = 2131231055;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231056;
    /**
     * Skips 2131231058. The line above holds 2131231056 and this one 2131231057; the next field
     * jumps to 2131231059.
     */
    public static final int cancel_red_background = 2131231057;
    public static final int cart_cornered_bg = 2131231059;
    /**
     * Skips 2131231060, following 2131231059 on `cart_cornered_bg`.
     */
    public static final int color_cursor = 2131231061;
    public static final int common_full_open_on_phone = 2131231062;
    public static final int common_google_signin_btn_icon_dark = 2131231063;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231064;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231065;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231066;
    public static final int common_google_signin_btn_icon_disabled = 2131231067;
    public static final int common_google_signin_btn_icon_light = 2131231068;
    public static final int common_google_signin_btn_icon_light_focused = 2131231069;
    public static final int common_google_signin_btn_icon_light_normal = 2131231070;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231071;
    public static final int common_google_signin_btn_text_dark = 2131231072;
    public static final int common_google_signin_btn_text_dark_focused = 2131231073;
    public static final int common_google_signin_btn_text_dark_normal = 2131231074;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231075;
    public static final int common_google_signin_btn_text_disabled = 2131231076;
    public static final int common_google_signin_btn_text_light = 2131231077;
    public static final int common_google_signin_btn_text_light_focused = 2131231078;
    public static final int common_google_signin_btn_text_light_normal = 2131231079;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231080;
    /**
     * Three values are skipped here: 2131231080 on the line above, then 2131231084, so 2131231081,
     * 2131231082 and 2131231083 have no field.
     */
    public static final int curved_background_gray = 2131231084;
    public static final int curved_background_white = 2131231085;
    public static final int curved_bg_white = 2131231086;
    public static final int custom_progress_bg = 2131231087;
    public static final int deactivate_user = 2131231088;
    /**
     * Largest single break in the class. `deactivate_user` is 2131231088 and this field is
     * 2131231096, so the seven values 2131231089 through 2131231095 are absent.
     */
    public static final int design_fab_background = 2131231096;
    public static final int design_ic_visibility = 2131231097;
    public static final int design_ic_visibility_off = 2131231098;
    public static final int design_password_eye = 2131231099;
    public static final int design_snackbar_background = 2131231100;
    public static final int dialog_bg = 2131231101;
    /**
     * Two values, 2131231102 and 2131231103, are skipped between `dialog_bg` at 2131231101 and
     * this field at 2131231104.
     */
    public static final int dotted_border = 2131231104;
    public static final int emd_loading = 2131231105;
    public static final int exo_controls_fastforward = 2131231106;
    public static final int exo_controls_fullscreen_enter = 2131231107;
    public static final int exo_controls_fullscreen_exit = 2131231108;
    public static final int exo_controls_next = 2131231109;
    public static final int exo_controls_pause = 2131231110;
    public static final int exo_controls_play = 2131231111;
    public static final int exo_controls_previous = 2131231112;
    public static final int exo_controls_repeat_all = 2131231113;
    public static final int exo_controls_repeat_off = 2131231114;
    public static final int exo_controls_repeat_one = 2131231115;
    public static final int exo_controls_rewind = 2131231116;
    public static final int exo_controls_shuffle_off = 2131231117;
    public static final int exo_controls_shuffle_on = 2131231118;
    public static final int exo_controls_vr = 2131231119;
    public static final int exo_edit_mode_logo = 2131231120;
    public static final int exo_ic_audiotrack = 2131231121;
    public static final int exo_ic_check = 2131231122;
    public static final int exo_ic_chevron_left = 2131231123;
    public static final int exo_ic_chevron_right = 2131231124;
    public static final int exo_ic_default_album_image = 2131231125;
    public static final int exo_ic_forward = 2131231126;
    public static final int exo_ic_fullscreen_enter = 2131231127;
    public static final int exo_ic_fullscreen_exit = 2131231128;
    public static final int exo_ic_pause_circle_filled = 2131231129;
    public static final int exo_ic_play_circle_filled = 2131231130;
    public static final int exo_ic_rewind = 2131231131;
    public static final int exo_ic_settings = 2131231132;
    public static final int exo_ic_skip_next = 2131231133;
    public static final int exo_ic_skip_previous = 2131231134;
    public static final int exo_ic_speed = 2131231135;
    public static final int exo_ic_subtitle_off = 2131231136;
    public static final int exo_ic_subtitle_on = 2131231137;
    public static final int exo_icon_circular_play = 2131231138;
    public static final int exo_icon_fastforward = 2131231139;
    public static final int exo_icon_fullscreen_enter = 2131231140;
    public static final int exo_icon_fullscreen_exit = 2131231141;
    public static final int exo_icon_next = 2131231142;
    public static final int exo_icon_pause = 2131231143;
    public static final int exo_icon_play = 2131231144;
    public static final int exo_icon_previous = 2131231145;
    public static final int exo_icon_repeat_all = 2131231146;
    public static final int exo_icon_repeat_off = 2131231147;
    public static final int exo_icon_repeat_one = 2131231148;
    public static final int exo_icon_rewind = 2131231149;
    public static final int exo_icon_shuffle_off = 2131231150;
    public static final int exo_icon_shuffle_on = 2131231151;
    public static final int exo_icon_stop = 2131231152;
    public static final int exo_icon_vr = 2131231153;
    public static final int exo_notification_fastforward = 2131231154;
    public static final int exo_notification_next = 2131231155;
    public static final int exo_notification_pause = 2131231156;
    public static final int exo_notification_play = 2131231157;
    public static final int exo_notification_previous = 2131231158;
    public static final int exo_notification_rewind = 2131231159;
    public static final int exo_notification_small_icon = 2131231160;
    public static final int exo_notification_stop = 2131231161;
    public static final int exo_rounded_rectangle = 2131231162;
    public static final int exo_styled_controls_audiotrack = 2131231163;
    public static final int exo_styled_controls_check = 2131231164;
    public static final int exo_styled_controls_fastforward = 2131231165;
    public static final int exo_styled_controls_fullscreen_enter = 2131231166;
    public static final int exo_styled_controls_fullscreen_exit = 2131231167;
    public static final int exo_styled_controls_next = 2131231168;
    public static final int exo_styled_controls_overflow_hide = 2131231169;
    public static final int exo_styled_controls_overflow_show = 2131231170;
    public static final int exo_styled_controls_pause = 2131231171;
    public static final int exo_styled_controls_play = 2131231172;
    public static final int exo_styled_controls_previous = 2131231173;
    public static final int exo_styled_controls_repeat_all = 2131231174;
    public static final int exo_styled_controls_repeat_off = 2131231175;
    public static final int exo_styled_controls_repeat_one = 2131231176;
    public static final int exo_styled_controls_rewind = 2131231177;
    public static final int exo_styled_controls_settings = 2131231178;
    public static final int exo_styled_controls_shuffle_off = 2131231179;
    public static final int exo_styled_controls_shuffle_on = 2131231180;
    public static final int exo_styled_controls_speed = 2131231181;
    public static final int exo_styled_controls_subtitle_off = 2131231182;
    public static final int exo_styled_controls_subtitle_on = 2131231183;
    public static final int exo_styled_controls_vr = 2131231184;
    public static final int faq_selector = 2131231185;
    public static final int filter_button_selector = 2131231186;
    public static final int form_chip_checkbox_icon = 2131231187;
    public static final int form_chip_radio_button_icon = 2131231188;
    public static final int googleg_disabled_color_18 = 2131231189;
    public static final int googleg_standard_color_18 = 2131231190;
    public static final int gradient_black_to_white = 2131231191;
    public static final int home_marketplace_icon = 2131231192;
    public static final int home_start_business_icon = 2131231193;
    /**
     * Skips 2131231194: the line above holds 2131231193. Names with a double underscore such as
     * `ic__arrow_drop_down_24` are ordinary identifiers and are written exactly as declared.
     */
    public static final int ic__arrow_drop_down_24 = 2131231195;
    public static final int ic__camera_face = 2131231196;
    public static final int ic__flash_a = 2131231197;
    public static final int ic__pdf_black = 2131231198;
    public static final int ic__sub_bell = 2131231199;
    public static final int ic__sub_pay = 2131231200;
    /**
     * Four values are skipped, 2131231201 through 2131231204, between `ic__sub_pay` at 2131231200
     * and this field at 2131231205.
     */
    public static final int ic_about = 2131231205;
    public static final int ic_account_verify = 2131231206;
    public static final int ic_action_back = 2131231207;
    public static final int ic_add = 2131231208;
    public static final int ic_add_favorite = 2131231209;
    public static final int ic_add_filled = 2131231210;
    public static final int ic_add_money = 2131231211;
    public static final int ic_agri_doctor = 2131231212;
    /**
     * File order follows the values and not the alphabet: this name sits between `ic_agri_doctor`
     * (2131231212) and `ic_alert` (2131231214) because its value, 2131231213, falls between
     * theirs. Code that searches these values must not assume sorted names.
     */
    public static final int ic_sybelix = 2131231213;
    public static final int ic_alert = 2131231214;
    public static final int ic_approve_member = 2131231215;
    public static final int ic_arrow_back_24 = 2131231216;
    public static final int ic_arrow_back_black_24 = 2131231217;
    public static final int ic_arrow_down = 2131231218;
    public static final int ic_arrow_down_24 = 2131231219;
    public static final int ic_arrow_drop_down = 2131231220;
    public static final int ic_arrow_drop_down_blue = 2131231221;
    public static final int ic_arrow_forward = 2131231222;
    public static final int ic_arrow_in = 2131231223;
    public static final int ic_arrow_out = 2131231224;
    public static final int ic_arrow_right = 2131231225;
    public static final int ic_arrow_right_24 = 2131231226;
    public static final int ic_arrow_right_black = 2131231227;
    /**
     * Skips 2131231228, which lies between `ic_arrow_right_black` at 2131231227 and this field at
     * 2131231229.
     */
    public static final int ic_arrow_right_gray = 2131231229;
    public static final int ic_arrow_up = 2131231230;
    public static final int ic_background_orange = 2131231231;
    public static final int ic_bank_verify = 2131231232;
    /**
     * Skips 2131231233, between 2131231232 on `ic_bank_verify` and 2131231234 here.
     */
    public static final int ic_baseline_edit_24 = 2131231234;
    public static final int ic_baseline_flash_auto = 2131231235;
    public static final int ic_baseline_flash_off_24 = 2131231236;
    public static final int ic_baseline_flash_on = 2131231237;
    public static final int ic_baseline_more_vert_24 = 2131231238;
    /**
     * Skips 2131231239, after 2131231238 on `ic_baseline_more_vert_24`.
     */
    public static final int ic_bell = 2131231240;
    /**
     * Skips 2131231241, between 2131231240 on `ic_bell` and 2131231242 here.
     */
    public static final int ic_business_icon = 2131231242;
    public static final int ic_business_listing = 2131231243;
    public static final int ic_business_onboarding = 2131231244;
    public static final int ic_buy_icon = 2131231245;
    public static final int ic_call_answer = 2131231246;
    public static final int ic_call_answer_low = 2131231247;
    public static final int ic_call_answer_video = 2131231248;
    public static final int ic_call_answer_video_low = 2131231249;
    public static final int ic_call_decline = 2131231250;
    public static final int ic_call_decline_low = 2131231251;
    public static final int ic_camera = 2131231252;
    public static final int ic_camera_capture = 2131231253;
    public static final int ic_camera_mytrades = 2131231254;
    public static final int ic_camera_new = 2131231255;
    public static final int ic_camera_outline = 2131231256;
    public static final int ic_camera_switch = 2131231257;
    public static final int ic_cancel_confirm = 2131231258;
    public static final int ic_cancel_subscription = 2131231259;
    public static final int ic_certificate_icon = 2131231260;
    public static final int ic_change_lanuage = 2131231261;
    /**
     * Skips 2131231262: `ic_change_lanuage` above holds 2131231261. That name is an identifier
     * used as declared, and a rename would have to be applied at every reference.
     */
    public static final int ic_checkbox_checked = 2131231263;
    public static final int ic_checkbox_unchecked = 2131231264;
    public static final int ic_choose_language = 2131231265;
    public static final int ic_circle_add = 2131231266;
    public static final int ic_circle_add_outlined = 2131231267;
    public static final int ic_circle_business = 2131231268;
    public static final int ic_circle_business_dialog = 2131231269;
    public static final int ic_circle_confirm_submission = 2131231270;
    public static final int ic_circle_exclamation_mark = 2131231271;
    public static final int ic_circle_four = 2131231272;
    public static final int ic_circle_image_placeholder = 2131231273;
    public static final int ic_circle_list_business_ = 2131231274;
    public static final int ic_circle_listing_kyc = 2131231275;
    public static final int ic_circle_logout = 2131231276;
    public static final int ic_circle_next = 2131231277;
    public static final int ic_circle_number = 2131231278;
    public static final int ic_circle_onboard_business_ = 2131231279;
    public static final int ic_circle_one = 2131231280;
    public static final int ic_circle_orange_exclamation_mark = 2131231281;
    public static final int ic_circle_renew = 2131231282;
    public static final int ic_circle_right_arrow = 2131231283;
    public static final int ic_circle_star = 2131231284;
    public static final int ic_circle_subscription_required = 2131231285;
    public static final int ic_circle_three = 2131231286;
    public static final int ic_circle_tick = 2131231287;
    public static final int ic_circle_two = 2131231288;
    public static final int ic_circle_under_process = 2131231289;
    public static final int ic_clear_black_24 = 2131231290;
    public static final int ic_clock_black_24dp = 2131231291;
    public static final int ic_close = 2131231292;
    public static final int ic_close_black = 2131231293;
    public static final int ic_close_red = 2131231294;
    public static final int ic_commodity_qc = 2131231295;
    public static final int ic_commodity_trading = 2131231296;
    public static final int ic_confirm_submission = 2131231297;
    public static final int ic_contrast_bg = 2131231298;
    public static final int ic_credit_card = 2131231299;
    public static final int ic_cross_white = 2131231300;
    public static final int ic_delete = 2131231301;
    public static final int ic_delete_bank = 2131231302;
    public static final int ic_done2 = 2131231303;
    /**
     * Skips 2131231304, between `ic_done2` at 2131231303 and this field at 2131231305.
     */
    public static final int ic_dropdown = 2131231305;
    /**
     * Skips 2131231306, so `ic_dropdown` (2131231305) and `ic_ellipse` (2131231307) are two apart.
     */
    public static final int ic_ellipse = 2131231307;
    public static final int ic_ellipse_result_status = 2131231308;
    public static final int ic_email_verified = 2131231309;
    public static final int ic_exclamation_mark_ = 2131231310;
    public static final int ic_faq = 2131231311;
    public static final int ic_fast_forward = 2131231312;
    public static final int ic_fast_forward_blue = 2131231313;
    public static final int ic_feedback = 2131231314;
    /**
     * Skips 2131231315, between `ic_feedback` at 2131231314 and this field at 2131231316.
     */
    public static final int ic_filter = 2131231316;
    /**
     * `ic_filter` and `ic_filter_` are two distinct fields with adjacent values, 2131231316 and
     * 2131231317. They differ only by the trailing underscore, so a mistyped reference still
     * compiles and yields the neighbour's value.
     */
    public static final int ic_filter_ = 2131231317;
    public static final int ic_filter_blue = 2131231318;
    public static final int ic_flip_24 = 2131231319;
    public static final int ic_gallary_mytrade = 2131231320;
    public static final int ic_gallery_new = 2131231321;
    public static final int ic_green_round_tick = 2131231322;
    public static final int ic_green_tick = 2131231323;
    public static final int ic_ham_menu = 2131231324;
    public static final int ic_hand_shake = 2131231325;
    public static final int ic_home_trade = 2131231326;
    public static final int ic_icon_background_blue = 2131231327;
    public static final int ic_icon_background_green = 2131231328;
    public static final int ic_icon_background_white = 2131231329;
    public static final int ic_icon_location = 2131231330;
    public static final int ic_icon_otp = 2131231331;
    public static final int ic_icon_round_tick = 2131231332;
    public static final int ic_icon_semi_circle = 2131231333;
    public static final int ic_image_add = 2131231334;
    public static final int ic_india = 2131231335;
    public static final int ic_item_select = 2131231336;
    public static final int ic_keyboard_black_24dp = 2131231337;
    public static final int ic_language = 2131231338;
    public static final int ic_languages = 2131231339;
    public static final int ic_launcher_background = 2131231340;
    public static final int ic_launcher_foreground = 2131231341;
    public static final int ic_letter_e = 2131231342;
    public static final int ic_letter_h = 2131231343;
    public static final int ic_listing_brochure_download = 2131231344;
    public static final int ic_listing_item_rating = 2131231345;
    public static final int ic_location = 2131231346;
    public static final int ic_location_add = 2131231347;
    public static final int ic_location_grey = 2131231348;
    public static final int ic_location_marker = 2131231349;
    public static final int ic_location_warning = 2131231350;
    public static final int ic_logout = 2131231351;
    public static final int ic_m3_chip_check = 2131231352;
    public static final int ic_m3_chip_checked_circle = 2131231353;
    public static final int ic_m3_chip_close = 2131231354;
    public static final int ic_marker = 2131231355;
    public static final int ic_market_location = 2131231356;
    public static final int ic_marketplace = 2131231357;
    public static final int ic_menu_baseline_business = 2131231358;
    public static final int ic_menu_camera = 2131231359;
    /**
     * Skips 2131231360, between `ic_menu_camera` at 2131231359 and this field at 2131231361.
     */
    public static final int ic_menu_gallery = 2131231361;
    public static final int ic_menu_home = 2131231362;
    public static final int ic_menu_plans = 2131231363;
    public static final int ic_menu_settings = 2131231364;
    public static final int ic_menu_slideshow = 2131231365;
    public static final int ic_menu_vert = 2131231366;
    public static final int ic_mtrl_checked_circle = 2131231367;
    public static final int ic_mtrl_chip_checked_black = 2131231368;
    public static final int ic_mtrl_chip_checked_circle = 2131231369;
    public static final int ic_mtrl_chip_close_circle = 2131231370;
    public static final int ic_my_bank_accounts = 2131231371;
    public static final int ic_my_businesses = 2131231372;
    public static final int ic_my_location = 2131231373;
    public static final int ic_my_subscriptions = 2131231374;
    public static final int ic_not_verified = 2131231375;
    public static final int ic_notification = 2131231376;
    public static final int ic_notification_white = 2131231377;
    public static final int ic_otp = 2131231378;
    public static final int ic_outline_email = 2131231379;
    public static final int ic_outline_shopping_cart = 2131231380;
    public static final int ic_pdf_dummy = 2131231381;
    public static final int ic_pdf_red = 2131231382;
    public static final int ic_person = 2131231383;
    public static final int ic_person_outline = 2131231384;
    public static final int ic_phone_android = 2131231385;
    public static final int ic_placeholder = 2131231386;
    public static final int ic_placeholder_member_profile = 2131231387;
    public static final int ic_plus_planner = 2131231388;
    public static final int ic_prepare_sample = 2131231389;
    public static final int ic_print_black_24dp = 2131231390;
    public static final int ic_privacy = 2131231391;
    public static final int ic_profile = 2131231392;
    public static final int ic_profile_circle = 2131231393;
    public static final int ic_profile_info = 2131231394;
    public static final int ic_qc_home = 2131231395;
    public static final int ic_qc_inspection = 2131231396;
    public static final int ic_qc_reports = 2131231397;
    public static final int ic_qc_reports_home = 2131231398;
    public static final int ic_qc_standard = 2131231399;
    public static final int ic_qc_upload = 2131231400;
    public static final int ic_radio_button_checked = 2131231401;
    public static final int ic_radio_button_unchecked = 2131231402;
    public static final int ic_rating_badge = 2131231403;
    /**
     * Five values are skipped: 2131231404 through 2131231408 lie between `ic_rating_badge` at
     * 2131231403 and this field at 2131231409.
     */
    public static final int ic_referral_code = 2131231409;
    public static final int ic_reject_member = 2131231410;
    public static final int ic_rejection = 2131231411;
    public static final int ic_retry = 2131231412;
    /**
     * Skips 2131231413, between `ic_retry` at 2131231412 and this field at 2131231414.
     */
    public static final int ic_rotate_left_24 = 2131231414;
    public static final int ic_rotate_right_24 = 2131231415;
    /**
     * Skips 2131231416, after `ic_rotate_right_24` at 2131231415.
     */
    public static final int ic_screen_cancel = 2131231417;
    public static final int ic_search = 2131231418;
    public static final int ic_search_black_24 = 2131231419;
    public static final int ic_search_icon_blue = 2131231420;
    public static final int ic_seekbar_thumb = 2131231421;
    public static final int ic_shuffle_sample = 2131231422;
    public static final int ic_star_icon = 2131231423;
    public static final int ic_subscription_required_ = 2131231424;
    public static final int ic_subscriptions = 2131231425;
    public static final int ic_subscriptions_white = 2131231426;
    public static final int ic_succes = 2131231427;
    public static final int ic_support = 2131231428;
    /**
     * Two values, 2131231429 and 2131231430, are skipped between `ic_support` at 2131231428 and
     * this field at 2131231431.
     */
    public static final int ic_theme = 2131231431;
    public static final int ic_theme_night = 2131231432;
    public static final int ic_tick_circle = 2131231433;
    public static final int ic_tick_green = 2131231434;
    public static final int ic_tick_mark = 2131231435;
    public static final int ic_trade_request = 2131231436;
    public static final int ic_trade_request_success = 2131231437;
    public static final int ic_trade_support = 2131231438;
    public static final int ic_trading_emd_wallet = 2131231439;
    public static final int ic_trading_emd_wallet_selected = 2131231440;
    public static final int ic_trading_home = 2131231441;
    public static final int ic_trading_home_selected = 2131231442;
    public static final int ic_trading_my_activity = 2131231443;
    public static final int ic_trading_my_activity_selected = 2131231444;
    public static final int ic_trading_myactivity = 2131231445;
    public static final int ic_trading_mytrades = 2131231446;
    public static final int ic_trading_mytrades_selected = 2131231447;
    public static final int ic_trash = 2131231448;
    /**
     * Skips 2131231449, between `ic_trash` at 2131231448 and this field at 2131231450.
     */
    public static final int ic_upload = 2131231450;
    public static final int ic_upload_file = 2131231451;
    /**
     * Skips 2131231452, between `ic_upload_file` at 2131231451 and this field at 2131231453.
     */
    public static final int ic_user = 2131231453;
    public static final int ic_user_exists = 2131231454;
    public static final int ic_user_profile = 2131231455;
    public static final int ic_vector = 2131231456;
    /**
     * Skips 2131231457, between `ic_vector` at 2131231456 and this field at 2131231458.
     */
    public static final int ic_wait = 2131231458;
    public static final int ic_wallet = 2131231459;
    public static final int ic_wallet_payment_confirm = 2131231460;
    public static final int ic_whatsapp = 2131231461;
    public static final int ic_withdraw_money = 2131231462;
    public static final int icon_abort = 2131231463;
    public static final int icon_actionbar_backbutton = 2131231464;
    public static final int icon_actionbar_backbutton_responsive = 2131231465;
    /**
     * Skips 2131231466, after `icon_actionbar_backbutton_responsive` at 2131231465.
     */
    public static final int icon_bulletin_board = 2131231467;
    public static final int icon_business_dialog = 2131231468;
    public static final int icon_buy_leads = 2131231469;
    public static final int icon_calendar_ = 2131231470;
    public static final int icon_camera_gallary = 2131231471;
    public static final int icon_camera_photo = 2131231472;
    /**
     * Skips 2131231473, between `icon_camera_photo` at 2131231472 and this field at 2131231474.
     */
    public static final int icon_coupon = 2131231474;
    public static final int icon_delete_big = 2131231475;
    public static final int icon_delete_small = 2131231476;
    public static final int icon_done = 2131231477;
    public static final int icon_enquiries = 2131231478;
    public static final int icon_exclamation_mark = 2131231479;
    public static final int icon_gear_ = 2131231480;
    public static final int icon_home = 2131231481;
    public static final int icon_image_listing_details = 2131231482;
    public static final int icon_kyc = 2131231483;
    public static final int icon_launchpad_home = 2131231484;
    public static final int icon_list_business = 2131231485;
    public static final int icon_listing_btn_best_price_quote = 2131231486;
    public static final int icon_listing_seller = 2131231487;
    public static final int icon_listing_seller_location = 2131231488;
    public static final int icon_location_permission = 2131231489;
    public static final int icon_messages = 2131231490;
    public static final int icon_my_cart = 2131231491;
    /**
     * Skips 2131231492, between `icon_my_cart` at 2131231491 and this field at 2131231493.
     */
    public static final int icon_my_listing_edit = 2131231493;
    public static final int icon_my_orders = 2131231494;
    public static final int icon_my_qc_standards = 2131231495;
    public static final int icon_my_quotes = 2131231496;
    public static final int icon_my_rfq = 2131231497;
    public static final int icon_notification_bell = 2131231498;
    /**
     * Like the filter pair above, `icon_notification_delete` (2131231499) and
     * `icon_notification_delete_` (2131231500) are separate constants one apart. Only the trailing
     * underscore tells them apart.
     */
    public static final int icon_notification_delete = 2131231499;
    public static final int icon_notification_delete_ = 2131231500;
    public static final int icon_onboard_business = 2131231501;
    public static final int icon_orders = 2131231502;
    public static final int icon_pdf_medium_ = 2131231503;
    public static final int icon_profile = 2131231504;
    public static final int icon_referral_code = 2131231505;
    public static final int icon_renew_ = 2131231506;
    public static final int icon_reports = 2131231507;
    public static final int icon_review_filter = 2131231508;
    public static final int icon_review_profile = 2131231509;
    /**
     * Skips 2131231510, between `icon_review_profile` at 2131231509 and this field at 2131231511.
     */
    public static final int icon_subscription = 2131231511;
    public static final int icon_switch = 2131231512;
    public static final int icon_transaction = 2131231513;
    public static final int icon_upload = 2131231514;
    public static final int icon_user = 2131231515;
    public static final int icon_video_camera = 2131231516;
    public static final int icon_video_file = 2131231517;
    public static final int icon_video_play = 2131231518;
    public static final int icon_video_play_medium = 2131231519;
    public static final int icon_web_link_medium = 2131231520;
    public static final int icon_whatsapp = 2131231521;
    public static final int image_business_placeholder = 2131231522;
    public static final int image_dot_line = 2131231523;
    public static final int image_empty_buylead = 2131231524;
    public static final int image_empty_catalogue = 2131231525;
    public static final int image_empty_listing = 2131231526;
    public static final int image_error_placeholder = 2131231527;
    public static final int image_placeholder = 2131231528;
    public static final int imagepicker_ic_back = 2131231529;
    public static final int imagepicker_ic_camera = 2131231530;
    public static final int imagepicker_ic_selected = 2131231531;
    public static final int imagepicker_image_error = 2131231532;
    public static final int imagepicker_image_placeholder = 2131231533;
    public static final int imagepicker_indicator_bg = 2131231534;
    /**
     * Skips 2131231535, after `imagepicker_indicator_bg` at 2131231534.
     */
    public static final int img_actived_plan_placeholder = 2131231536;
    public static final int img_done_2 = 2131231537;
    public static final int img_empty_cart = 2131231538;
    public static final int img_no_data = 2131231539;
    public static final int img_no_network = 2131231540;
    public static final int img_qc_home_one = 2131231541;
    public static final int img_qc_home_three = 2131231542;
    public static final int img_qc_home_two = 2131231543;
    public static final int img_something_went_wrong_ = 2131231544;
    public static final int indeterminate_static = 2131231545;
    /**
     * `intro1`, `intro2` and `intro3` hold 2131231546, 2131231547 and 2131231548, so here `intro1
     * + 1 == intro2` and `intro1 + 2 == intro3`. That holds only because the three values happen
     * to be consecutive. The breaks elsewhere in the class show it is not a rule, so a loop that
     * indexes from `intro1` is correct only while these three values stay adjacent.
     */
    public static final int intro1 = 2131231546;
    public static final int intro2 = 2131231547;
    public static final int intro3 = 2131231548;
    /**
     * Four values are skipped: `intro3` ends at 2131231548, and 2131231549 through 2131231552 come
     * before this field's 2131231553.
     */
    public static final int language_eng = 2131231553;
    public static final int language_hindi = 2131231554;
    /**
     * Four more values, 2131231555 through 2131231558, are skipped between `language_hindi` at
     * 2131231554 and this field at 2131231559.
     */
    public static final int m3_avd_hide_password = 2131231559;
    public static final int m3_avd_show_password = 2131231560;
    public static final int m3_bottom_sheet_drag_handle = 2131231561;
    public static final int m3_password_eye = 2131231562;
    public static final int m3_popupmenu_background_overlay = 2131231563;
    public static final int m3_radiobutton_ripple = 2131231564;
    public static final int m3_selection_control_ripple = 2131231565;
    public static final int m3_tabs_background = 2131231566;
    public static final int m3_tabs_line_indicator = 2131231567;
    public static final int m3_tabs_rounded_line_indicator = 2131231568;
    public static final int m3_tabs_transparent_background = 2131231569;
    public static final int mail_icon = 2131231570;
    public static final int marker = 2131231571;
    public static final int marketplace = 2131231572;
    /**
     * Value order again differs from name order: this field at 2131231573 comes before
     * `marketplace_selloffer` at 2131231574. Any code that relies on sorted names has to sort them
     * itself.
     */
    public static final int marketplace_torneto = 2131231573;
    public static final int marketplace_selloffer = 2131231574;
    public static final int material_cursor_drawable = 2131231575;
    public static final int material_ic_calendar_black_24dp = 2131231576;
    public static final int material_ic_clear_black_24dp = 2131231577;
    public static final int material_ic_edit_black_24dp = 2131231578;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231579;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231580;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231581;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231582;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231583;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231584;
    public static final int mobile_icon = 2131231585;
    public static final int mtrl_bottomsheet_drag_handle = 2131231586;
    public static final int mtrl_checkbox_button = 2131231587;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231588;
    public static final int mtrl_checkbox_button_icon = 2131231589;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231590;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231591;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231592;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231593;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231594;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231595;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231596;
    public static final int mtrl_dialog_background = 2131231597;
    public static final int mtrl_dropdown_arrow = 2131231598;
    public static final int mtrl_ic_arrow_drop_down = 2131231599;
    public static final int mtrl_ic_arrow_drop_up = 2131231600;
    public static final int mtrl_ic_cancel = 2131231601;
    public static final int mtrl_ic_check_mark = 2131231602;
    public static final int mtrl_ic_checkbox_checked = 2131231603;
    public static final int mtrl_ic_checkbox_unchecked = 2131231604;
    public static final int mtrl_ic_error = 2131231605;
    public static final int mtrl_ic_indeterminate = 2131231606;
    public static final int mtrl_navigation_bar_item_background = 2131231607;
    public static final int mtrl_popupmenu_background = 2131231608;
    public static final int mtrl_popupmenu_background_overlay = 2131231609;
    public static final int mtrl_switch_thumb = 2131231610;
    public static final int mtrl_switch_thumb_checked = 2131231611;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231612;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231613;
    public static final int mtrl_switch_thumb_pressed = 2131231614;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231615;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231616;
    public static final int mtrl_switch_thumb_unchecked = 2131231617;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231618;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231619;
    public static final int mtrl_switch_track = 2131231620;
    public static final int mtrl_switch_track_decoration = 2131231621;
    public static final int mtrl_tabs_default_indicator = 2131231622;
    /**
     * Same pattern as the `marketplace_` pair: `my_torneto` at 2131231623 precedes `my_sell_offer`
     * at 2131231624 by value.
     */
    public static final int my_torneto = 2131231623;
    public static final int my_sell_offer = 2131231624;
    public static final int nav_background_curved = 2131231625;
    public static final int nav_icon_my_listing = 2131231626;
    public static final int navigation_empty_icon = 2131231627;
    /**
     * Skips 2131231628, between `navigation_empty_icon` at 2131231627 and this field at
     * 2131231629.
     */
    public static final int notification_action_background = 2131231629;
    public static final int notification_bg = 2131231630;
    public static final int notification_bg_low = 2131231631;
    public static final int notification_bg_low_normal = 2131231632;
    public static final int notification_bg_low_pressed = 2131231633;
    public static final int notification_bg_normal = 2131231634;
    public static final int notification_bg_normal_pressed = 2131231635;
    public static final int notification_icon_background = 2131231636;
    public static final int notification_oversize_large_icon_bg = 2131231637;
    public static final int notification_template_icon_bg = 2131231638;
    public static final int notification_template_icon_low_bg = 2131231639;
    public static final int notification_tile_bg = 2131231640;
    public static final int notify_panel_notification_icon_bg = 2131231641;
    /**
     * Skips 2131231642, between `notify_panel_notification_icon_bg` at 2131231641 and this field
     * at 2131231643.
     */
    public static final int pic_remove = 2131231643;
    public static final int places_autocomplete_toolbar_shadow = 2131231644;
    public static final int places_powered_by_google_dark = 2131231645;
    public static final int places_powered_by_google_light = 2131231646;
    public static final int profile = 2131231647;
    /**
     * Two values, 2131231648 and 2131231649, are skipped between `profile` at 2131231647 and this
     * field at 2131231650.
     */
    public static final int quantum_ic_arrow_back_grey600_24 = 2131231650;
    public static final int quantum_ic_clear_grey600_24 = 2131231651;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231652;
    public static final int quantum_ic_search_grey600_24 = 2131231653;
    public static final int rating_review = 2131231654;
    public static final int rectange_35 = 2131231655;
    public static final int rectangle_1 = 2131231656;
    public static final int rectangle_2 = 2131231657;
    public static final int rectangle_3 = 2131231658;
    public static final int rectangle_5 = 2131231659;
    public static final int rectangle_6 = 2131231660;
    public static final int report_image = 2131231661;
    public static final int roundcorner_bg = 2131231662;
    public static final int rounded_corner_white = 2131231663;
    public static final int roundedcorner = 2131231664;
    public static final int rzp_border = 2131231665;
    public static final int rzp_border_bottom = 2131231666;
    public static final int rzp_green_button = 2131231667;
    public static final int rzp_loader_circle = 2131231668;
    public static final int rzp_logo = 2131231669;
    public static final int rzp_name_logo = 2131231670;
    public static final int rzp_poweredby = 2131231671;
    public static final int rzp_secured_by_bg = 2131231672;
    public static final int rzp_white_border_black_bg = 2131231673;
    /**
     * Skips 2131231674, between `rzp_white_border_black_bg` at 2131231673 and this field at
     * 2131231675.
     */
    public static final int scrim = 2131231675;
    /**
     * Skips 2131231676, so `scrim` (2131231675) and `selected_button` (2131231677) are two apart.
     */
    public static final int selected_button = 2131231677;
    /**
     * Two values, 2131231678 and 2131231679, are skipped between `selected_button` at 2131231677
     * and this field at 2131231680.
     */
    public static final int shape_dropdown_container = 2131231680;
    public static final int shape_edittext_bg = 2131231681;
    public static final int side_nav_bar = 2131231682;
    public static final int slcm_login_logo = 2131231683;
    public static final int slcm_logo_ = 2131231684;
    /**
     * Skips 2131231685, between `slcm_logo_` at 2131231684 and this field at 2131231686.
     */
    public static final int spinner_background = 2131231686;
    /**
     * Skips 2131231687, between `spinner_background` at 2131231686 and this field at 2131231688.
     */
    public static final int splash_icon = 2131231688;
    /**
     * Two values, 2131231689 and 2131231690, are skipped between `splash_icon` at 2131231688 and
     * this field at 2131231691.
     */
    public static final int square_image__business_placeholder = 2131231691;
    public static final int square_image_background = 2131231692;
    public static final int square_image_error_placeholder = 2131231693;
    public static final int square_image_placeholder = 2131231694;
    public static final int sub_plan_card_bg = 2131231695;
    public static final int sub_plan_stroke_bg = 2131231696;
    public static final int tab_background_curved = 2131231697;
    /**
     * Three values, 2131231698 through 2131231700, are skipped between `tab_background_curved` at
     * 2131231697 and this field at 2131231701.
     */
    public static final int test_level_drawable = 2131231701;
    public static final int tooltip_frame_dark = 2131231702;
    public static final int tooltip_frame_light = 2131231703;
    public static final int top_cornered_bg = 2131231704;
    /**
     * Skips 2131231705, between `top_cornered_bg` at 2131231704 and this field at 2131231706.
     */
    public static final int un_selected_button = 2131231706;
    public static final int vertical_dot_line = 2131231707;
    public static final int vertical_gradient = 2131231708;
    /**
     * Skips 2131231709, the last break in the class, between `vertical_gradient` at 2131231708 and
     * this field at 2131231710.
     */
    public static final int wheet = 2131231710;
    /**
     * Highest value in the class. It stays below `Integer.MAX_VALUE` (2147483647) by 16251772, so
     * every field fits in a signed int and is positive. A check such as `id > 0` or `id != 0` is
     * true for each of the 700 fields, and no field holds 0.
     */
    public static final int wheet_bg = 2131231711;
}
