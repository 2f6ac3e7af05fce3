/*
 * Holds integer ids for Android navigation graph resources, one per name. The values fill
 * 2131820545 through 2131820563 apart from 2131820552, 2131820554 and 2131820555.
 */
package app.resources3;

public abstract class NavigationResourceIds {
    public static final int buy_request_emd_navigation;
    public static final int torneto_emd_navigation;
    public static final int torneto_navigation;
    public static final int buyer_buy_trade_navigation;
    public static final int buyer_send_trade_navigation;
    public static final int buyer_view_bid_navigation;
    public static final int camera_nav_graph = 2131820551;
    public static final int kyc_navigation = 2131820553;
    public static final int mobile_navigation = 2131820556;
    public static final int my_address_navigation = 2131820557;
    public static final int personal_details_navigation = 2131820558;
    public static final int sell_offer_emd_navigation;
    public static final int sell_offer_navigation;
    public static final int sell_request_emd_navigation;
    public static final int seller_view_bid_navigation;
    public static final int trading_navigation = 2131820563;

    static {
        // These ten are set in the static block, so they are not compile-time constants and other
        // classes read them at run time.
        buy_request_emd_navigation = 2131820545;
        torneto_emd_navigation = 2131820546;
        torneto_navigation = 2131820547;
        buyer_buy_trade_navigation = 2131820548;
        buyer_send_trade_navigation = 2131820549;
        buyer_view_bid_navigation = 2131820550;
        sell_offer_emd_navigation = 2131820559;
        sell_offer_navigation = 2131820560;
        sell_request_emd_navigation = 2131820561;
        seller_view_bid_navigation = 2131820562;
    }
}
