/*
 * UI state carrying one chosen ChooseOfferDomain offer.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer

import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain

data class NavigateToSellOffer(val data:ChooseOfferDomain):ChooseOfferUiState()
