/*
 * Each operation takes an auth token first and yields a flow of Resource<Object>, so callers get
 * results without a typed body.
 */
package com.sybelix.trading.business.data.network.torneto;

import app.result2.Resource;
import com.sybelix.trading.datasource.network.models.torneto.ModifyBuyBidRequest;
import com.sybelix.trading.datasource.network.models.torneto.TorneToNetworkRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * The create, modify and cancel operations the torne-to repository calls.
 */
public interface TorneToNetworkDataSource {
    Flow<Resource<Object>> createTorneTo(String token, TorneToNetworkRequest request);

    Flow<Resource<Object>> modifyTorneTo(String token, ModifyBuyBidRequest request);

    /**
     * Cancel takes two bare strings instead of a request object.
     */
    Flow<Resource<Object>> cancelTorneTo(String token, String tradeId, String businessId);
}
