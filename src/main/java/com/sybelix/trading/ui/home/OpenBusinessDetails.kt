package com.sybelix.trading.ui.home

/**
 * Home UI event that carries a business id as a string.
 */
data class OpenBusinessDetails(
    val businessId : String
): HomeUiEvent()
