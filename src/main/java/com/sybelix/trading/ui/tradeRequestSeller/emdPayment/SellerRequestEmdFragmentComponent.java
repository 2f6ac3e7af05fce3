/*
 * Empty interface that HiltSellerRequestEmdFragment casts its generated component to.
 */
package com.sybelix.trading.ui.tradeRequestSeller.emdPayment;

public interface SellerRequestEmdFragmentComponent {
}
