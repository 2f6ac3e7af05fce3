/*
 * Integer ids for menu resources. The values rise with the declaration order, with gaps between
 * some of them.
 */
package app.resources6;

public abstract class MenuIds {
  public static final int activity_listing_drawer = 2131689472;

  public static final int listing_drawer_bottom_nav_menu = 2131689479;

  /**
   * Blank finals like this one have no initializer on their declaration, so the static block must
   * assign each exactly once. Until then they are not compile-time constants.
   */
  public static final int listing_drawer_bottom_nav_module;

  public static final int menu_address = 2131689485;

  public static final int menu_listing_details;

  public static final int menu_member_details = 2131689489;

  public static final int menu_notification;

  public static final int menu_notification_listing = 2131689491;

  public static final int menu_pdf = 2131689492;

  public static final int menu_purchase_order_details;

  public static final int menu_quote_cancel;

  public static final int menu_quote_reject;

  public static final int menu_rfq_received_details;

  public static final int menu_rfq_sent = 2131689500;

  public static final int menu_rfq_sent_evolved = 2131689501;

  public static final int menu_sales_order_details;

  public static final int negotiation_menu;

  static {
    listing_drawer_bottom_nav_module = 2131689480;
    menu_listing_details = 2131689488;
    menu_notification = 2131689490;
    menu_purchase_order_details = 2131689493;
    menu_quote_cancel = 2131689497;
    menu_quote_reject = 2131689498;
    menu_rfq_received_details = 2131689499;
    menu_sales_order_details = 2131689502;
    negotiation_menu = 2131689506;
  }
}
