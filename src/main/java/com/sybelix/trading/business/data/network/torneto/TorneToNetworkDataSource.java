package com.sybelix.trading.business.data.network.torneto;

/**
 * Declares no methods, so callers that need the create, modify or cancel operations must hold the
 * implementation type.
 */
public interface TorneToNetworkDataSource {}
