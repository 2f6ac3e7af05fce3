/*
 * Holds integer ids for Android menu resources, one per name. The values rise in name order but
 * skip some numbers, for example 2131689475 is followed by 2131689478. Each value must stay
 * exactly as listed for lookups to find the right menu.
 */
package app.resources3;

public abstract class MenuResourceIds {
    public static final int activity_qc_drawer = 2131689474;
    public static final int activity_trading_drawer = 2131689475;
    public static final int crop_image_menu = 2131689478;
    public static final int main_drawer_bottom_nav_menu = 2131689482;
    public static final int main_drawer_bottom_nav_module = 2131689483;
    public static final int market_menu;
    public static final int menu_address = 2131689485;
    public static final int menu_member_details = 2131689489;
    public static final int menu_notification_listing = 2131689491;
    public static final int menu_pdf = 2131689492;
    public static final int menu_qc_home = 2131689494;
    public static final int menu_qc_main = 2131689495;
    public static final int menu_qc_report_details = 2131689496;
    public static final int menu_rfq_sent = 2131689500;
    public static final int menu_rfq_sent_evolved = 2131689501;
    public static final int menu_trading_main = 2131689503;
    public static final int menu_unit_details = 2131689505;
    public static final int standard_details_menu = 2131689507;
    public static final int trade_home_menu;
    public static final int trade_menu;
    public static final int trading_drawer_bottom_nav_menu = 2131689511;
    public static final int trading_drawer_bottom_nav_module;

    static {
        // Assigning these four here instead of inline keeps them from being compile-time
        // constants, so callers read them at run time rather than copying the number.
        market_menu = 2131689484;
        trade_home_menu = 2131689509;
        trade_menu = 2131689510;
        trading_drawer_bottom_nav_module = 2131689512;
    }
}
