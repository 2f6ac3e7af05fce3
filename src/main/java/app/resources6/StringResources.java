/*
 * Holds a flat table of named int constants, with no methods and no instance state, and every
 * value is fixed when the class loads and never changes. Most fields get their value inline, so
 * they are compile-time constants that javac copies into each class that reads them. The rest are
 * blank finals that take their values from the static block at the end of the class. Reading one
 * of those goes through the field at run time and first triggers this class's initialization. Each
 * static-block value fills the single slot between the values of its declared neighbours.
 */
package app.resources6;

/**
 * Declared abstract with no constructor written, so `new StringResources()` will not compile.
 * Every member is a static final int, so code reaches the values through the class name and never
 * needs an instance.
 */
public abstract class StringResources {
  /**
   * An inline int literal makes KB a constant variable, so javac folds 2132017152 into every class
   * that reads StringResources.KB. Changing the number here has no effect on already compiled
   * callers until they are rebuilt. Reading KB from another class does not by itself run this
   * class's static initializer.
   */
  public static final int KB = 2132017152;

  public static final int PAN_number = 2132017153;

  public static final int _09_06_2022_09_40_pm = 2132017154;

  public static final int _0_00 = 2132017155;

  public static final int _0_00d = 2132017156;

  public static final int _1000 = 2132017157;

  public static final int _1000_qtl = 2132017158;

  public static final int _1000h = 2132017159;

  public static final int _100_000_00 = 2132017160;

  public static final int _100_bottle = 2132017161;

  public static final int _100_kg = 2132017162;

  public static final int _10_15 = 2132017163;

  public static final int _10_16 = 2132017164;

  public static final int _10_days = 2132017165;

  public static final int _11088 = 2132017166;

  public static final int _11088_11088 = 2132017167;

  public static final int _11088_11088_11088 = 2132017168;

  public static final int _11088_11088_11088_11088 = 2132017169;

  public static final int _11088_11088_11088_11088_11088 = 2132017170;

  public static final int _11088_11088_11088_11088_11088_amp_up = 2132017171;

  public static final int _11088_11088_11088_11088_amp_up = 2132017172;

  public static final int _11088_11088_11088_amp_up = 2132017173;

  public static final int _11088_11088_amp_up = 2132017174;

  public static final int _11088_amp_up = 2132017175;

  public static final int _1234234535345345 = 2132017176;

  public static final int _123456789 = 2132017177;

  public static final int _1234_5678_9101_2022 = 2132017178;

  public static final int _150_000_00 = 2132017179;

  public static final int _15_00_000 = 2132017180;

  /**
   * Holds 2132017181, and the next field holds 2132017183, while no field in this class holds
   * 2132017182. Code must not compute one constant by adding an offset to another; it must name
   * the field it wants.
   */
  public static final int _1_2 = 2132017181;

  public static final int _1_star = 2132017183;

  public static final int _2000 = 2132017184;

  public static final int _200_qtl = 2132017185;

  public static final int _200_sq_ft = 2132017186;

  public static final int _20_07_2022_03_15_pm = 2132017187;

  public static final int _20_07_2022_08_10_pm = 2132017188;

  public static final int _240_enquiries = 2132017189;

  public static final int _243_75 = 2132017190;

  public static final int _2500_sq_ft = 2132017191;

  public static final int _2600_qtl = 2132017192;

  public static final int _2_2 = 2132017193;

  public static final int _2_lots = 2132017194;

  public static final int _2_lots_pending = 2132017195;

  public static final int _2_star = 2132017197;

  public static final int _300_qtl = 2132017198;

  public static final int _3213211 = 2132017199;

  public static final int _3_8 = 2132017200;

  public static final int _3_star = 2132017202;

  public static final int _400_qtl = 2132017203;

  public static final int _40_bottle = 2132017204;

  public static final int _43_88 = 2132017205;

  public static final int _4_87_500_00 = 2132017206;

  public static final int _4_star = 2132017207;

  public static final int _500 = 2132017208;

  public static final int _5615_ratings = 2132017209;

  public static final int _5_000_00 = 2132017210;

  public static final int _5_star = 2132017211;

  public static final int _650_sq_ft = 2132017212;

  public static final int a11_s_19_n = 2132017213;

  public static final int a11_s_19_napatt_heritage_building_mg_road_nbadera_madhya_pradesh_235433 = 2132017214;

  public static final int a_to_z = 2132017215;

  public static final int aadhaar_not_linked = 2132017216;

  public static final int aadhaar_verification_dialog_message = 2132017217;

  public static final int abc_action_bar_home_description = 2132017218;

  public static final int abc_action_bar_up_description = 2132017219;

  public static final int abc_action_menu_overflow_description = 2132017220;

  public static final int abc_action_mode_done = 2132017221;

  public static final int abc_activity_chooser_view_see_all = 2132017222;

  public static final int abc_activitychooserview_choose_application = 2132017223;

  public static final int abc_capital_off = 2132017224;

  public static final int abc_capital_on = 2132017225;

  public static final int abc_menu_alt_shortcut_label = 2132017226;

  public static final int abc_menu_ctrl_shortcut_label = 2132017227;

  public static final int abc_menu_delete_shortcut_label = 2132017228;

  public static final int abc_menu_enter_shortcut_label = 2132017229;

  public static final int abc_menu_function_shortcut_label = 2132017230;

  public static final int abc_menu_meta_shortcut_label = 2132017231;

  public static final int abc_menu_shift_shortcut_label = 2132017232;

  public static final int abc_menu_space_shortcut_label = 2132017233;

  public static final int abc_menu_sym_shortcut_label = 2132017234;

  public static final int abc_prepend_shortcut_label = 2132017235;

  public static final int abc_search_hint = 2132017236;

  public static final int abc_searchview_description_clear = 2132017237;

  public static final int abc_searchview_description_query = 2132017238;

  public static final int abc_searchview_description_search = 2132017239;

  public static final int abc_searchview_description_submit = 2132017240;

  public static final int abc_searchview_description_voice = 2132017241;

  public static final int abc_shareactionprovider_share_with = 2132017242;

  public static final int abc_shareactionprovider_share_with_application = 2132017243;

  public static final int abc_toolbar_collapse_description = 2132017244;

  public static final int about_the_seller = 2132017245;

  public static final int accept = 2132017246;

  public static final int accept_as_it_is = 2132017247;

  public static final int accept_confirmation = 2132017248;

  /**
   * Blank final with no value at the declaration; the static block assigns it 2132017249, between
   * accept_confirmation (2132017248) and acceptance_range (2132017250). It is not a constant
   * variable, so unlike its inline neighbours it cannot be used as a switch case label or an
   * annotation element value.
   */
  public static final int accept_terms_and_conditions;

  public static final int acceptance_range = 2132017250;

  public static final int acceptance_range_ = 2132017251;

  public static final int accepted = 2132017252;

  public static final int account_activated_msg = 2132017253;

  public static final int account_added = 2132017254;

  public static final int account_added_message = 2132017255;

  public static final int account_deactivated_msg = 2132017256;

  public static final int account_deleted_by_admin = 2132017257;

  public static final int account_holder_s_name = 2132017258;

  public static final int account_name = 2132017259;

  public static final int account_number = 2132017260;

  public static final int account_number_min_lenght = 2132017261;

  public static final int account_number_not_matching = 2132017262;

  public static final int action_delete_standard = 2132017263;

  public static final int action_edit_standard = 2132017264;

  public static final int action_reject_rfq = 2132017265;

  public static final int action_settings = 2132017266;

  public static final int activate_Unit = 2132017267;

  public static final int activate_account_ = 2132017268;

  public static final int activate_account_msg = 2132017269;

  /**
   * Assigned 2132017270 in the static block, one above activate_account_msg (2132017269) and one
   * below activated_ (2132017271). Reading this field from another class triggers this class's
   * initialization first, so the static block has always run before the value is seen.
   */
  public static final int activate_your_business;

  public static final int activated_ = 2132017271;

  public static final int active = 2132017272;

  /**
   * Gets 2132017273 from the static block, between active (2132017272) and active_subscription
   * (2132017274). Callers load it through a field access at run time rather than a folded literal,
   * so a new value here reaches them once only this class is recompiled.
   */
  public static final int active_rfq;

  public static final int active_subscription = 2132017274;

  public static final int activity_login = 2132017275;

  public static final int add = 2132017276;

  public static final int add_bank_account = 2132017277;

  public static final int add_bank_account_profile = 2132017278;

  public static final int add_business = 2132017279;

  public static final int add_business_address = 2132017280;

  public static final int add_business_unit_detail = 2132017281;

  public static final int add_client_details = 2132017282;

  public static final int add_commodity_details = 2132017283;

  public static final int add_favorite = 2132017284;

  public static final int add_image = 2132017285;

  public static final int add_location = 2132017286;

  public static final int add_manual_qc_results = 2132017287;

  public static final int add_money = 2132017288;

  public static final int add_new_addresses = 2132017289;

  public static final int add_new_business_unit = 2132017290;

  public static final int add_new_qc_standard = 2132017291;

  public static final int add_parameter = 2132017292;

  public static final int add_photo = 2132017293;

  public static final int add_profile_details = 2132017294;

  public static final int add_sample_name = 2132017296;

  public static final int add_shipment = 2132017297;

  public static final int add_specification = 2132017298;

  public static final int add_standard = 2132017299;

  public static final int add_to_cart = 2132017300;

  public static final int add_your_gst_in = 2132017301;

  public static final int additional_details = 2132017302;

  public static final int additional_note = 2132017303;

  public static final int address = 2132017304;

  public static final int address_is_required = 2132017305;

  public static final int address_label = 2132017306;

  public static final int address_label_required = 2132017307;

  public static final int address_line_1 = 2132017308;

  public static final int address_line_2 = 2132017309;

  public static final int address_required = 2132017310;

  public static final int advance_payments = 2132017311;

  public static final int agri_business_doctor = 2132017312;

  public static final int alert = 2132017314;

  public static final int all = 2132017315;

  public static final int all_prices = 2132017316;

  public static final int all_standards = 2132017317;

  public static final int already_exist = 2132017318;

  public static final int alternate_mobile_number = 2132017319;

  public static final int amount = 2132017320;

  public static final int amount_paid = 2132017321;

  public static final int amount_should_be_less_than_or_equal_to = 2132017322;

  public static final int amount_should_be_less_than_wallent_amount = 2132017323;

  public static final int amount_to_pay = 2132017324;

  public static final int androidx_startup = 2132017325;

  public static final int app_name = 2132017326;

  public static final int app_ver_1_0_0 = 2132017327;

  /**
   * Its static-block value 2132017328 sits between app_ver_1_0_0 (2132017327) and
   * appbar_scrolling_view_behavior (2132017329). app_version and app_ver_1_0_0 are separate fields
   * with separate values, so one cannot stand in for the other.
   */
  public static final int app_version;

  public static final int appbar_scrolling_view_behavior = 2132017329;

  public static final int apply = 2132017330;

  public static final int apply_filter = 2132017331;

  public static final int apply_filters = 2132017332;

  public static final int approve_invite = 2132017333;

  public static final int approve_invite_ = 2132017334;

  public static final int approve_invite_msg = 2132017335;

  public static final int approved = 2132017336;

  public static final int apr_13_10_58_am = 2132017337;

  public static final int are_you_sure = 2132017338;

  public static final int are_you_sure_you_want_apply_discount_coupon = 2132017342;

  public static final int are_you_sure_you_want_remove_discount_coupon = 2132017343;

  /**
   * Receives 2132017344 in the static block, between are_you_sure_you_want_remove_discount_coupon
   * (2132017343) and are_you_sure_you_want_to_cancel_the_rfq (2132017345). The quote and rfq
   * variants are distinct ints, so a caller must pick the one it means.
   */
  public static final int are_you_sure_you_want_to_cancel_the_quote;

  public static final int are_you_sure_you_want_to_cancel_the_rfq = 2132017345;

  public static final int are_you_sure_you_want_to_cancel_this_buy_bid = 2132017346;

  public static final int are_you_sure_you_want_to_delete = 2132017347;

  public static final int are_you_sure_you_want_to_modify_this_buy_bid = 2132017348;

  public static final int are_you_sure_you_want_to_proceed = 2132017349;

  /**
   * Set to 2132017350 by the static block, between are_you_sure_you_want_to_proceed (2132017349)
   * and are_you_sure_you_want_to_reject_the_rfq (2132017351). As a blank final it cannot be a case
   * label, whereas both of those inline neighbours can.
   */
  public static final int are_you_sure_you_want_to_reject;

  public static final int are_you_sure_you_want_to_reject_the_rfq = 2132017351;

  /**
   * The static block assigns 2132017352, between are_you_sure_you_want_to_reject_the_rfq
   * (2132017351) and areyousureyouwanttodeactivate (2132017353). The name is kept exactly as
   * declared because callers bind to it.
   */
  public static final int are_you_sure_you_want_to_replace_this;

  public static final int areyousureyouwanttodeactivate = 2132017353;

  public static final int areyousureyouwanttodeactivateBusiness = 2132017354;

  public static final int aries_pre_fab_private_limited = 2132017355;

  public static final int attachment = 2132017356;

  public static final int author_name = 2132017357;

  public static final int available_qty = 2132017358;

  public static final int awaiting_response = 2132017359;

  public static final int ayp_custom_action_left = 2132017360;

  public static final int ayp_custom_action_right = 2132017361;

  public static final int ayp_full_screen_button = 2132017362;

  public static final int ayp_live = 2132017363;

  public static final int ayp_null_time = 2132017364;

  public static final int ayp_open_video_in_youtube = 2132017365;

  public static final int ayp_play_button = 2132017366;

  public static final int back_office_is_verifying = 2132017367;

  public static final int back_office_msg1 = 2132017368;

  public static final int back_office_sell_offer = 2132017369;

  public static final int back_office_verify = 2132017370;

  public static final int backoffice_msg = 2132017371;

  public static final int backoffice_verify_msg = 2132017372;

  public static final int badera = 2132017373;

  public static final int bank = 2132017374;

  public static final int bank_account = 2132017375;

  public static final int bank_account_added = 2132017376;

  public static final int bank_account_details = 2132017377;

  public static final int bank_account_label = 2132017378;

  public static final int bank_account_selected = 2132017379;

  public static final int bank_account_verified_successfully = 2132017380;

  public static final int bank_accounts = 2132017381;

  public static final int bank_accounts_update = 2132017382;

  public static final int bank_address = 2132017383;

  public static final int bank_address_hint = 2132017384;

  public static final int bank_details_hint = 2132017385;

  public static final int bank_empty_view_msg = 2132017386;

  public static final int bank_name = 2132017387;

  public static final int bank_transactions = 2132017388;

  public static final int base_value = 2132017389;

  public static final int base_value_must_be_less_than_rejection_value = 2132017390;

  public static final int base_value_required = 2132017391;

