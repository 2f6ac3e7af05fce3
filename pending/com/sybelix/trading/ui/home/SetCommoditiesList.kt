package com.sybelix.trading.ui.home

/**
 * Event carrying the list of commodities to show.
 */
data class SetCommoditiesList(
    val list:List<BiddingAuctionParams>
): HomeUiEvent()
