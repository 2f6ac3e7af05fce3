/*
 * Verifies the status of a trade payment. It converts the domain TradeStatusPaymentRequest into
 * the network request type and sends it through the trading service. Results are mapped by
 * TradingResponseMappingCollector with the integer 8.
 */
package com.sybelix.trading.business.data.network

import app.payment.TradeStatusPaymentRequest
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.models.myTrades.buy.payment.TradeStatusPaymentRequestNetworkRequest
import kotlinx.coroutines.flow.FlowCollector

class TradePaymentVerificationFlow(
    private val outer: TradingNetworkDataSourceImpl,
    private val token: String,
    private val payment: TradeStatusPaymentRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
        // The network request is built inline by copying the same five fields from payment by
        // name. A field added to the domain request is not sent unless it is also copied here.
        retrofitService.tradePaymentStatusVerification(token, TradeStatusPaymentRequestNetworkRequest(
            tradeExecutionId = payment.tradeExecutionId,
            paymentReference = payment.paymentReference,
            toBankAccountId = payment.toBankAccountId,
            businessId = payment.businessId,
            amountToPay = payment.amountToPay,
        ))
            .collect(TradingResponseMappingCollector(collector, outer, 8))
    }
}
