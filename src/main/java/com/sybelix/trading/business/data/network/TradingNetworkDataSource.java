package com.sybelix.trading.business.data.network;

import app.payment.TradeStatusPaymentRequest;
import app.result2.Resource;
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest;
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * Trading calls the repositories make through this type; the rest live on the implementation.
 */
public interface TradingNetworkDataSource
{
    Flow<Resource<Object>> addBuyerBankAccount(String token, AddBuyerBankAccountNetworkRequest request, String businessId);

    Flow<Resource<Object>> generateCommodityInvoice(String token, TradeCommodityInvoiceRequest request);

    Flow<Resource<Object>> getSybeLixBankDetails(String token);

    Flow<Resource<Object>> tradePaymentVerification(String token, TradeStatusPaymentRequest request);
}
