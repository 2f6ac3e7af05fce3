/*
 * Sends an add-buyer-bank-account request for one business through the trading Retrofit service
 * and passes each emitted result to the caller's collector through ResultMappingCollector. The
 * constructor captures the token, request and business id, and invoke makes the call and collects
 * in one step.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class AddBuyerBankAccountFlow(
    private val outer: TradingNetworkDataSourceImpl,
    private val token: String,
    private val request: AddBuyerBankAccountNetworkRequest,
    private val businessId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws ClassCastException if outer.dataSource is any other implementation, and
        // it does so before any request is sent.
        val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
        retrofitService.addBuyerBankAccount(token, request, businessId)
            .collect(ResultMappingCollector(collector, 23))
    }
}
