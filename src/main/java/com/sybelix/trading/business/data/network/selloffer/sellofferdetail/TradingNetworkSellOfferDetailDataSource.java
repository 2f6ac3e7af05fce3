/*
 * Declares two flow calls, both wrapping results in Resource: checking a trade request by id and
 * business id, and fetching an offer's details.
 */
package com.sybelix.trading.business.data.network.selloffer.sellofferdetail;

import app.result2.Resource;
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse;
import com.sybelix.trading.business.domain.model.tradeRequest.check.CheckTradeRequestResponse;
import kotlinx.coroutines.flow.Flow;

public interface TradingNetworkSellOfferDetailDataSource {
    Flow<Resource<CheckTradeRequestResponse>> checkTradeRequest(String token, String id, String businessId);

    /**
     * Takes no business id, unlike checkTradeRequest.
     */
    Flow<Resource<SellOfferDetailNetworkResponse>> getOfferDetails(String authToken, String tradeRequestId);
}
