/*
 * Holds fixed integer identifiers for menu resources, one public compile-time constant per menu,
 * usable directly in switch cases.
 */
package app.res2;

public abstract class MenuRes {
  public static final int menu_address = 2131689485;

  public static final int menu_member_details = 2131689489;

  public static final int menu_notification_listing = 2131689491;

  public static final int menu_pdf = 2131689492;

  public static final int menu_rfq_sent = 2131689500;

  public static final int menu_rfq_sent_evolved = 2131689501;
}