  public static final int base_values_should_not_be_equal_to_or_greater_than_100 = 2132017392;

  public static final int bid = 2132017393;

  public static final int bid_details = 2132017394;

  public static final int bid_matching = 2132017395;

  public static final int bid_offer_creation = 2132017396;

  public static final int bid_quantity_cannot_be_greater_than_offer_quantity = 2132017397;

  public static final int bid_quantity_cannot_be_greater_than_original_buy_bid = 2132017398;

  public static final int bid_small = 2132017399;

  public static final int billing_address = 2132017400;

  public static final int billing_address_required = 2132017401;

  public static final int billing_address_same_as_delivery_address = 2132017402;

  public static final int billing_details = 2132017403;

  public static final int both_values_should_not_be_same = 2132017404;

  public static final int bottle = 2132017405;

  public static final int bottom_sheet_behavior = 2132017406;

  public static final int bottomsheet_action_collapse = 2132017407;

  public static final int bottomsheet_action_expand = 2132017408;

  public static final int bottomsheet_action_expand_halfway = 2132017409;

  public static final int bottomsheet_drag_handle_clicked = 2132017410;

  public static final int bottomsheet_drag_handle_content_description = 2132017411;

  public static final int branch = 2132017412;

  public static final int branch_name = 2132017413;

  public static final int brands = 2132017414;

  public static final int broken = 2132017415;

  public static final int browse_to_upload_receipt = 2132017416;

  public static final int btn_add = 2132017417;

  /**
   * Holds 2132017418 from the static block, between btn_add (2132017417) and btn_language_english
   * (2132017419). It is a different field from cancel (2132017465), so the two never compare equal
   * with ==.
   */
  public static final int btn_cancel;

  public static final int btn_language_english = 2132017419;

  public static final int btn_language_hindi = 2132017420;

  /**
   * Assigned 2132017421 in the static block, after btn_language_hindi (2132017420) and before
   * building_no_name (2132017422). ok is its own blank final holding 2132018291, so btn_ok == ok
   * is false. For example, `case StringResources.btn_ok:` fails to compile, while `case
   * StringResources.btn_add:` compiles because btn_add is initialized inline.
   */
  public static final int btn_ok;

  public static final int building_no_name = 2132017422;

  public static final int building_no_name_required = 2132017423;

  public static final int built_type = 2132017424;

  public static final int business = 2132017425;

  public static final int business_account_cant_access_personal_notification = 2132017426;

  public static final int business_name = 2132017427;

  public static final int business_not_verified = 2132017428;

  /**
   * Its static-block value 2132017429 lies between business_not_verified (2132017428) and
   * business_type (2132017431). slcm_business_owner is a separate blank final holding 2132018653,
   * so the two owner fields are never equal.
   */
  public static final int business_owner;

  public static final int business_type = 2132017431;

  public static final int business_unit = 2132017432;

  public static final int business_unit_code = 2132017433;

  public static final int business_unit_empty_view_message = 2132017434;

  public static final int business_unit_location = 2132017435;

  public static final int business_unit_location_details_not_available = 2132017436;

  public static final int business_unit_name = 2132017437;

  public static final int business_verified = 2132017438;

  public static final int but_bid_msg = 2132017439;

  public static final int buy = 2132017440;

  public static final int buy_bid = 2132017441;

  public static final int buy_bid_ = 2132017442;

  public static final int buy_bid_success = 2132017443;

  public static final int buy_bids = 2132017444;

  public static final int buy_lead_details = 2132017445;

  public static final int buy_now = 2132017446;

  public static final int buy_request = 2132017447;

  public static final int buyer = 2132017448;

  public static final int buyer_wait = 2132017449;

  public static final int buying_price = 2132017450;

  public static final int buying_price_per_unit = 2132017451;

  public static final int bw1_000_2_500 = 2132017452;

  public static final int calendar_range = 2132017453;

  public static final int calendar_range_from_the_day_of_trade_creation_t = 2132017454;

  public static final int call_notification_answer_action = 2132017455;

  public static final int call_notification_answer_video_action = 2132017456;

  public static final int call_notification_decline_action = 2132017457;

  public static final int call_notification_hang_up_action = 2132017458;

  public static final int call_notification_incoming_text = 2132017459;

  public static final int call_notification_ongoing_text = 2132017460;

  public static final int call_notification_screening_text = 2132017461;

  public static final int camera = 2132017462;

  public static final int camera_error = 2132017463;

  public static final int camera_permission_denied = 2132017464;

  public static final int cancel = 2132017465;

  public static final int cancel_bid = 2132017466;

  public static final int cancel_bid_title = 2132017467;

  public static final int cancel_torneto_hint = 2132017468;

  public static final int cancel_torneto_msg = 2132017469;

  /**
   * Gets 2132017470 in the static block, between cancel_torneto_msg (2132017469) and cancel_invite
   * (2132017471). It is distinct from reject_confirmation (2132018487) and modify_confirmation
   * (2132018140).
   */
  public static final int cancel_confirmation;

  public static final int cancel_invite = 2132017471;

  public static final int cancel_offer = 2132017472;

  public static final int cancel_quote = 2132017473;

  public static final int cancel_sell_offer = 2132017474;

  public static final int cancel_sell_offer_msg = 2132017475;

  public static final int cancel_selloffer_title = 2132017476;

  public static final int cancel_subscription = 2132017477;

  public static final int cancel_subscription_content = 2132017478;

  public static final int cancel_subscription_content_with_renew = 2132017479;

  public static final int cancel_title = 2132017480;

  public static final int canceled_invite_msg = 2132017481;

  /**
   * Assigned 2132017482 in the static block, just below cancelled_ (2132017483). cancelled,
   * cancelled_ and text_cancelled (2132018777) differ only by an underscore or a prefix, yet each
   * holds its own value, and a mix-up still compiles because all three are plain ints.
   */
  public static final int cancelled;

  /**
   * Inline constant 2132017483, placed between two blank finals: cancelled (2132017482) and
   * cancelled_quote (2132017484). Of the three, only this one may appear in a constant expression
   * such as a case label.
   */
  public static final int cancelled_ = 2132017483;

  /**
   * cancelled_quote (2132017484) and cancelled_rfq (2132017485) both take their values in the
   * static block and sit just before cannot_cancel (2132017486). Neither is a compile-time
   * constant, so both are read from the field at run time.
   */
  public static final int cancelled_quote;

  public static final int cancelled_rfq;

  public static final int cannot_cancel = 2132017486;

  public static final int cap_type = 2132017487;

  public static final int capture_image = 2132017488;

  public static final int cart_total = 2132017489;

  public static final int cash_payment = 2132017490;

  public static final int cash_wallet = 2132017491;

  public static final int cash_wallet_balance = 2132017492;

  public static final int cgst = 2132017493;

  public static final int change = 2132017494;

  public static final int change_business_unit = 2132017495;

  public static final int change_mobile_number = 2132017496;

  public static final int change_mobile_success_msg = 2132017497;

  public static final int change_number = 2132017498;

  public static final int character_counter_content_description = 2132017499;

  public static final int character_counter_overflowed_content_description = 2132017500;

  public static final int character_counter_pattern = 2132017501;

  public static final int chat = 2132017502;

  public static final int chat_with_sybelix_bot = 2132017503;

  public static final int checkBox_error = 2132017505;

  public static final int choode_cid_number = 2132017507;

  public static final int choose_a_business_unit = 2132017508;

  public static final int choose_a_cid_number = 2132017509;

  public static final int choose_a_commodity_variant_first = 2132017510;

  public static final int choose_a_quality_standard = 2132017511;

  /**
   * choose_business (2132017512) and choose_catalogue_directory (2132017513) are both set in the
   * static block. They fill the two values after choose_a_quality_standard (2132017511) and before
   * choose_commodity_variant (2132017514).
   */
  public static final int choose_business;

  public static final int choose_catalogue_directory;

  public static final int choose_commodity_variant = 2132017514;

  /**
   * The static block sets 2132017515, between choose_commodity_variant (2132017514) and
   * choose_one_business (2132017516).
   */
  public static final int choose_location;

  public static final int choose_one_business = 2132017516;

  public static final int choose_package_type = 2132017517;

  public static final int choose_parameter = 2132017518;

  public static final int choose_payment_method = 2132017519;

  public static final int choose_product_or_service = 2132017520;

  public static final int choose_unit = 2132017521;

  public static final int choose_wc_standard = 2132017522;

  public static final int choose_your_bank_account = 2132017523;

  public static final int choose_your_bid = 2132017524;

  public static final int choose_your_offer = 2132017525;

  public static final int cid_not_available = 2132017526;

  public static final int cid_not_available_message = 2132017527;

  public static final int cid_number = 2132017528;

  public static final int citi_bank = 2132017529;

  public static final int city = 2132017530;

  public static final int city_required = 2132017531;

  public static final int clear_filter = 2132017532;

  public static final int clear_text_end_icon_content_description = 2132017533;

  public static final int click_here_to_upload_document = 2132017534;

  public static final int click_here_to_upload_evidence = 2132017535;

  public static final int click_here_to_upload_images = 2132017536;

  public static final int client_address = 2132017538;

  public static final int client_details = 2132017539;

  public static final int client_name = 2132017540;

  public static final int client_type = 2132017541;

  public static final int colan = 2132017545;

  public static final int commodities = 2132017547;

  public static final int commodities_marketplace = 2132017548;

  public static final int commodity = 2132017549;

  public static final int commodity_commodityVariant = 2132017550;

  public static final int commodity_details = 2132017551;

  public static final int commodity_list_is_empty = 2132017552;

  public static final int commodity_location = 2132017553;

  public static final int commodity_not_found = 2132017554;

  public static final int commodity_pictures = 2132017555;

  public static final int commodity_price = 2132017556;

  public static final int commodity_trades_ = 2132017557;

  public static final int common_google_play_services_enable_button = 2132017558;

  public static final int common_google_play_services_enable_text = 2132017559;

  public static final int common_google_play_services_enable_title = 2132017560;

  public static final int common_google_play_services_install_button = 2132017561;

  public static final int common_google_play_services_install_text = 2132017562;

  public static final int common_google_play_services_install_title = 2132017563;

  public static final int common_google_play_services_notification_channel_name = 2132017564;

  public static final int common_google_play_services_notification_ticker = 2132017565;

  public static final int common_google_play_services_unknown_issue = 2132017566;

  public static final int common_google_play_services_unsupported_text = 2132017567;

  public static final int common_google_play_services_update_button = 2132017568;

  public static final int common_google_play_services_update_text = 2132017569;

  public static final int common_google_play_services_update_title = 2132017570;

  public static final int common_google_play_services_updating_text = 2132017571;

  public static final int common_google_play_services_wear_update_text = 2132017572;

  public static final int common_open_on_phone = 2132017573;

  public static final int common_signin_button_text = 2132017574;

  public static final int common_signin_button_text_long = 2132017575;

  public static final int comodity_location = 2132017576;

  public static final int company_details = 2132017577;

  public static final int company_name = 2132017578;

  public static final int complete_name_address = 2132017580;

  public static final int complete_profile = 2132017581;

  public static final int complete_your_profile = 2132017582;

  public static final int completed = 2132017583;

  public static final int confirm_acceptance = 2132017584;

  public static final int confirm_account_number = 2132017585;

  public static final int confirm_delivery = 2132017586;

  public static final int confirm_rejection = 2132017587;

  public static final int confirm_submission = 2132017588;

  public static final int confirm_submission_content = 2132017589;

  public static final int confirmation = 2132017590;

  public static final int connection_failed = 2132017591;

  /**
   * Assigned 2132017592 in the static block, one past connection_failed (2132017591) and one
   * before content (2132017593).
   */
  public static final int contact_person;

  public static final int content = 2132017593;

  public static final int content_activate_business = 2132017594;

  public static final int content_activate_business_success = 2132017595;

  public static final int content_activate_business_unit = 2132017596;

  public static final int content_business_onboard_success = 2132017597;

  public static final int content_business_update_success = 2132017598;

  /**
   * Receives 2132017599, between content_business_update_success (2132017598) and
   * content_deactivate_business (2132017600). text_continue is a separate inline field holding
   * 2132018798.
   */
  public static final int content_continue;

  public static final int content_deactivate_business = 2132017600;

  public static final int content_deactivate_business_success = 2132017601;

  public static final int content_deactivate_business_unit = 2132017602;

  public static final int content_delete_business_unit = 2132017603;

  /**
   * Its static-block value is 2132017604, between content_delete_business_unit (2132017603) and
   * content_remove_business (2132017605).
   */
  public static final int content_reject_rfq;

  public static final int content_remove_business = 2132017605;

  public static final int content_remove_business_success = 2132017606;

  /**
   * continue_checkout (2132017607) and continue_with_payment (2132017608) both come from the
   * static block. They sit after content_remove_business_success (2132017606) and before
   * continue_without_platform_details (2132017609).
   */
  public static final int continue_checkout;

  public static final int continue_with_payment;

  public static final int continue_without_platform_details = 2132017609;

  public static final int control_of_inventory = 2132017610;

  public static final int count = 2132017612;

  public static final int coupon_discount = 2132017613;

  public static final int coupons = 2132017614;

  public static final int create_bid = 2132017615;

  /**
   * Assigned 2132017616 in the static block, between create_bid (2132017615) and
   * create_business_to_continue (2132017617).
   */
  public static final int create_business;

  public static final int create_business_to_continue = 2132017617;

  public static final int create_torneto = 2132017618;

  public static final int create_new_bid = 2132017619;

  public static final int create_new_offer = 2132017620;

  public static final int create_offer = 2132017621;

  public static final int create_sell_offer = 2132017622;

  public static final int custom = 2132017625;

  public static final int customer_feedback = 2132017626;

  public static final int customer_review = 2132017627;

  public static final int damaged = 2132017628;

  public static final int dark_mode = 2132017629;

  public static final int date_invited = 2132017630;

  public static final int date_joined = 2132017631;

  public static final int day = 2132017632;

  public static final int day_4 = 2132017633;

  public static final int day_number = 2132017634;

  /**
   * The static block gives it 2132017635, right after day_number (2132017634). text_days is
   * another blank final holding 2132018810, so days and text_days are never equal.
   */
  public static final int days;

  public static final int deactivate = 2132017636;

  public static final int deactivate_account_msg = 2132017637;

  public static final int deactivate_unit = 2132017638;

  public static final int deactivateaccount = 2132017639;

  public static final int deactivated_ = 2132017640;

  public static final int deactivation_request = 2132017641;

  public static final int decline = 2132017642;

  public static final int deductions = 2132017643;

  public static final int deductions_log = 2132017644;

  public static final int define_quality = 2132017648;

  public static final int delayed = 2132017649;

  public static final int delete_account_cofirmation_msg = 2132017650;

  public static final int delete_address_msg = 2132017651;

  public static final int delete_commodity = 2132017653;

  public static final int delete_confimation = 2132017654;

