package com.sybelix.trading.business.data.network.allTorneTo;

/**
 * Marker interface with no members.
 */
public interface AllTorneToNetworkDataSource
{
}
