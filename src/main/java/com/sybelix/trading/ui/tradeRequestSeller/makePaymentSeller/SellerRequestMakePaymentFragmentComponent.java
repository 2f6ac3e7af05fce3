/*
 * Empty interface that HiltSellerRequestMakePaymentFragment casts its generated component to.
 */
package com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller;

public interface SellerRequestMakePaymentFragmentComponent {
}
