package com.sybelix.trading.ui.home

import app.commodity.AllModel as BiddingAuctionParams

/**
 * Event carrying the list of commodities to show.
 */
data class SetCommoditiesList(
    val list:List<BiddingAuctionParams>
): HomeUiEvent()
