/*
 * Empty interface that HiltChooseOfferFragment casts its generated component to.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer;

public interface ChooseOfferFragmentComponent {
}