  public static final int delete_confirmation = 2132017655;

  public static final int delete_favorite_message = 2132017656;

  public static final int delete_listing_dialog_message = 2132017657;

  public static final int delete_notification_msg = 2132017659;

  public static final int delete_qc_standard_dialog_mesage = 2132017660;

  public static final int delete_report_dialog_message = 2132017661;

  public static final int delete_specification_msg = 2132017662;

  public static final int delhi = 2132017663;

  public static final int delivered = 2132017664;

  public static final int delivery_acceptance = 2132017665;

  public static final int delivery_acceptance_request = 2132017666;

  /**
   * Set to 2132017667 in the static block, between delivery_acceptance_request (2132017666) and
   * delivery_address (2132017668).
   */
  public static final int delivery_acceptance_request_successfully;

  public static final int delivery_address = 2132017668;

  public static final int delivery_address_hint = 2132017669;

  public static final int delivery_expected = 2132017670;

  public static final int delivery_time = 2132017671;

  public static final int desc_reject_request = 2132017672;

  public static final int describe_company_profile = 2132017673;

  public static final int description = 2132017674;

  public static final int dest_title = 2132017675;

  public static final int details = 2132017676;

  public static final int df = 2132017677;

  public static final int dialog_text = 2132017679;

  public static final int discount_coupon = 2132017680;

  public static final int district = 2132017681;

  public static final int district_list_is_empty = 2132017682;

  /**
   * Assigned 2132017683, between district_list_is_empty (2132017682) and done (2132017684).
   * Reading it from another class forces this class's static initializer to run first if it has
   * not yet run.
   */
  public static final int do_you_want_emd_payment;

  public static final int done = 2132017684;

  public static final int download_brochure = 2132017685;

  public static final int download_certificate = 2132017686;

  public static final int download_invoice = 2132017687;

  public static final int dynamic_form = 2132017689;

  public static final int earnest_money_deposit = 2132017696;

  public static final int earnest_money_deposit1 = 2132017697;

  public static final int edit_business = 2132017698;

  public static final int eg_100_500 = 2132017699;

  public static final int eg_100_kg = 2132017700;

  public static final int eg_jute_bag = 2132017701;

  public static final int email = 2132017702;

  public static final int email_address = 2132017703;

  public static final int emd = 2132017704;

  /**
   * Its static-block value 2132017705 sits between emd (2132017704) and emd_amount_5 (2132017706).
   * emd_amount and emd_amount_5 are separate fields.
   */
  public static final int emd_amount;

  public static final int emd_amount_5 = 2132017706;

  public static final int emd_description = 2132017707;

  public static final int emd_log = 2132017708;

  /**
   * Gets 2132017709 from the static block, between emd_log (2132017708) and emd_released
   * (2132017710).
   */
  public static final int emd_percentage_message;

  public static final int emd_released = 2132017710;

  public static final int emd_required = 2132017711;

  public static final int emd_semi_colon = 2132017712;

  public static final int emd_trade_status_price = 2132017713;

  public static final int emd_verification = 2132017714;

  /**
   * The four empty_ fields take 2132017715 through 2132017718 from the static block, in
   * declaration order. They sit after emd_verification (2132017714) and before end_date
   * (2132017719).
   */
  public static final int empty_purchase_order;

  public static final int empty_received_quote;

  public static final int empty_sales_order;

  public static final int empty_sent_quote;

  public static final int end_date = 2132017719;

  /**
   * The static block assigns 2132017720, between end_date (2132017719) and
   * enter_account_holder_s_name (2132017721).
   */
  public static final int enquiries;

  public static final int enter_account_holder_s_name = 2132017721;

  public static final int enter_cid_number = 2132017722;

  public static final int enter_last_3_digits = 2132017723;

  public static final int enter_location = 2132017724;

  public static final int enter_location_name = 2132017725;

  public static final int enter_lot_number = 2132017726;

  public static final int enter_mobile_number = 2132017727;

  public static final int enter_name_account_number = 2132017728;

  public static final int enter_platform_name = 2132017729;

  public static final int enter_quantity = 2132017730;

  public static final int enter_standard_name = 2132017731;

  public static final int enter_stock_receipt = 2132017732;

  public static final int enter_the_required_value = 2132017733;

  public static final int enter_total_qty = 2132017734;

  public static final int enter_total_weight = 2132017735;

  public static final int enter_transfer_referance_code = 2132017736;

  public static final int enter_truck_number = 2132017737;

  /**
   * Assigned 2132017738 in the static block, between enter_truck_number (2132017737) and
   * enter_valid_ifsc (2132017739). please_enter_a_valid_value is a separate inline field with its
   * own value.
   */
  public static final int enter_valid_data;

  public static final int enter_valid_ifsc = 2132017739;

  public static final int enter_valid_mobile_number = 2132017740;

  public static final int enter_valid_name = 2132017741;

  public static final int enter_valid_pan_number = 2132017742;

  public static final int entered_value_exceeds_total_available_quantity = 2132017744;

  public static final int eros_tower_904_nehru_palace_new_delhi_south_east_delhi_delhi_110019 = 2132017745;

  public static final int error_a11y_label = 2132017746;

  public static final int error_icon_content_description = 2132017747;

  public static final int error_location_api = 2132017748;

  public static final int error_txt = 2132017749;

  public static final int evidence_of_goods = 2132017750;

  public static final int eway_bill = 2132017751;

  public static final int execute = 2132017752;

  public static final int exo_controls_cc_disabled_description = 2132017753;

  public static final int exo_controls_cc_enabled_description = 2132017754;

  public static final int exo_controls_custom_playback_speed = 2132017755;

  public static final int exo_controls_fastforward_description = 2132017756;

  public static final int exo_controls_fullscreen_enter_description = 2132017757;

  public static final int exo_controls_fullscreen_exit_description = 2132017758;

  public static final int exo_controls_hide = 2132017759;

  public static final int exo_controls_next_description = 2132017760;

  public static final int exo_controls_overflow_hide_description = 2132017761;

  public static final int exo_controls_overflow_show_description = 2132017762;

  public static final int exo_controls_pause_description = 2132017763;

  public static final int exo_controls_play_description = 2132017764;

  public static final int exo_controls_playback_speed = 2132017765;

  public static final int exo_controls_previous_description = 2132017766;

  public static final int exo_controls_repeat_all_description = 2132017767;

  public static final int exo_controls_repeat_off_description = 2132017768;

  public static final int exo_controls_repeat_one_description = 2132017769;

  public static final int exo_controls_rewind_description = 2132017770;

  public static final int exo_controls_seek_bar_description = 2132017771;

  public static final int exo_controls_settings_description = 2132017772;

  public static final int exo_controls_show = 2132017773;

  public static final int exo_controls_shuffle_off_description = 2132017774;

  public static final int exo_controls_shuffle_on_description = 2132017775;

  public static final int exo_controls_stop_description = 2132017776;

  public static final int exo_controls_time_placeholder = 2132017777;

  public static final int exo_controls_vr_description = 2132017778;

  public static final int exo_download_completed = 2132017779;

  public static final int exo_download_description = 2132017780;

  public static final int exo_download_downloading = 2132017781;

  public static final int exo_download_failed = 2132017782;

  public static final int exo_download_notification_channel_name = 2132017783;

  public static final int exo_download_paused = 2132017784;

  public static final int exo_download_paused_for_network = 2132017785;

  public static final int exo_download_paused_for_wifi = 2132017786;

  public static final int exo_download_removing = 2132017787;

  public static final int exo_item_list = 2132017788;

  public static final int exo_track_bitrate = 2132017789;

  public static final int exo_track_mono = 2132017790;

  public static final int exo_track_resolution = 2132017791;

  public static final int exo_track_role_alternate = 2132017792;

  public static final int exo_track_role_closed_captions = 2132017793;

  public static final int exo_track_role_commentary = 2132017794;

  public static final int exo_track_role_supplementary = 2132017795;

  public static final int exo_track_selection_auto = 2132017796;

  public static final int exo_track_selection_none = 2132017797;

  public static final int exo_track_selection_title_audio = 2132017798;

  public static final int exo_track_selection_title_text = 2132017799;

  public static final int exo_track_selection_title_video = 2132017800;

  public static final int exo_track_stereo = 2132017801;

  public static final int exo_track_surround = 2132017802;

  public static final int exo_track_surround_5_point_1 = 2132017803;

  public static final int exo_track_surround_7_point_1 = 2132017804;

  public static final int exo_track_unknown = 2132017805;

  public static final int expected = 2132017806;

  public static final int expected_10_jul = 2132017807;

  public static final int expected_price = 2132017808;

  public static final int expected_quality_parameters = 2132017809;

  public static final int exposed_dropdown_menu_content_description = 2132017810;

  public static final int fab_transformation_scrim_behavior = 2132017811;

  public static final int fab_transformation_sheet_behavior = 2132017812;

  public static final int facilities_looking = 2132017813;

  public static final int failed = 2132017814;

  public static final int failed_to_check_active_subscription = 2132017815;

  public static final int failed_to_fetch_business = 2132017816;

  public static final int failed_to_fetch_contacts = 2132017817;

  public static final int failed_to_load_unit = 2132017818;

  public static final int failed_to_load_unit_details = 2132017819;

  public static final int feedback_submitted_successfully = 2132017821;

  public static final int fetching_your_location = 2132017822;

  public static final int file_compress_loader_text = 2132017823;

  /**
   * file_too_large (2132017824) and file_too_large_message (2132017825) are paired blank finals
   * set in the static block. They sit between file_compress_loader_text (2132017823) and filter_by
   * (2132017826).
   */
  public static final int file_too_large;

  public static final int file_too_large_message;

  public static final int filter_by = 2132017826;

  public static final int filters = 2132017827;

  public static final int first_name = 2132017830;

  public static final int floor_no_123_main_street_somewhere_city_state_000000 = 2132017831;

  public static final int floor_no_house_name_n123_main_street_nnearby_landmark_ncity_state_000000 = 2132017832;

  public static final int four = 2132017833;

  public static final int fragment_personal_info = 2132017834;

  public static final int from_cash_wallet = 2132017835;

  public static final int from_fcm = 2132017836;

  public static final int from_lien_wallet = 2132017837;

  public static final int gallery = 2132017838;

  public static final int get_discount_by_coupon_code = 2132017840;

  public static final int get_support = 2132017841;

  public static final int get_your_qc_report = 2132017842;

  public static final int get_your_qc_report_content = 2132017843;

  public static final int give_your_feedback = 2132017844;

  public static final int global_standards = 2132017845;

  public static final int gm = 2132017846;

  public static final int go_to_trade = 2132017847;

  public static final int grading_and_packing = 2132017852;

  public static final int grand_notification_permission = 2132017853;

  public static final int gross_weight = 2132017854;

  /**
   * Its static-block value 2132017855 sits between gross_weight (2132017854) and gst_18
   * (2132017856). text_gst_18 is yet another field, holding 2132018867.
   */
  public static final int gst;

  public static final int gst_18 = 2132017856;

  public static final int gst_per = 2132017857;

  public static final int gst_verified = 2132017858;

  /**
   * Gets 2132017859 from the static block, one below the next declared field (2132017860) and one
   * above gst_verified (2132017858).
   */
  public static final int have_generator;

  public static final int hdfc0001286 = 2132017860;

  public static final int healthy = 2132017861;

  public static final int hello_blank_fragment = 2132017862;

  public static final int hey_there = 2132017864;

  public static final int hide_bottom_view_on_scroll_behavior = 2132017865;

  public static final int hide_buyer_details = 2132017866;

  public static final int hide_seller_details = 2132017867;

  public static final int high_to_low = 2132017868;

  public static final int hint_location_marker = 2132017869;

  public static final int how_can_i_help_you_today = 2132017871;

  public static final int how_can_we_help_you = 2132017872;

  public static final int hyphen = 2132017874;

  public static final int icon_content_description = 2132017880;

  /**
   * Assigned 2132017881 in the static block. id_ directly below is an inline 2132017882, so the
   * two values are adjacent but distinct, and only id_ is a compile-time constant.
   */
  public static final int id;

  public static final int id_ = 2132017882;

  public static final int id_224568 = 2132017883;

  public static final int id_swh123 = 2132017884;

  public static final int if_you_have_completed_the_order_delivery_please_initiate_a_delivery_acceptance_request_to_receive_the_payment = 2132017885;

  public static final int ifsc_code = 2132017886;

  public static final int igst = 2132017887;

  /**
   * The static block sets 2132017888, one below image_one (2132017889) and one above igst
   * (2132017887).
   */
  public static final int image;

  public static final int image_one = 2132017889;

  public static final int image_two = 2132017890;

  public static final int immature = 2132017902;

  public static final int in_app_gallery = 2132017903;

  public static final int in_cart = 2132017904;

  public static final int inch = 2132017906;

  public static final int initiate_trade_request = 2132017908;

  public static final int insufficient_emd = 2132017909;

  public static final int intro_message_onq = 2132017910;

  public static final int intro_message_three = 2132017911;

  public static final int intro_message_two = 2132017912;

  public static final int invalid = 2132017913;

  public static final int invite_reject_msg = 2132017914;

  public static final int invite_success_msg = 2132017915;

  public static final int invited_by = 2132017916;

  public static final int invoice = 2132017917;

  public static final int item = 2132017918;

  public static final int item_view_role_description = 2132017919;

  public static final int items = 2132017920;

  public static final int jute_bag = 2132017921;

  /**
   * Each key_ field is an ordinary inline int like the rest. Its value carries no link to the text
   * of its name, so renaming or reordering these fields changes nothing at run time, but callers
   * must be recompiled to see a new number.
   */
  public static final int key_QCParams = 2132017922;

  public static final int key_commodityId = 2132017923;

  public static final int key_commodityName = 2132017924;

  public static final int key_commodityVariantId = 2132017925;

  public static final int key_commodityVariantname = 2132017926;

  public static final int key_commodity_min_weight = 2132017927;

  /**
   * key_emd (2132017928), key_emdUnit (2132017929), key_emd_ (2132017930) and key_emd_unit
   * (2132017931) are four separate fields with four separate values. The compiler cannot catch a
   * swap between them, so a caller must use the exact spelling it means.
   */
  public static final int key_emd = 2132017928;

  public static final int key_emdUnit = 2132017929;

  public static final int key_emd_ = 2132017930;

  public static final int key_emd_unit = 2132017931;

  public static final int key_location = 2132017932;

  public static final int key_lotSize = 2132017933;

  public static final int key_market_price = 2132017934;

  public static final int key_measurementUnit = 2132017935;

  public static final int key_packagingSize = 2132017936;

  public static final int key_packagingType = 2132017937;

  public static final int key_pricePerUnit = 2132017938;

  public static final int key_shipmentPlan = 2132017939;

  public static final int key_totalQuantity = 2132017940;

  public static final int key_weightType = 2132017941;

