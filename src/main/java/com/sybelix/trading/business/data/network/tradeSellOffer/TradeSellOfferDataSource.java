package com.sybelix.trading.business.data.network.tradeSellOffer;

/**
 * Marker type with no members; the sell offer network source implements it.
 */
public interface TradeSellOfferDataSource {

}
