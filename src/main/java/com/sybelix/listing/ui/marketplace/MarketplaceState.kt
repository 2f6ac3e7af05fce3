package com.sybelix.listing.ui.marketplace

/**
 * Base of the requests MarketplaceViewModel.setStateEvent handles (GetMarketList, GetFilterData,
 * LocationList).
 */
abstract class MarketplaceState