  public static final int kg = 2132017942;

  public static final int km = 2132017943;

  public static final int kyc_success_verification = 2132017944;

  public static final int kyc_verification = 2132017945;

  public static final int label_notification = 2132017946;

  public static final int lang = 2132017947;

  public static final int last_digits_mismatch = 2132017948;

  public static final int last_name = 2132017949;

  public static final int leave_a_review = 2132017950;

  public static final int left = 2132017951;

  public static final int lein = 2132017952;

  public static final int lein_wallet = 2132017953;

  public static final int library_name = 2132017954;

  public static final int lien = 2132017955;

  public static final int lien_transaction = 2132017956;

  public static final int lien_transactions = 2132017957;

  public static final int lien_wallet = 2132017958;

  public static final int lien_wallet_balance = 2132017959;

  public static final int list_business = 2132017960;

  public static final int list_new_business = 2132017961;

  /**
   * list_your_business (2132017962) and list_your_business_message (2132017963) are both assigned
   * in the static block. They sit between list_new_business (2132017961) and listed_businesses
   * (2132017964).
   */
  public static final int list_your_business;

  public static final int list_your_business_message;

  public static final int listed_businesses = 2132017964;

  public static final int listed_businesses_ = 2132017965;

  public static final int listing = 2132017966;

  public static final int listing_activated_message = 2132017967;

  public static final int listing_by = 2132017968;

  public static final int listing_deleted_message = 2132017969;

  public static final int listing_home_empty_buylead_message = 2132017970;

  public static final int listing_home_empty_catalogue_message = 2132017971;

  public static final int listing_home_empty_listing_message = 2132017972;

  public static final int listing_not_exist = 2132017973;

  /**
   * Gets 2132017974, after listing_not_exist (2132017973) and before liter (2132017975). listing
   * (2132017966) is a different, inline field.
   */
  public static final int listings;

  public static final int liter = 2132017975;

  public static final int location = 2132017976;

  public static final int location_access_denied = 2132017977;

  public static final int location_permission_denied = 2132017978;

  public static final int location_warning = 2132017979;

  public static final int location_warning_200_content = 2132017980;

  public static final int locked_emd = 2132017981;

  public static final int log_found = 2132017982;

  public static final int logged_in_another_device = 2132017983;

  public static final int logout_confirmation = 2132017984;

  public static final int logout_confirmation_message = 2132017985;

  public static final int logout_msg_business_deactivated = 2132017986;

  public static final int logout_msg_business_deleted = 2132017987;

  public static final int logout_msg_owner_deactivated = 2132017988;

  public static final int logout_msg_owner_deactivated_member = 2132017989;

  public static final int long_press_for_remove_fav = 2132017990;

  public static final int looking_for_pest_control_suppliers = 2132017991;

  public static final int lot_number = 2132017993;

  public static final int lot_size = 2132017994;

  public static final int lots_shipped = 2132017995;

  public static final int low_to_high = 2132017996;

  public static final int m3_exceed_max_badge_text_suffix = 2132017997;

  public static final int m3_ref_typeface_brand_medium = 2132017998;

  public static final int m3_ref_typeface_brand_regular = 2132017999;

  public static final int m3_ref_typeface_plain_medium = 2132018000;

  public static final int m3_ref_typeface_plain_regular = 2132018001;

  public static final int m3_sys_motion_easing_emphasized = 2132018002;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018003;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018004;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2132018005;

  public static final int m3_sys_motion_easing_legacy = 2132018006;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2132018007;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2132018008;

  public static final int m3_sys_motion_easing_linear = 2132018009;

  public static final int m3_sys_motion_easing_standard = 2132018010;

  public static final int m3_sys_motion_easing_standard_accelerate = 2132018011;

  public static final int m3_sys_motion_easing_standard_decelerate = 2132018012;

  public static final int make_emd_payment = 2132018069;

  public static final int make_payment = 2132018070;

  public static final int mandi_prices = 2132018071;

  public static final int manufacturer = 2132018072;

  public static final int mark_as_default_address = 2132018073;

  public static final int market = 2132018074;

  public static final int market_list_is_empty = 2132018075;

  public static final int marketplace = 2132018076;

  public static final int material = 2132018077;

  public static final int material_clock_display_divider = 2132018078;

  public static final int material_clock_toggle_content_description = 2132018079;

  public static final int material_hour_24h_suffix = 2132018080;

  public static final int material_hour_selection = 2132018081;

  public static final int material_hour_suffix = 2132018082;

  public static final int material_minute_selection = 2132018083;

  public static final int material_minute_suffix = 2132018084;

  public static final int material_motion_easing_accelerated = 2132018085;

  public static final int material_motion_easing_decelerated = 2132018086;

  public static final int material_motion_easing_emphasized = 2132018087;

  public static final int material_motion_easing_linear = 2132018088;

  public static final int material_motion_easing_standard = 2132018089;

  public static final int material_slider_range_end = 2132018090;

  public static final int material_slider_range_start = 2132018091;

  public static final int material_slider_value = 2132018092;

  public static final int material_timepicker_am = 2132018093;

  public static final int material_timepicker_clock_mode_description = 2132018094;

  public static final int material_timepicker_hour = 2132018095;

  public static final int material_timepicker_minute = 2132018096;

  public static final int material_timepicker_pm = 2132018097;

  public static final int material_timepicker_select_time = 2132018098;

  public static final int material_timepicker_text_input_mode_description = 2132018099;

  public static final int media_permission_denied = 2132018100;

  public static final int menu_business_units = 2132018101;

  public static final int menu_delete = 2132018102;

  public static final int menu_edit = 2132018103;

  public static final int menu_emd = 2132018104;

  public static final int menu_home = 2132018105;

  public static final int menu_launchpad = 2132018106;

  public static final int menu_myTrades = 2132018107;

  public static final int menu_my_activity = 2132018108;

  public static final int menu_my_listings = 2132018109;

  public static final int menu_my_plans = 2132018110;

  public static final int menu_my_profile = 2132018111;

  public static final int menu_orders = 2132018112;

  public static final int menu_profile = 2132018113;

  public static final int menu_qc_home = 2132018114;

  public static final int menu_reports = 2132018115;

  public static final int menu_settings = 2132018116;

  public static final int menu_subscriptions = 2132018117;

  public static final int menu_switch = 2132018118;

  public static final int menu_transaction = 2132018119;

  public static final int menu_upload = 2132018120;

  public static final int message = 2132018121;

  public static final int meter = 2132018122;

  /**
   * Assigned 2132018123, between meter (2132018122) and minimum_order_5000_sq_ft (2132018124). The
   * longer minimum_order_ names are separate inline fields.
   */
  public static final int minimum_order;

  public static final int minimum_order_5000_sq_ft = 2132018124;

  public static final int minimum_order_with_colom = 2132018125;

  public static final int ml = 2132018127;

  public static final int mm = 2132018128;

  public static final int mm_dd_yyyy = 2132018129;

  public static final int mobile_number = 2132018130;

  public static final int mobile_success_verification = 2132018131;

  /**
   * Its static-block value 2132018132 sits between mobile_success_verification (2132018131) and
   * mod_back_office_sell_offer (2132018133).
   */
  public static final int mobile_verified;

  public static final int mod_back_office_sell_offer = 2132018133;

  public static final int mod_buy_bid_msg = 2132018134;

  public static final int mod_buy_bid_success = 2132018135;

  public static final int mod_selloffer_release_succesfully = 2132018136;

  public static final int mode_of_action = 2132018137;

  public static final int modify = 2132018138;

  public static final int modify_bid = 2132018139;

  public static final int modify_confirmation = 2132018140;

  public static final int modify_offer = 2132018141;

  public static final int modify_offer_msg = 2132018142;

  public static final int modify_sell_offer = 2132018143;

  public static final int moisture = 2132018144;

  public static final int monday = 2132018145;

  public static final int moti_nagar = 2132018146;

  public static final int ms_prefabricated_warehouse = 2132018147;

  public static final int msg_cancel_member_invite = 2132018148;

  public static final int msg_home_fragment = 2132018149;

  public static final int msg_launchpad_home_fragment = 2132018150;

  public static final int msg_prepare_your_sample = 2132018151;

  public static final int msg_settings_fragment = 2132018152;

  public static final int msg_verify_bank = 2132018153;

  public static final int mtrl_badge_numberless_content_description = 2132018154;

  public static final int mtrl_checkbox_button_icon_path_checked = 2132018155;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2132018156;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018157;

  public static final int mtrl_checkbox_button_icon_path_name = 2132018158;

  public static final int mtrl_checkbox_button_path_checked = 2132018159;

  public static final int mtrl_checkbox_button_path_group_name = 2132018160;

  public static final int mtrl_checkbox_button_path_name = 2132018161;

  public static final int mtrl_checkbox_button_path_unchecked = 2132018162;

  public static final int mtrl_checkbox_state_description_checked = 2132018163;

  public static final int mtrl_checkbox_state_description_indeterminate = 2132018164;

  public static final int mtrl_checkbox_state_description_unchecked = 2132018165;

  public static final int mtrl_chip_close_icon_content_description = 2132018166;

  public static final int mtrl_exceed_max_badge_number_content_description = 2132018167;

  public static final int mtrl_exceed_max_badge_number_suffix = 2132018168;

  public static final int mtrl_picker_a11y_next_month = 2132018169;

  public static final int mtrl_picker_a11y_prev_month = 2132018170;

  public static final int mtrl_picker_announce_current_range_selection = 2132018171;

  public static final int mtrl_picker_announce_current_selection = 2132018172;

  public static final int mtrl_picker_announce_current_selection_none = 2132018173;

  public static final int mtrl_picker_cancel = 2132018174;

  public static final int mtrl_picker_confirm = 2132018175;

  public static final int mtrl_picker_date_header_selected = 2132018176;

  public static final int mtrl_picker_date_header_title = 2132018177;

  public static final int mtrl_picker_date_header_unselected = 2132018178;

  public static final int mtrl_picker_day_of_week_column_header = 2132018179;

  public static final int mtrl_picker_end_date_description = 2132018180;

  public static final int mtrl_picker_invalid_format = 2132018181;

  public static final int mtrl_picker_invalid_format_example = 2132018182;

  public static final int mtrl_picker_invalid_format_use = 2132018183;

  public static final int mtrl_picker_invalid_range = 2132018184;

  public static final int mtrl_picker_navigate_to_current_year_description = 2132018185;

  public static final int mtrl_picker_navigate_to_year_description = 2132018186;

  public static final int mtrl_picker_out_of_range = 2132018187;

  public static final int mtrl_picker_range_header_only_end_selected = 2132018188;

  public static final int mtrl_picker_range_header_only_start_selected = 2132018189;

  public static final int mtrl_picker_range_header_selected = 2132018190;

  public static final int mtrl_picker_range_header_title = 2132018191;

  public static final int mtrl_picker_range_header_unselected = 2132018192;

  public static final int mtrl_picker_save = 2132018193;

  public static final int mtrl_picker_start_date_description = 2132018194;

  public static final int mtrl_picker_text_input_date_hint = 2132018195;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2132018196;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2132018197;

  public static final int mtrl_picker_text_input_day_abbr = 2132018198;

  public static final int mtrl_picker_text_input_month_abbr = 2132018199;

  public static final int mtrl_picker_text_input_year_abbr = 2132018200;

  public static final int mtrl_picker_today_description = 2132018201;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018202;

  public static final int mtrl_picker_toggle_to_day_selection = 2132018203;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2132018204;

  public static final int mtrl_picker_toggle_to_year_selection = 2132018205;

  public static final int mtrl_switch_thumb_group_name = 2132018206;

  public static final int mtrl_switch_thumb_path_checked = 2132018207;

  public static final int mtrl_switch_thumb_path_morphing = 2132018208;

  public static final int mtrl_switch_thumb_path_name = 2132018209;

  public static final int mtrl_switch_thumb_path_pressed = 2132018210;

  public static final int mtrl_switch_thumb_path_unchecked = 2132018211;

  public static final int mtrl_switch_track_decoration_path = 2132018212;

  public static final int mtrl_switch_track_path = 2132018213;

  public static final int mtrl_timepicker_cancel = 2132018214;

  public static final int mtrl_timepicker_confirm = 2132018215;

  public static final int my_activity_bid = 2132018216;

  public static final int my_activity_offer = 2132018217;

  public static final int my_ad_listing = 2132018218;

  public static final int my_addresses = 2132018219;

  public static final int my_bank_account_details = 2132018220;

  public static final int my_bank_accounts = 2132018221;

  public static final int my_bid = 2132018222;

  public static final int my_bid_detail = 2132018223;

  public static final int my_bid_details = 2132018224;

  public static final int my_buy_bids = 2132018225;

  public static final int my_coupons = 2132018226;

  /**
   * Gets 2132018227 from the static block, between my_coupons (2132018226) and my_offer
   * (2132018228).
   */
  public static final int my_custom_checkbox;

  public static final int my_offer = 2132018228;

  public static final int my_offer_details = 2132018229;

  public static final int my_reports = 2132018230;

  public static final int my_sell_offers = 2132018231;

  public static final int my_standards = 2132018232;

  /**
   * Assigned 2132018233, between my_standards (2132018232) and mylocation (2132018234). It cannot
   * serve as an annotation element value because it is not a constant variable.
   */
  public static final int my_title;

  public static final int mylocation = 2132018234;

  public static final int name = 2132018235;

  public static final int name_a_to_z = 2132018236;

  public static final int name_required = 2132018237;

  public static final int name_z_to_a = 2132018238;

  public static final int nav_app_bar_navigate_up_description = 2132018239;

  public static final int nav_app_bar_open_drawer_description = 2132018240;

  public static final int nav_header_desc = 2132018241;

  public static final int nav_header_subtitle = 2132018242;

  public static final int nav_header_title = 2132018243;

  public static final int navigation_drawer_close = 2132018244;

  public static final int navigation_drawer_open = 2132018245;

  public static final int nearBy_required = 2132018247;

  public static final int near_landmark = 2132018248;

  public static final int nearby_market = 2132018249;

  public static final int nearby_market_hint = 2132018250;

  /**
   * Receives 2132018251 in the static block, between nearby_market_hint (2132018250) and neft_rtgs
   * (2132018252). rtgs is a separate blank final with 2132018537, and neft_rtgs equals neither of
   * them.
   */
  public static final int neft;

  public static final int neft_rtgs = 2132018252;

  public static final int negotiating = 2132018253;

  public static final int net_weight = 2132018254;

  public static final int new_chat = 2132018255;

  public static final int newest = 2132018257;

  /**
   * The static block assigns 2132018258, between newest (2132018257) and next_image (2132018259).
   * text_next is a separate inline field holding 2132018913.
   */
  public static final int next;

  public static final int next_image = 2132018259;

  public static final int nill = 2132018260;

  public static final int no_business_found = 2132018261;

  public static final int no_business_unit_added_yet = 2132018262;

