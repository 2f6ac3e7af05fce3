package com.sybelix.trading.business.data.network.bidDetails;

import androidx.paging.PagingData;
import app.result2.Resource;
import app.trade.request.AcceptBuyerTradeRequest;
import com.sybelix.trading.business.domain.model.tradeRequestAcceptBuy.AcceptBuyerTradeResponse;
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData;
import kotlinx.coroutines.flow.Flow;

/**
 * Bid details: the received and sent trade request lists of one trade lead (paged), the trade
 * lead's details and the buyer's acceptance of a trade request.
 */
public interface BidDetailsNetworkDataSource
{
    Flow<PagingData<com.sybelix.trading.business.domain.model.bidRecievedDetails.Records>> getTradeReceiveRequest(String token, String tradeId, String status, boolean isBuyer);

    Flow<PagingData<com.sybelix.trading.business.domain.model.bidSentDetails.Records>> getTradeSentRequest(String token, String tradeId, String status, boolean isBuyer);

    Flow<Resource<TorneToListData>> getTorneToDetails(String token, String bidId);

    Flow<Resource<AcceptBuyerTradeResponse>> getBuyerAcceptTradeRequest(String token, AcceptBuyerTradeRequest request);
}
