package com.sybelix.trading.business.data.network.bidDetails;

/**
 * Marker interface with no members.
 */
public interface BidDetailsNetworkDataSource
{
}
