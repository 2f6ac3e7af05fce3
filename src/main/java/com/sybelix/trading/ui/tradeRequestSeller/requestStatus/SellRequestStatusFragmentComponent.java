/*
 * Empty interface that HiltSellRequestStatusFragment casts its generated component to.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestStatus;

public interface SellRequestStatusFragmentComponent {
}
