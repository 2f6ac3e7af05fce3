/*
 * Declares an empty interface with no methods to implement.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer;

public interface ChooseOfferEntryPoint {
}
