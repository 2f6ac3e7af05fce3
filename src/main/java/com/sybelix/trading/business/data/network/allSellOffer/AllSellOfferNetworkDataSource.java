package com.sybelix.trading.business.data.network.allSellOffer;

/**
 * Marker interface with no members.
 */
public interface AllSellOfferNetworkDataSource
{
}
