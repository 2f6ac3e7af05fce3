package com.sybelix.trading.business.data.network.tradeRequestOffer;

import app.result2.Resource;
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller;
import kotlinx.coroutines.flow.Flow;

/**
 * The seller trade request call the create-seller repository makes; the network source in this
 * package implements it.
 */
public interface TradeRequestOfferDataSource {
    Flow<Resource<Object>> createSellerTradeRequest(String token, CreateTradeRequestSeller request);
}
