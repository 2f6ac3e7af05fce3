package com.sybelix.trading.business.data.network.chooseBid;

/**
 * Declares no methods, so callers must hold the implementation type to reach chooseBid.
 */
public interface ChooseBidNetworkDataSource {}