  public static final int no_buy_bid = 2132018263;

  public static final int no_buy_bid_exist = 2132018264;

  public static final int no_images = 2132018266;

  public static final int no_internet_connection = 2132018267;

  public static final int no_managers = 2132018268;

  public static final int no_markets_nearby = 2132018269;

  public static final int no_network_connection = 2132018270;

  public static final int no_network_connection_message = 2132018271;

  /**
   * Gets 2132018272, between no_network_connection_message (2132018271) and no_request_found
   * (2132018273).
   */
  public static final int no_received_rfq_to_display;

  public static final int no_request_found = 2132018273;

  public static final int no_sell_offer = 2132018274;

  public static final int no_sell_offer_exist = 2132018275;

  /**
   * no_sent_rfq_to_display (2132018276) and normal_user (2132018277) both come from the static
   * block. They sit after no_sell_offer_exist (2132018275) and before not_eligible_for_redeem
   * (2132018278).
   */
  public static final int no_sent_rfq_to_display;

  public static final int normal_user;

  public static final int not_eligible_for_redeem = 2132018278;

  public static final int not_shipped = 2132018281;

  public static final int note = 2132018282;

  public static final int number_of_grains = 2132018283;

  public static final int offer = 2132018285;

  public static final int offer_cannot_be_greater_than_offer_quantity = 2132018286;

  public static final int offer_detail = 2132018287;

  public static final int offer_details = 2132018288;

  public static final int offer_matching = 2132018289;

  public static final int offer_small = 2132018290;

  /**
   * Its static-block value 2132018291 sits between offer_small (2132018290) and oldest
   * (2132018292). btn_ok and text_yes are separate blank finals with other values, so code that
   * tests for this value with == must use ok itself.
   */
  public static final int ok;

  public static final int oldest = 2132018292;

  public static final int one = 2132018294;

  public static final int oops = 2132018295;

  public static final int open = 2132018296;

  public static final int order_date = 2132018297;

  public static final int order_id = 2132018298;

  public static final int order_item = 2132018299;

  public static final int order_placed = 2132018300;

  public static final int order_status = 2132018301;

  public static final int organic_fm = 2132018302;

  public static final int otp_resend_failed = 2132018303;

  public static final int otp_resending = 2132018304;

  public static final int over_2500 = 2132018305;

  public static final int owner_verification_pending = 2132018306;

  public static final int package_type = 2132018307;

  public static final int packaging_details = 2132018308;

  public static final int packaging_type = 2132018309;

  public static final int packaging_type_is_required = 2132018310;

  public static final int painvia = 2132018311;

  public static final int params_name = 2132018312;

  public static final int password_toggle_content_description = 2132018313;

  public static final int path_password_eye = 2132018314;

  public static final int path_password_eye_mask_strike_through = 2132018315;

  public static final int path_password_eye_mask_visible = 2132018316;

  public static final int path_password_strike_through = 2132018317;

  public static final int payEarnest = 2132018318;

  public static final int pay_emd = 2132018319;

  /**
   * Assigned 2132018320, between pay_emd (2132018319) and pay_later (2132018321).
   */
  public static final int pay_in_rupee;

  public static final int pay_later = 2132018321;

  public static final int pay_using_wallet = 2132018322;

  public static final int payment = 2132018323;

  public static final int payment_complete = 2132018324;

  public static final int payment_details = 2132018325;

  public static final int payment_failed = 2132018326;

  public static final int payment_preference = 2132018327;

  public static final int payment_reference_number = 2132018328;

  /**
   * Gets 2132018329 from the static block, between payment_reference_number (2132018328) and
   * pending (2132018330).
   */
  public static final int pdf;

  public static final int pending = 2132018330;

  public static final int pending_verification = 2132018331;

  public static final int percentage = 2132018332;

  public static final int permission_denied = 2132018333;

  public static final int permissions_denied = 2132018334;

  public static final int personal_account_cant_access_business_notification = 2132018335;

  public static final int pick_unit = 2132018339;

  public static final int pictures_amp_video = 2132018340;

  public static final int piece = 2132018341;

  public static final int pincode = 2132018342;

  public static final int pincode_required = 2132018343;

  public static final int placeholder_businesses_onboarded = 2132018344;

  public static final int placeholder_commodity_not_detected = 2132018345;

  public static final int placeholder_commodity_not_found = 2132018346;

  public static final int plan_history = 2132018355;

  public static final int platform_name = 2132018356;

  public static final int platform_type = 2132018357;

  public static final int platform_type_caps = 2132018358;

  public static final int please_add_bank_account = 2132018359;

  public static final int please_add_the_params = 2132018360;

  public static final int please_add_the_shipment_plan = 2132018361;

  public static final int please_close_active_chat = 2132018362;

  public static final int please_complete_shipment_plan = 2132018363;

  public static final int please_confirm_if_you_want_to_accept_the_shipment_plan_for_the_trade_request = 2132018364;

  public static final int please_confirm_that_you_want_to_reject_the_shipment_for_the_plan_trade_request = 2132018365;

  public static final int please_confirm_the_delivery = 2132018366;

  public static final int please_confirm_to_buy_send_a_trade_n_request_onsell_offer = 2132018367;

  public static final int please_confirm_to_send_a_trade_n_request_onsell_offer = 2132018368;

  public static final int please_confirm_your_acceptance = 2132018369;

  public static final int please_enter_a_valid_value = 2132018370;

  public static final int please_enter_delivery_address = 2132018372;

  public static final int please_enter_the_amount = 2132018373;

  public static final int please_enter_the_correct_params = 2132018374;

  public static final int please_enter_the_reference_number = 2132018375;

  public static final int please_enter_the_right_amount = 2132018376;

  public static final int please_pay_the_amount_via_money_transfer_to_the_following_account_and_submit_the_details = 2132018377;

  public static final int please_selct = 2132018380;

  public static final int please_select_a_bank_account = 2132018381;

  public static final int please_select_a_bank_account_for_refunds_this_will_allow_us_to_process_returns_or_credits_directly_to_your_account = 2132018382;

  public static final int please_select_commodity = 2132018383;

  public static final int please_select_established_year = 2132018384;

  public static final int please_select_location = 2132018385;

  public static final int please_select_terms_and_privacy_policy = 2132018386;

  public static final int please_select_the_bank_details = 2132018387;

  public static final int please_select_the_quality_params = 2132018388;

  public static final int please_select_the_shipmenr_plan_in = 2132018389;

  public static final int please_subscribe_to_the_plan_first = 2132018390;

  public static final int please_update_the_quality_certificate = 2132018391;

  public static final int please_upload_the_evidence = 2132018392;

  public static final int please_wait = 2132018393;

  public static final int pleaseconfirmcustomercare = 2132018394;

  public static final int position_not_found = 2132018399;

  public static final int powered_by_slcm = 2132018400;

  public static final int prefab = 2132018401;

  public static final int prepare_your_sample = 2132018402;

  public static final int previous = 2132018403;

  public static final int price = 2132018404;

  /**
   * price_between (2132018405), price_over (2132018408) and price_under (2132018411) are blank
   * finals set in the static block. They are interleaved with the inline price_high_to_low
   * (2132018406), price_low_to_high (2132018407), price_required (2132018409) and
   * price_should_not_be_zero (2132018410).
   */
  public static final int price_between;

  public static final int price_high_to_low = 2132018406;

  public static final int price_low_to_high = 2132018407;

  /**
   * Takes 2132018408 from the static block. It is not folded at compile time, so the first read of
   * price_over from another class runs this class's static initializer if that has not happened
   * yet.
   */
  public static final int price_over;

  public static final int price_required = 2132018409;

  public static final int price_should_not_be_zero = 2132018410;

  /**
   * Gets 2132018411, between price_should_not_be_zero (2132018410) and print (2132018412). Like
   * the other price blank finals, it cannot label a switch case.
   */
  public static final int price_under;

  public static final int print = 2132018412;

  public static final int privacy_policy_clicked = 2132018413;

  public static final int proceed = 2132018414;

  public static final int proceed_to_checkout = 2132018415;

  public static final int product_name = 2132018416;

  public static final int product_service_catalogue = 2132018417;

  public static final int product_service_description = 2132018418;

  public static final int products_and_services = 2132018419;

  public static final int profile_picture = 2132018420;

  public static final int purchase_order_cart = 2132018422;

  public static final int qc = 2132018423;

  public static final int qc_inward = 2132018424;

  public static final int qc_outward = 2132018425;

  public static final int qc_report_not_exist = 2132018426;

  public static final int qc_routine = 2132018427;

  public static final int qc_submitted_successfully = 2132018428;

  public static final int qtl = 2132018429;

  public static final int qtl2600_ = 2132018430;

  public static final int quality_certificate = 2132018431;

  public static final int quality_param_required = 2132018432;

  public static final int quality_parameters = 2132018433;

  public static final int quality_reports = 2132018434;

  public static final int quality_reports_ = 2132018435;

  public static final int quality_specification_caps = 2132018436;

  public static final int quality_specifications = 2132018437;

  public static final int quality_standard = 2132018438;

  public static final int quality_standard_added_msg = 2132018439;

  public static final int quality_standard_empty_message = 2132018440;

  public static final int quality_standard_name = 2132018441;

  public static final int quality_type = 2132018442;

  /**
   * quantity, quantity_ and quantity__ differ only by trailing underscores, yet they hold
   * 2132018443, 2132018444 and 2132018446. quantity_300_qtl takes 2132018445 between the last two.
   */
  public static final int quantity = 2132018443;

  public static final int quantity_ = 2132018444;

  public static final int quantity_300_qtl = 2132018445;

  public static final int quantity__ = 2132018446;

  public static final int quantity_bid = 2132018447;

  public static final int quantity_measure_required = 2132018448;

  public static final int quantity_offered = 2132018449;

  public static final int quantity_pending = 2132018450;

  public static final int quantity_required = 2132018451;

  public static final int quantity_should_not_be_zero = 2132018452;

  public static final int quantity_to_be_shipped = 2132018453;

  public static final int quantitysemicolon = 2132018454;

  public static final int quote_given_just_as_you_wished = 2132018456;

  /**
   * quote_negotiate (2132018457) and quote_rejected_and_notified_the_seller_successfully
   * (2132018458) are both set in the static block. They sit between quote_given_just_as_you_wished
   * (2132018456) and quoted_price (2132018459).
   */
  public static final int quote_negotiate;

  public static final int quote_rejected_and_notified_the_seller_successfully;

  public static final int quoted_price = 2132018459;

  public static final int quoted_quantity = 2132018460;

  public static final int quotes = 2132018461;

  /**
   * The static block assigns 2132018462, between quotes (2132018461) and the next declared field
   * (2132018463).
   */
  public static final int radio;

  public static final int rajasthan = 2132018463;

  public static final int range_10_16 = 2132018464;

  public static final int rate_business_listing = 2132018467;

  /**
   * rating (2132018468) and ratings (2132018469) are separate blank finals set in the static
   * block, right after rate_business_listing (2132018467). A one-letter slip between them still
   * compiles.
   */
  public static final int rating;

  public static final int ratings;

  public static final int razor_pay = 2132018470;

  public static final int razorpay = 2132018471;

  public static final int razorpay_capital = 2132018472;

  public static final int received_requests = 2132018473;

  /**
   * Gets 2132018474, between received_requests (2132018473) and redeem (2132018475).
   */
  public static final int received_rfq;

  public static final int redeem = 2132018475;

  public static final int refer_and_earn = 2132018477;

  public static final int refer_history = 2132018478;

  public static final int refer_sub_text = 2132018480;

  public static final int reference_number = 2132018482;

  public static final int referral_code = 2132018484;

  public static final int refund_bank_account = 2132018485;

  /**
   * Assigned 2132018487 in the static block, after refund_bank_account (2132018485) and before
   * reject_invite (2132018488).
   */
  public static final int reject_confirmation;

  public static final int reject_invite = 2132018488;

  public static final int reject_invite_msg = 2132018489;

  public static final int reject_quote = 2132018490;

  public static final int reject_request_for_quote = 2132018491;

  /**
   * rejected (2132018492) and rejected_quote (2132018493) both come from the static block. They
   * sit between reject_request_for_quote (2132018491) and rejection_value (2132018494).
   */
  public static final int rejected;

  public static final int rejected_quote;

  public static final int rejection_value = 2132018494;

  public static final int rejection_value_required = 2132018495;

  public static final int rejection_values_should_not_be_greater_than_100 = 2132018496;

  public static final int remove = 2132018498;

  public static final int remove_discount_coupon = 2132018499;

  public static final int remove_gstn_confirmation = 2132018500;

  public static final int remove_gstn_message = 2132018501;

  public static final int remove_image = 2132018502;

  public static final int removepictures = 2132018503;

  public static final int renew_subscription = 2132018504;

  public static final int renew_subscription_warning_content = 2132018505;

  /**
   * Its static-block value 2132018506 sits after renew_subscription_warning_content (2132018505)
   * and before request_delivery_acceptance (2132018508).
   */
  public static final int replace;

  public static final int request_delivery_acceptance = 2132018508;

  /**
   * Gets 2132018509, between request_delivery_acceptance (2132018508) and requesting_permission
   * (2132018510).
   */
  public static final int request_initiated;

  public static final int requesting_permission = 2132018510;

  public static final int requests = 2132018511;

  /**
   * Assigned 2132018512, between requests (2132018511) and required_quantity (2132018513).
   * text_is_required (2132018877) and this_field_is_required (2132019062) are different fields.
   */
  public static final int required;

  public static final int required_quantity = 2132018513;

  public static final int resend = 2132018514;

  public static final int resend_invite = 2132018515;

  public static final int respond_with_quote = 2132018516;

  public static final int responded = 2132018517;

  public static final int retake = 2132018518;

  public static final int retake_image = 2132018519;

  public static final int retry = 2132018520;

  public static final int retry_desc = 2132018521;

  public static final int retry_payment = 2132018522;

  public static final int retry_title = 2132018523;

  public static final int review_bid_details = 2132018524;

  public static final int review_offer_details = 2132018525;

  public static final int reviews = 2132018527;

  /**
   * rfqDetails (2132018528) and rfq_details (2132018529) differ only in case and underscore but
   * hold different values, so code that compares against one will not match the other.
   */
  public static final int rfqDetails = 2132018528;

  public static final int rfq_details = 2132018529;

  /**
   * rfq_rejected_success (2132018530), rfq_submitted (2132018531) and rfq_submitted_message
   * (2132018532) are consecutive blank finals set in the static block. They sit between
   * rfq_details (2132018529) and rfqs (2132018533).
   */
  public static final int rfq_rejected_success;

  public static final int rfq_submitted;

  public static final int rfq_submitted_message;

  public static final int rfqs = 2132018533;

  public static final int risk_aversion = 2132018534;

  public static final int road_name_street_name = 2132018535;

