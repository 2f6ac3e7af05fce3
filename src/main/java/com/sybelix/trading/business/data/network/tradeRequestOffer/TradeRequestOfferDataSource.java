package com.sybelix.trading.business.data.network.tradeRequestOffer;

/**
 * Marker type with no members; the network source in this package implements it.
 */
public interface TradeRequestOfferDataSource {
}
