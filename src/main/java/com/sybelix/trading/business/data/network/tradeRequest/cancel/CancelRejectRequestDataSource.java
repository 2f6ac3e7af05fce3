package com.sybelix.trading.business.data.network.tradeRequest.cancel;

/**
 * Declares no methods, so callers must hold the implementation type.
 */
public interface CancelRejectRequestDataSource {}