  public static final int road_name_street_name_required = 2132018536;

  /**
   * The static block assigns 2132018537, between road_name_street_name_required (2132018536) and
   * rupee (2132018538).
   */
  public static final int rtgs;

  public static final int rupee = 2132018538;

  public static final int sales_order = 2132018539;

  public static final int sample_count = 2132018540;

  public static final int sample_images = 2132018541;

  public static final int sample_name = 2132018542;

  public static final int sample_weight = 2132018543;

  public static final int sathish_gupta = 2132018544;

  public static final int save_address = 2132018545;

  public static final int save_and_continue = 2132018546;

  public static final int saved_in_drafts = 2132018547;

  public static final int search = 2132018548;

  public static final int search_address = 2132018549;

  public static final int search_bank_details = 2132018550;

  public static final int search_buy_leads_looking_for = 2132018551;

  public static final int search_commodity = 2132018552;

  public static final int search_country = 2132018553;

  public static final int search_for_products_amp_services = 2132018554;

  public static final int search_id = 2132018555;

  public static final int search_location = 2132018556;

  public static final int search_menu_title = 2132018557;

  public static final int search_report = 2132018558;

  public static final int search_standard = 2132018559;

  public static final int searchbar_scrolling_view_behavior = 2132018560;

  public static final int searchview_clear_text_content_description = 2132018561;

  public static final int searchview_navigation_content_description = 2132018562;

  public static final int second_tab = 2132018564;

  public static final int secure_your_account = 2132018565;

  public static final int see_all = 2132018566;

  /**
   * Gets 2132018567, between see_all (2132018566) and see_less_details (2132018568).
   */
  public static final int see_less;

  public static final int see_less_details = 2132018568;

  /**
   * Assigned 2132018569, between see_less_details (2132018568) and see_more_details (2132018570).
   * The see_less/see_more pair and the _details pair are interleaved in value.
   */
  public static final int see_more;

  public static final int see_more_details = 2132018570;

  public static final int select = 2132018571;

  public static final int select_a_business_unit = 2132018572;

  public static final int select_a_category = 2132018573;

  public static final int select_a_commodity = 2132018574;

  public static final int select_a_manager = 2132018575;

  public static final int select_a_role = 2132018576;

  public static final int select_business_unit = 2132018578;

  /**
   * Its static-block value 2132018579 sits between select_business_unit (2132018578) and
   * select_cid_number (2132018580).
   */
  public static final int select_catalogue;

  public static final int select_cid_number = 2132018580;

  public static final int select_commodity = 2132018581;

  public static final int select_commodity_first = 2132018582;

  public static final int select_commodity_variant = 2132018583;

  public static final int select_delivery_address = 2132018584;

  public static final int select_gst = 2132018585;

  public static final int select_plan_mode = 2132018586;

  public static final int select_platform_type = 2132018587;

  public static final int select_qc_standard = 2132018588;

  public static final int select_shipment_in = 2132018589;

  public static final int select_specification = 2132018590;

  public static final int select_state_first = 2132018591;

  public static final int self = 2132018593;

  public static final int self_quote = 2132018594;

  public static final int self_quote_content = 2132018595;

  public static final int sell = 2132018596;

  public static final int sell_offer = 2132018597;

  public static final int sell_offers = 2132018598;

  public static final int sell_request = 2132018599;

  public static final int seller = 2132018600;

  public static final int seller_record = 2132018601;

  public static final int selling_price_per_unit = 2132018602;

  public static final int selling_price_required = 2132018603;

  public static final int selloffer_release_succesfully = 2132018604;

  /**
   * Gets 2132018605, between selloffer_release_succesfully (2132018604) and sent_requests
   * (2132018606). text_sent is a separate blank final holding 2132018988.
   */
  public static final int sent;

  public static final int sent_requests = 2132018606;

  public static final int service_fee = 2132018607;

  public static final int settings = 2132018608;

  public static final int sgst = 2132018609;

  public static final int share_your_feedback = 2132018611;

  public static final int ship_pay = 2132018612;

  public static final int shipment = 2132018613;

  public static final int shipment1 = 2132018614;

  public static final int shipment_1 = 2132018615;

  public static final int shipment_1_payment = 2132018616;

  public static final int shipment_acceptance_dialog = 2132018617;

  public static final int shipment_acceptance_dialog_description = 2132018618;

  public static final int shipment_number = 2132018619;

  public static final int shipment_payments = 2132018620;

  public static final int shipment_plan = 2132018621;

  public static final int shipment_plan_added = 2132018622;

  public static final int shipment_plan_in = 2132018623;

  public static final int shipment_plan_is_done = 2132018624;

  public static final int shipment_plan_review = 2132018625;

  public static final int shipment_planner = 2132018626;

  public static final int shipment_review = 2132018627;

  public static final int shipments = 2132018628;

  public static final int shipped = 2132018629;

  public static final int shiptment_plan = 2132018630;

  public static final int should_select_business_unit = 2132018631;

  public static final int show_buyer_details = 2132018632;

  public static final int show_result = 2132018633;

  public static final int show_results = 2132018634;

  public static final int show_seller_details = 2132018635;

  public static final int showing_all_business = 2132018636;

  public static final int showing_all_cancelled_orders = 2132018637;

  public static final int showing_all_cancelled_quotes = 2132018638;

  public static final int showing_all_cancelled_rfqs = 2132018639;

  public static final int showing_all_listings = 2132018640;

  public static final int showing_all_orders = 2132018641;

  public static final int showing_all_quotes = 2132018642;

  public static final int showing_all_received_quotes = 2132018643;

  public static final int showing_all_received_rfqs = 2132018644;

  public static final int showing_all_rfqs = 2132018645;

  public static final int showing_all_sales_orders = 2132018646;

  public static final int shuffled_image = 2132018647;

  public static final int side_sheet_accessibility_pane_title = 2132018648;

  public static final int side_sheet_behavior = 2132018649;

  public static final int size_of_packaging = 2132018650;

  public static final int skip = 2132018651;

  public static final int slcm_sybelix = 2132018652;

  /**
   * Assigned 2132018653 in the static block, one above the field before it (2132018652) and one
   * below sorry_no_result_text (2132018654).
   */
  public static final int slcm_business_owner;

  public static final int sorry_no_result_text = 2132018654;

  public static final int sort = 2132018655;

  public static final int sort_by = 2132018656;

  public static final int specification_details = 2132018657;

  public static final int specifications = 2132018658;

  public static final int sq_ft = 2132018659;

  public static final int sq_meter = 2132018660;

  public static final int sr_credit_available = 2132018661;

  public static final int sr_number = 2132018662;

  public static final int standard_plan = 2132018663;

  public static final int standards = 2132018664;

  public static final int start_chat = 2132018665;

  public static final int start_date = 2132018666;

  public static final int start_upload = 2132018667;

  public static final int state = 2132018668;

  public static final int state_list_is_empty = 2132018669;

  public static final int state_required = 2132018670;

  public static final int status = 2132018671;

  public static final int status_bar_notification_info_overflow = 2132018672;

  public static final int stock_receipt_number = 2132018673;

  public static final int storage_capacity = 2132018674;

  public static final int storage_permission_denied = 2132018675;

  public static final int string_aadhaar = 2132018676;

  public static final int string_district = 2132018677;

  public static final int subject = 2132018678;

  public static final int submit_failed = 2132018680;

  public static final int submit_manual_qc = 2132018681;

  public static final int submit_negotiation = 2132018682;

  public static final int submit_payment_details = 2132018683;

  public static final int submit_quote = 2132018684;

  public static final int submit_review = 2132018685;

  /**
   * subscribe (2132018686) and subscribe_now (2132018687) are both set in the static block. They
   * sit between submit_review (2132018685) and subscription (2132018688).
   */
  public static final int subscribe;

  public static final int subscribe_now;

  public static final int subscription = 2132018688;

  public static final int subscription_history = 2132018689;

  public static final int subscription_on = 2132018690;

  public static final int subscription_required = 2132018691;

  public static final int subscriptions = 2132018692;

  public static final int subtotal = 2132018693;

  public static final int success = 2132018694;

  public static final int success_desc = 2132018695;

  public static final int success_msg = 2132018696;

  public static final int sultanpuri_new_delhi = 2132018697;

  public static final int supplier_details = 2132018698;

  public static final int supplier_name = 2132018699;

  public static final int suzlon_energy_ltd = 2132018700;

  public static final int suzlon_ltd_n0123_4567_8901_2345_nciti00043 = 2132018701;

  public static final int system_default = 2132018703;

  public static final int t = 2132018704;

  public static final int t_2_days = 2132018705;

  public static final int t_2_weeks = 2132018706;

  public static final int t_4_days = 2132018707;

  public static final int tax = 2132018709;

  public static final int tax_details = 2132018710;

  public static final int tax_slab = 2132018711;

  public static final int team_members = 2132018712;

  public static final int team_members_ = 2132018713;

  public static final int tell_us_what_you_feel = 2132018714;

  public static final int terms_clicked = 2132018716;

  public static final int terms_conditions = 2132018717;

  public static final int test_results = 2132018718;

  public static final int test_results_manual_qc = 2132018719;

  public static final int text_12_digit_aadhar_number = 2132018720;

  public static final int text_4 = 2132018721;

  public static final int text_No = 2132018722;

  public static final int text_Total = 2132018723;

  public static final int text_about_slcm_sybelix = 2132018724;

  public static final int text_accept_cart_agreement_decription = 2132018725;

  public static final int text_accept_trade_agreement = 2132018726;

  public static final int text_accept_trade_agreement_decription = 2132018727;

  public static final int text_account_number = 2132018728;

  public static final int text_account_settings = 2132018729;

  public static final int text_activate_account = 2132018730;

  public static final int text_activate_business = 2132018731;

  public static final int text_activate_listing = 2132018732;

  public static final int text_activated_subscripted = 2132018733;

  public static final int text_activated_topup = 2132018734;

  public static final int text_active = 2132018735;

  public static final int text_active_business = 2132018736;

  public static final int text_active_businesses = 2132018737;

  public static final int text_add = 2132018738;

  public static final int text_add_and_manage_fav_commodities_here = 2132018739;

  public static final int text_add_business_unit = 2132018740;

  public static final int text_add_member = 2132018741;

  public static final int text_add_money = 2132018742;

  public static final int text_add_new_team_member = 2132018743;

  public static final int text_add_platform_details = 2132018744;

  public static final int text_add_precise_location = 2132018745;

  public static final int text_add_your_gstin_and_build_trust = 2132018746;

  public static final int text_address_added = 2132018747;

  public static final int text_address_added_successfully = 2132018748;

  public static final int text_address_book_is_empty = 2132018749;

  public static final int text_address_deleted_successfully = 2132018750;

  public static final int text_address_updated_successfully = 2132018751;

  public static final int text_agree = 2132018752;

  public static final int text_all = 2132018753;

  public static final int text_amount_topay = 2132018754;

  public static final int text_amount_topay_description = 2132018755;

  public static final int text_approval_pending = 2132018756;

  public static final int text_approved = 2132018757;

  public static final int text_area_required = 2132018758;

  public static final int text_bank_name = 2132018759;

  public static final int text_basic_details = 2132018760;

  public static final int text_billing_address = 2132018761;

  public static final int text_billing_details = 2132018762;

  public static final int text_browse_to_upload_photos = 2132018763;

  public static final int text_bulletin_board = 2132018764;

  public static final int text_business = 2132018765;

  public static final int text_business_added = 2132018766;

  public static final int text_business_address = 2132018767;

  public static final int text_business_details = 2132018768;

  public static final int text_business_listing = 2132018769;

  public static final int text_business_onboard_checkbox = 2132018770;

  public static final int text_business_onboard_checkbox_catalogue_type = 2132018771;

  public static final int text_business_unit = 2132018772;

  public static final int text_business_updated = 2132018773;

  public static final int text_buy_leads = 2132018774;

  public static final int text_cancel_confirm = 2132018775;

  public static final int text_cancel_subscription = 2132018776;

  /**
   * Gets 2132018777, between text_cancel_subscription (2132018776) and text_catalogues
   * (2132018778).
   */
  public static final int text_cancelled;

  public static final int text_catalogues = 2132018778;

  public static final int text_characters_limit = 2132018779;

  public static final int text_choose_a_manager = 2132018780;

  public static final int text_choose_business_modules = 2132018781;

  public static final int text_choose_business_unit = 2132018782;

  public static final int text_choose_category = 2132018783;

  public static final int text_choose_listing = 2132018784;

  public static final int text_choose_manager_optional = 2132018785;

  public static final int text_choose_role = 2132018786;

  public static final int text_choose_tax_slab = 2132018787;

  public static final int text_city_required = 2132018788;

  public static final int text_comments = 2132018789;

  public static final int text_commodity_name = 2132018790;

  public static final int text_commodity_quality_check = 2132018791;

  public static final int text_commodity_trading = 2132018792;

  public static final int text_company_name = 2132018793;

  public static final int text_complete = 2132018794;

  public static final int text_complete_profile = 2132018795;

  public static final int text_confirm_deactivate = 2132018796;

  public static final int text_contact_address = 2132018797;

  public static final int text_continue = 2132018798;

  public static final int text_count_percentage = 2132018799;

  public static final int text_create_bid = 2132018800;

  /**
   * text_create_business_listing (2132018801) and text_create_listing (2132018802) both come from
   * the static block. They sit between text_create_bid (2132018800) and text_create_quote
   * (2132018803).
   */
  public static final int text_create_business_listing;

  public static final int text_create_listing;

  public static final int text_create_quote = 2132018803;

  public static final int text_create_request_for_quote = 2132018804;

  public static final int text_crete_unit_message = 2132018805;

  public static final int text_current_balance = 2132018806;

  public static final int text_currently_no_data_available = 2132018807;

  public static final int text_customer_reviews = 2132018808;

  public static final int text_customer_reviews_and_ratings = 2132018809;

  /**
   * Assigned 2132018810, between text_customer_reviews_and_ratings (2132018809) and
   * text_deactivate_account (2132018811).
   */
  public static final int text_days;

  public static final int text_deactivate_account = 2132018811;

  public static final int text_deactivate_business = 2132018812;

  public static final int text_default = 2132018813;

  public static final int text_delete_listing = 2132018814;

  public static final int text_delete_report = 2132018815;

  public static final int text_description = 2132018816;

  public static final int text_details = 2132018817;

  public static final int text_dialog_message_profile_updated = 2132018818;

  public static final int text_didnt_get_location = 2132018819;

  public static final int text_do_not_show_again = 2132018820;

  public static final int text_do_you_want_to_consult_a_doctor = 2132018821;

  /**
   * The static block gives 2132018822, between text_do_you_want_to_consult_a_doctor (2132018821)
   * and text_do_you_want_to_trade_commodity (2132018823).
   */
  public static final int text_do_you_want_to_continue_with_the_checkout;

  public static final int text_do_you_want_to_trade_commodity = 2132018823;

