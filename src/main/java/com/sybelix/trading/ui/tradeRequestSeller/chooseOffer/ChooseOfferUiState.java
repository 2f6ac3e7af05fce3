/*
 * Declares an empty abstract class with no members at all.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer;

public abstract class ChooseOfferUiState {
}
