package com.sybelix.trading.ui.home

/**
 * Home UI event that carries a single string, tradeNav.
 */
data class navidateToAdhaar(
    val tradeNav: String
): HomeUiEvent()