  public static final int text_doctor = 2132018824;

  public static final int text_document_type = 2132018825;

  /**
   * Gets 2132018826, between text_document_type (2132018825) and text_download (2132018827). done
   * is a separate inline field holding 2132017684.
   */
  public static final int text_done;

  public static final int text_download = 2132018827;

  public static final int text_draft_saved_description = 2132018828;

  public static final int text_edit_profile = 2132018829;

  public static final int text_emd_wallet_tranasaction = 2132018830;

  public static final int text_empty_bank = 2132018831;

  public static final int text_empty_bank_contact_owner = 2132018832;

  public static final int text_enable_location_permission = 2132018833;

  public static final int text_enable_location_services = 2132018834;

  public static final int text_enter_PAN_number = 2132018835;

  public static final int text_enter_a_valid_email = 2132018836;

  public static final int text_enter_a_valid_name = 2132018837;

  public static final int text_enter_aadhar_number = 2132018838;

  public static final int text_enter_description = 2132018839;

  public static final int text_enter_last_3_digits_of_mobile_number_linked_with_aadhar = 2132018840;

  public static final int text_enter_otp = 2132018841;

  public static final int text_enter_referral_code = 2132018842;

  /**
   * Assigned 2132018843, between text_enter_referral_code (2132018842) and text_enter_valid_label
   * (2132018844). text_enter_a_valid_email is a separate inline field holding 2132018836.
   */
  public static final int text_enter_valid_email;

  public static final int text_enter_valid_label = 2132018844;

  public static final int text_enter_valid_pincode = 2132018845;

  /**
   * text_enter_valid_url (2132018846) and text_enter_valid_youtube_url (2132018847) are set in the
   * static block. They sit between text_enter_valid_pincode (2132018845) and text_established_year
   * (2132018848).
   */
  public static final int text_enter_valid_url;

  public static final int text_enter_valid_youtube_url;

  public static final int text_established_year = 2132018848;

  public static final int text_exit_app = 2132018849;

  public static final int text_expire_on = 2132018850;

  public static final int text_export_report = 2132018851;

  public static final int text_faield_to_fetch_location_check_gps = 2132018852;

  public static final int text_faq = 2132018853;

  public static final int text_fav_commodities_updated_successfully = 2132018854;

  public static final int text_favorite_commodities = 2132018855;

  public static final int text_filter = 2132018856;

  public static final int text_filters = 2132018857;

  public static final int text_free = 2132018858;

  public static final int text_frequently_used = 2132018859;

  public static final int text_general_settings = 2132018860;

  public static final int text_get_the_best_price_quote = 2132018861;

  public static final int text_get_your_subscription = 2132018862;

  public static final int text_get_your_subscription_message = 2132018863;

  /**
   * Gets 2132018864 from the static block, between text_get_your_subscription_message (2132018863)
   * and text_grand_total (2132018865).
   */
  public static final int text_ghfd;

  public static final int text_grand_total = 2132018865;

  /**
   * Assigned 2132018866, between text_grand_total (2132018865) and text_gst_18 (2132018867).
   */
  public static final int text_gssad_dujh_erirt;

  public static final int text_gst_18 = 2132018867;

  public static final int text_help_support = 2132018868;

  /**
   * Its static-block value 2132018869 sits between text_help_support (2132018868) and
   * text_i_don_t_have_a_code (2132018870).
   */
  public static final int text_htrth;

  public static final int text_i_don_t_have_a_code = 2132018870;

  public static final int text_ifsc_code = 2132018871;

  public static final int text_inactive = 2132018872;

  public static final int text_invite_member = 2132018873;

  public static final int text_invite_member_message = 2132018874;

  public static final int text_invite_new_member = 2132018875;

  public static final int text_invited = 2132018876;

  /**
   * Gets 2132018877, between text_invited (2132018876) and text_launchpad_listing_message
   * (2132018878).
   */
  public static final int text_is_required;

  public static final int text_launchpad_listing_message = 2132018878;

  public static final int text_launchpad_qc_message = 2132018879;

  public static final int text_listing_activated = 2132018880;

  public static final int text_listing_deleted = 2132018881;

  public static final int text_listing_details = 2132018882;

  /**
   * Assigned 2132018883, between text_listing_details (2132018882) and text_log_out (2132018884).
   */
  public static final int text_listing_under_process_message;

  public static final int text_log_out = 2132018884;

  public static final int text_login_content = 2132018885;

  public static final int text_looks_like_you_haven_t_onboarded_a_business_please_add_one = 2132018886;

  public static final int text_lpcation_permission_message_content = 2132018887;

  public static final int text_marketplace = 2132018888;

  public static final int text_maybe_later = 2132018889;

  public static final int text_member_details = 2132018890;

  public static final int text_messages = 2132018891;

  public static final int text_modify_business = 2132018892;

  /**
   * The static block gives 2132018893, between text_modify_business (2132018892) and
   * text_modify_favorite_commodities (2132018894).
   */
  public static final int text_modify_business_listing;

  public static final int text_modify_favorite_commodities = 2132018894;

  /**
   * Gets 2132018895, between text_modify_favorite_commodities (2132018894) and text_more
   * (2132018896).
   */
  public static final int text_modify_listing;

  public static final int text_more = 2132018896;

  public static final int text_my_ad_listing = 2132018897;

  public static final int text_my_addresses = 2132018898;

  public static final int text_my_business = 2132018899;

  public static final int text_my_businesses = 2132018900;

  public static final int text_my_cart = 2132018901;

  public static final int text_my_orders = 2132018902;

  public static final int text_my_quotes = 2132018903;

  public static final int text_my_rfq = 2132018904;

  public static final int text_my_subscriptions = 2132018905;

  public static final int text_my_team = 2132018906;

  public static final int text_negotiate = 2132018907;

  /**
   * text_negotiation_submitted (2132018908), its _message (2132018909) and its _seller_message
   * (2132018910) are consecutive static-block values. They sit between text_negotiate (2132018907)
   * and text_network_connected (2132018911).
   */
  public static final int text_negotiation_submitted;

  public static final int text_negotiation_submitted_message;

  public static final int text_negotiation_submitted_seller_message;

  public static final int text_network_connected = 2132018911;

  /**
   * Assigned 2132018912, between text_network_connected (2132018911) and text_next (2132018913).
   */
  public static final int text_network_not_available;

  public static final int text_next = 2132018913;

  /**
   * Gets 2132018914, between text_next (2132018913) and text_no_data_available (2132018915).
   */
  public static final int text_no_cancelled_rfq_to_display;

  public static final int text_no_data_available = 2132018915;

  public static final int text_no_data_found = 2132018916;

  public static final int text_no_notification_found = 2132018917;

  public static final int text_no_received_found = 2132018918;

  public static final int text_no_reviews_to_display = 2132018919;

  /**
   * Its static-block value 2132018920 sits between text_no_reviews_to_display (2132018919) and
   * text_no_send_request_found (2132018921).
   */
  public static final int text_no_search_result_found;

  public static final int text_no_send_request_found = 2132018921;

  public static final int text_notifications = 2132018922;

  public static final int text_offline = 2132018923;

  /**
   * Assigned 2132018924, between text_offline (2132018923) and text_online (2132018925).
   */
  public static final int text_onboard_business;

  public static final int text_online = 2132018925;

  public static final int text_order_details = 2132018926;

  public static final int text_otp_resend = 2132018927;

  public static final int text_pan_hint = 2132018928;

  public static final int text_pay_now = 2132018929;

  public static final int text_payment_options = 2132018930;

  public static final int text_permision_required = 2132018931;

  public static final int text_personal_info = 2132018932;

  public static final int text_pincode_is_required = 2132018933;

  public static final int text_platform_details = 2132018934;

  public static final int text_please_rate_listing = 2132018935;

  public static final int text_please_select_billing_address = 2132018936;

  public static final int text_please_turn_on_location = 2132018937;

  public static final int text_please_wait = 2132018938;

  /**
   * Gets 2132018939, between text_please_wait (2132018938) and text_process_aborted (2132018940).
   */
  public static final int text_privacy_security;

  public static final int text_process_aborted = 2132018940;

  public static final int text_processing = 2132018941;

  public static final int text_products_and_services = 2132018942;

  public static final int text_profile_description = 2132018943;

  public static final int text_profile_gst = 2132018944;

  public static final int text_profile_info = 2132018945;

  public static final int text_profile_setup = 2132018946;

  /**
   * The static block assigns 2132018947, between text_profile_setup (2132018946) and
   * text_qc_home_card_1 (2132018948).
   */
  public static final int text_purchase;

  public static final int text_qc_home_card_1 = 2132018948;

  public static final int text_qc_home_card_2 = 2132018949;

  public static final int text_qc_home_card_3 = 2132018950;

  public static final int text_qc_inspection = 2132018951;

  public static final int text_qc_reports = 2132018952;

  public static final int text_quality_inspection = 2132018953;

  public static final int text_quality_standard = 2132018954;

  public static final int text_quantity = 2132018955;

  /**
   * Assigned 2132018956, between text_quantity (2132018955) and text_quote_details (2132018957).
   */
  public static final int text_quote_created_message;

  public static final int text_quote_details = 2132018957;

  /**
   * text_quote_submitted (2132018958) and text_received (2132018959) are both static-block values.
   * They sit between text_quote_details (2132018957) and text_recent_buy_leads (2132018960).
   */
  public static final int text_quote_submitted;

  public static final int text_received;

  public static final int text_recent_buy_leads = 2132018960;

  public static final int text_recently_listed = 2132018961;

  public static final int text_rejection_reason = 2132018962;

  public static final int text_remove_business = 2132018963;

  public static final int text_report_details = 2132018964;

  /**
   * Gets 2132018965, between text_report_details (2132018964) and text_rfq_details (2132018966).
   */
  public static final int text_rfq_click_warning;

  public static final int text_rfq_details = 2132018966;

  public static final int text_role = 2132018967;

  public static final int text_role_ = 2132018968;

  /**
   * Assigned 2132018969, between text_role_ (2132018968) and text_sample_image (2132018970).
   */
  public static final int text_sales;

  public static final int text_sample_image = 2132018970;

  public static final int text_save_address = 2132018971;

  public static final int text_save_and_continue = 2132018972;

  public static final int text_search_my_business = 2132018973;

  public static final int text_search_team_member = 2132018974;

  public static final int text_see_all = 2132018975;

  public static final int text_select_all_sample_images = 2132018976;

  public static final int text_select_commodity = 2132018977;

  public static final int text_select_complete_profile = 2132018978;

  public static final int text_select_image = 2132018979;

  public static final int text_select_image_description = 2132018980;

  public static final int text_select_role = 2132018981;

  public static final int text_select_your_bank_account = 2132018982;

  /**
   * Its static-block value 2132018983 sits between text_select_your_bank_account (2132018982) and
   * text_select_your_contact_address (2132018984).
   */
  public static final int text_select_your_billing_address;

  public static final int text_select_your_contact_address = 2132018984;

  public static final int text_select_your_delivery_address = 2132018985;

  /**
   * Gets 2132018986, between text_select_your_delivery_address (2132018985) and text_sell_offer
   * (2132018987).
   */
  public static final int text_self_business_listing;

  public static final int text_sell_offer = 2132018987;

  /**
   * Assigned 2132018988, between text_sell_offer (2132018987) and text_sent_quote_successfully
   * (2132018989). sent (2132018605) is a different field.
   */
  public static final int text_sent;

  public static final int text_sent_quote_successfully = 2132018989;

  public static final int text_service_fee = 2132018990;

  public static final int text_setup_content = 2132018991;

  public static final int text_share = 2132018992;

  public static final int text_shipment = 2132018993;

  public static final int text_shuffle_image = 2132018994;

  public static final int text_shuffle_image_description = 2132018995;

  public static final int text_signin = 2132018996;

  /**
   * The static block gives 2132018997, between text_signin (2132018996) and text_state_required
   * (2132018998).
   */
  public static final int text_something_went_wrong;

  public static final int text_state_required = 2132018998;

  public static final int text_status = 2132018999;

  public static final int text_submit = 2132019000;

  public static final int text_submit_rfq = 2132019001;

  public static final int text_subscription_plans = 2132019002;

  public static final int text_subtotal = 2132019003;

  public static final int text_switch_business = 2132019004;

  public static final int text_switch_business_content = 2132019005;

  public static final int text_tax = 2132019006;

  public static final int text_terms_agreement = 2132019007;

  public static final int text_total_order_amount = 2132019008;

  public static final int text_transaction_type = 2132019009;

  public static final int text_trouble_logging_in = 2132019010;

  public static final int text_turn_on = 2132019011;

  /**
   * Gets 2132019012, between text_turn_on (2132019011) and text_unverified (2132019013).
   */
  public static final int text_under_process;

  public static final int text_unverified = 2132019013;

  public static final int text_upate_business_unit = 2132019014;

  public static final int text_update = 2132019015;

  public static final int text_update_business = 2132019016;

  public static final int text_update_business_details = 2132019017;

  public static final int text_update_profile = 2132019018;

  public static final int text_upgrade_confirm = 2132019019;

  public static final int text_upload = 2132019020;

  public static final int text_verification = 2132019023;

  public static final int text_verified = 2132019024;

  public static final int text_verified_ = 2132019025;

  public static final int text_verified_description = 2132019026;

  public static final int text_verify_aadhar_mobile_number = 2132019027;

  public static final int text_view_catalogue_directory = 2132019028;

  public static final int text_view_history = 2132019029;

  public static final int text_view_member_details = 2132019030;

  public static final int text_view_my_listings = 2132019031;

  public static final int text_wait_for_backoffice_confirmation_before_shipment = 2132019032;

  public static final int text_wait_for_previous_shipment_document_verification = 2132019033;

  public static final int text_wallet = 2132019034;

  public static final int text_wallet_details = 2132019035;

  public static final int text_we_are_sorry = 2132019036;

  public static final int text_weight = 2132019037;

  public static final int text_weight_percentage = 2132019038;

  public static final int text_welcome = 2132019039;

  public static final int text_what_you_looking_for = 2132019040;

  public static final int text_withdraw_money = 2132019041;

  public static final int text_year = 2132019042;

  public static final int text_year_of_establishment = 2132019043;

  /**
   * Assigned 2132019044, right after text_year_of_establishment (2132019043). ok and btn_ok are
   * separate blank finals with other values.
   */
  public static final int text_yes;

  /**
   * text_you_have_no_active_subscription (2132019045), its _listing variant (2132019046) and
   * text_you_have_no_listing_balance (2132019047) are static-block values. The inline
   * text_you_have_no_qc_balance (2132019048) follows them.
   */
  public static final int text_you_have_no_active_subscription;

  public static final int text_you_have_no_active_subscription_listing;

  public static final int text_you_have_no_listing_balance;

  public static final int text_you_have_no_qc_balance = 2132019048;

  /**
   * Gets 2132019049, between text_you_have_no_qc_balance (2132019048) and thanks_for_choosing_us
   * (2132019050).
   */
  public static final int thank_you;

  public static final int thanks_for_choosing_us = 2132019050;

  /**
   * Assigned 2132019052, after thanks_for_choosing_us (2132019050) and before theSelectedImageIs
   * (2132019053). No field in this class holds 2132019051.
   */
  public static final int thankyou_for_giving_feedback;

  public static final int theSelectedImageIs = 2132019053;

  public static final int the_back_office = 2132019054;

  /**
   * The static block gives 2132019055, between the_back_office (2132019054) and theme_dark_value
   * (2132019056).
   */
  public static final int the_quote_cancelled_successfully;

  public static final int theme_dark_value = 2132019056;

  public static final int theme_default_value = 2132019057;

  public static final int theme_light_value = 2132019058;

  public static final int third_party = 2132019059;

  public static final int this_torneto_is_not_on_the_market_anymore = 2132019060;

  public static final int this_commodity_not_available_now = 2132019061;

  public static final int this_field_is_required = 2132019062;

  public static final int this_is_order = 2132019063;

  public static final int this_product_not_available_now = 2132019064;

  public static final int this_sell_offer_is_not_on_the_market_anymore = 2132019065;

  public static final int three = 2132019066;

  public static final int title = 2132019067;

  public static final int title_do_kyc_verification = 2132019071;

  public static final int title_e_mail = 2132019072;

  public static final int title_mobile_number = 2132019073;

  public static final int title_name = 2132019074;

  public static final int title_reject_request = 2132019075;

  public static final int title_sample_weight = 2132019076;

  /**
   * Gets 2132019077, between title_sample_weight (2132019076) and title_select_theme (2132019078).
   */
  public static final int title_select_language;

  public static final int title_select_theme = 2132019078;

  public static final int titleaddress = 2132019079;

  public static final int topup_plans = 2132019082;

  public static final int total_advance_payment = 2132019083;

  public static final int total_amount = 2132019084;

  public static final int total_commodity_quantity = 2132019085;

  public static final int total_order_amount = 2132019086;

  public static final int total_price = 2132019087;

  public static final int total_price_should_not_be_zero = 2132019088;

  public static final int total_qty_no_unit = 2132019089;

  public static final int total_quantity = 2132019090;

  public static final int total_quantity_required = 2132019091;

  public static final int total_quantity_should_not_be_zero = 2132019092;

  public static final int total_quantity_unit = 2132019093;

  public static final int total_weight = 2132019096;

  public static final int track_negotiation = 2132019097;

  public static final int trade = 2132019098;

  public static final int trade_buyer = 2132019099;

  public static final int trade_created = 2132019100;

  public static final int trade_lead_created = 2132019101;

  public static final int trade_msg = 2132019102;

  public static final int trade_released_succesfully = 2132019103;

  public static final int trade_request_created = 2132019104;

  public static final int trade_request_exists = 2132019105;

  public static final int trade_request_sell_warning = 2132019106;

  public static final int trade_request_success_msg = 2132019107;

  public static final int trade_request_warning = 2132019108;

  public static final int trade_requests = 2132019109;

  public static final int trade_seller = 2132019110;

  public static final int trade_status = 2132019111;

  public static final int trades = 2132019112;

  public static final int trading = 2132019113;

  public static final int transaction = 2132019114;

  public static final int transaction_Request = 2132019115;

  public static final int transaction_details = 2132019116;

  public static final int transaction_logs = 2132019118;

  public static final int transaction_request = 2132019119;

  public static final int transactions = 2132019120;

  public static final int transfer_date = 2132019121;

  public static final int transfer_reference_id = 2132019122;

  public static final int truck_number = 2132019123;

  public static final int tuesday = 2132019124;

  public static final int two = 2132019125;

  public static final int txt_activate = 2132019126;

  public static final int txt_add_business_unit = 2132019127;

  public static final int txt_add_quality_standard = 2132019128;

  public static final int txt_business_units = 2132019129;

  public static final int txt_deactivate = 2132019130;

  public static final int txt_edit_business_unit = 2132019131;

  public static final int txt_emd = 2132019132;

  public static final int txt_language = 2132019133;

  public static final int txt_opt_content = 2132019134;

  public static final int txt_qc_type = 2132019135;

  public static final int txt_qc_type_small = 2132019136;

  public static final int txt_theme = 2132019137;

  public static final int txt_topup = 2132019138;

  /**
   * Assigned 2132019139, between txt_topup (2132019138) and type_is_required (2132019140).
   */
  public static final int txt_warning;

  public static final int type_is_required = 2132019140;

  public static final int under_1_000 = 2132019141;

  public static final int unhealthy = 2132019142;

  public static final int unit_code_required = 2132019143;

  public static final int unit_measurement = 2132019144;

  public static final int unit_of_measurement = 2132019145;

  public static final int unit_price = 2132019146;

  public static final int unit_required = 2132019147;

  public static final int unit_type = 2132019148;

  public static final int unlock_complete_your_profile = 2132019149;

  public static final int unlock_your_business = 2132019150;

  public static final int update_gstin_details = 2132019151;

  public static final int update_shipment = 2132019152;

  public static final int updated = 2132019153;

  public static final int upgrade = 2132019154;

  public static final int upgrade_subscription = 2132019155;

  public static final int upgrade_subscription_content_with_renew = 2132019156;

  public static final int upi_id = 2132019157;

  public static final int upload_certificate = 2132019158;

  public static final int upload_commodity_pictures = 2132019159;

  public static final int upload_evidence_of_goods = 2132019160;

  public static final int upload_image = 2132019161;

  public static final int upload_images = 2132019162;

  public static final int upload_photo = 2132019163;

  public static final int upload_quality_certificate = 2132019164;

  public static final int upload_sample = 2132019165;

  public static final int upload_transfer_receipt = 2132019166;

  public static final int upload_your_banner_image = 2132019167;

  /**
   * Its static-block value 2132019168 sits between upload_your_banner_image (2132019167) and
   * use_contrasting_background (2132019169).
   */
  public static final int uploading;

  public static final int use_contrasting_background = 2132019169;

  public static final int use_contrasting_background_description = 2132019170;

  public static final int user_exists = 2132019172;

  public static final int user_exists_msg = 2132019173;

  public static final int utgst = 2132019174;

  public static final int valid_until = 2132019175;

  public static final int variant = 2132019176;

  public static final int variant_name = 2132019177;

  public static final int variant_required = 2132019178;

  public static final int varient_not_available = 2132019179;

  public static final int verified = 2132019180;

  public static final int verify = 2132019182;

  public static final int verify_aadhaar_number = 2132019183;

  public static final int verify_account = 2132019184;

  public static final int verify_alternate = 2132019185;

  public static final int verify_bank = 2132019186;

  public static final int verify_bank_account = 2132019187;

  public static final int verify_bank_details = 2132019188;

  public static final int verify_business_gst = 2132019189;

  public static final int verifying = 2132019190;

  public static final int video = 2132019191;

  public static final int video_camera = 2132019192;

  public static final int view = 2132019193;

  public static final int view_all = 2132019194;

  public static final int view_bid = 2132019196;

  public static final int view_cart = 2132019197;

  public static final int view_less = 2132019198;

  public static final int view_more = 2132019199;

  public static final int view_offer = 2132019200;

  public static final int view_request = 2132019201;

  public static final int view_trade_details = 2132019202;

  public static final int viewbid = 2132019203;

  public static final int wait = 2132019204;

  public static final int wait_desc = 2132019205;

  public static final int waiting = 2132019206;

  public static final int wallet_balance = 2132019207;

  public static final int wallet_buy_button_place_holder = 2132019208;

  public static final int warehouses = 2132019209;

  public static final int weather = 2132019210;

  public static final int wednesday = 2132019211;

  public static final int week = 2132019212;

  public static final int weeks = 2132019213;

  public static final int weight_of_packaging = 2132019214;

  public static final int weight_type = 2132019215;

  public static final int wheat = 2132019216;

  public static final int wheat_variant_1 = 2132019217;

  public static final int withdraw_amount = 2132019218;

  public static final int withdraw_money = 2132019219;

  public static final int xxxx = 2132019220;

  /**
   * Gets 2132019221, between xxxx (2132019220) and you_have_no_business_to_create_market_trading
   * (2132019222). The listing and trading variants are separate fields.
   */
  public static final int you_have_no_business_to_create_market_listing;

  public static final int you_have_no_business_to_create_market_trading = 2132019222;

  /**
   * Assigned 2132019223 in the static block, right after
   * you_have_no_business_to_create_market_trading (2132019222) and before you_may_like
   * (2132019226).
   */
  public static final int you_have_no_business_to_respond_buylead;

  public static final int you_may_like = 2132019226;

  public static final int your_location = 2132019228;

  public static final int your_payment_is = 2132019229;

  public static final int your_profile_verified = 2132019230;

  public static final int your_report_is_getting_ready = 2132019232;

  public static final int z_to_a = 2132019233;

  public static final int zero_is_not_a_quantity = 2132019234;

  public static final int zyme_king_organic_pesticides = 2132019235;

  static {
    // Runs once, when the JVM first initializes this class, and gives each blank final declared
    // above its single value, in the order the fields are declared. Java requires every blank
    // static final to be definitely assigned exactly once here, so deleting a line, or adding a
    // second assignment to the same field, fails compilation. Each value lands between its
    // declared neighbours; for example accept_terms_and_conditions gets 2132017249, between
    // accept_confirmation (2132017248) and acceptance_range (2132017250).
    accept_terms_and_conditions = 2132017249;
    activate_your_business = 2132017270;
    active_rfq = 2132017273;
    app_version = 2132017328;
    are_you_sure_you_want_to_cancel_the_quote = 2132017344;
    are_you_sure_you_want_to_reject = 2132017350;
    are_you_sure_you_want_to_replace_this = 2132017352;
    btn_cancel = 2132017418;
    btn_ok = 2132017421;
    business_owner = 2132017429;
    cancel_confirmation = 2132017470;
    cancelled = 2132017482;
    cancelled_quote = 2132017484;
    cancelled_rfq = 2132017485;
    choose_business = 2132017512;
    choose_catalogue_directory = 2132017513;
    choose_location = 2132017515;
    contact_person = 2132017592;
    content_continue = 2132017599;
    content_reject_rfq = 2132017604;
    continue_checkout = 2132017607;
    continue_with_payment = 2132017608;
    create_business = 2132017616;
    days = 2132017635;
    delivery_acceptance_request_successfully = 2132017667;
    do_you_want_emd_payment = 2132017683;
    emd_amount = 2132017705;
    emd_percentage_message = 2132017709;
    empty_purchase_order = 2132017715;
    empty_received_quote = 2132017716;
    empty_sales_order = 2132017717;
    empty_sent_quote = 2132017718;
    enquiries = 2132017720;
    enter_valid_data = 2132017738;
    file_too_large = 2132017824;
    file_too_large_message = 2132017825;
    gst = 2132017855;
    have_generator = 2132017859;
    id = 2132017881;
    image = 2132017888;
    list_your_business = 2132017962;
    list_your_business_message = 2132017963;
    listings = 2132017974;
    minimum_order = 2132018123;
    mobile_verified = 2132018132;
    my_custom_checkbox = 2132018227;
    my_title = 2132018233;
    neft = 2132018251;
    next = 2132018258;
    no_received_rfq_to_display = 2132018272;
    no_sent_rfq_to_display = 2132018276;
    normal_user = 2132018277;
    // ok, btn_ok (2132017421) and text_yes (2132019044) are assigned separately in this block, so
    // each keeps its own number and none can be swapped for another in a comparison.
    ok = 2132018291;
    pay_in_rupee = 2132018320;
    pdf = 2132018329;
    price_between = 2132018405;
    price_over = 2132018408;
    price_under = 2132018411;
    quote_negotiate = 2132018457;
    quote_rejected_and_notified_the_seller_successfully = 2132018458;
    radio = 2132018462;
    rating = 2132018468;
    ratings = 2132018469;
    received_rfq = 2132018474;
    reject_confirmation = 2132018487;
    rejected = 2132018492;
    rejected_quote = 2132018493;
    replace = 2132018506;
    request_initiated = 2132018509;
    required = 2132018512;
    rfq_rejected_success = 2132018530;
    rfq_submitted = 2132018531;
    rfq_submitted_message = 2132018532;
    rtgs = 2132018537;
    see_less = 2132018567;
    see_more = 2132018569;
    select_catalogue = 2132018579;
    sent = 2132018605;
    slcm_business_owner = 2132018653;
    subscribe = 2132018686;
    subscribe_now = 2132018687;
    text_cancelled = 2132018777;
    text_create_business_listing = 2132018801;
    text_create_listing = 2132018802;
    text_days = 2132018810;
    text_do_you_want_to_continue_with_the_checkout = 2132018822;
    text_done = 2132018826;
    text_enter_valid_email = 2132018843;
    text_enter_valid_url = 2132018846;
    text_enter_valid_youtube_url = 2132018847;
    text_ghfd = 2132018864;
    text_gssad_dujh_erirt = 2132018866;
    text_htrth = 2132018869;
    text_is_required = 2132018877;
    text_listing_under_process_message = 2132018883;
    text_modify_business_listing = 2132018893;
    text_modify_listing = 2132018895;
    text_negotiation_submitted = 2132018908;
    text_negotiation_submitted_message = 2132018909;
    text_negotiation_submitted_seller_message = 2132018910;
    text_network_not_available = 2132018912;
    text_no_cancelled_rfq_to_display = 2132018914;
    text_no_search_result_found = 2132018920;
    text_onboard_business = 2132018924;
    text_privacy_security = 2132018939;
    text_purchase = 2132018947;
    text_quote_created_message = 2132018956;
    text_quote_submitted = 2132018958;
    text_received = 2132018959;
    text_rfq_click_warning = 2132018965;
    text_sales = 2132018969;
    text_select_your_billing_address = 2132018983;
    text_self_business_listing = 2132018986;
    text_sent = 2132018988;
    text_something_went_wrong = 2132018997;
    text_under_process = 2132019012;
    text_yes = 2132019044;
    text_you_have_no_active_subscription = 2132019045;
    text_you_have_no_active_subscription_listing = 2132019046;
    text_you_have_no_listing_balance = 2132019047;
    thank_you = 2132019049;
    thankyou_for_giving_feedback = 2132019052;
    the_quote_cancelled_successfully = 2132019055;
    title_select_language = 2132019077;
    txt_warning = 2132019139;
    uploading = 2132019168;
    // Last assignment in the block. Once it completes, class initialization finishes and every
    // blank final holds its value. Any new blank final field needs its own assignment line in this
    // block, or the class will not compile.
    you_have_no_business_to_create_market_listing = 2132019221;
    you_have_no_business_to_respond_buylead = 2132019223;
  }
}
