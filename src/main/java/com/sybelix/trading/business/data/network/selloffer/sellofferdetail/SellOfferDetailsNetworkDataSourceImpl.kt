/*
 * Both methods return cold flows that pass their arguments straight to the matching call on the
 * injected Retrofit service and re-emit everything it emits. No request starts until something
 * collects.
 */
package com.sybelix.trading.business.data.network.selloffer.sellofferdetail

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.getSellOfferDetails
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.mapper4.ModelMapper
import okhttp3.OkHttpClient

@Singleton
class SellOfferDetailsNetworkDataSourceImpl @Inject constructor(
    val dataSource: TradingRetrofitServiceImpl,
    httpClient: OkHttpClient,
    val mapper: ModelMapper
) : TradingNetworkSellOfferDetailDataSource {

    override fun checkTradeRequest(token: String, id: String, businessId: String) =
        flow {
            // The arguments are passed in the order token, id, businessId, without checks or
            // mapping.
            emitAll(dataSource.checkTradeRequest(token,id,businessId))
        }

    override fun getOfferDetails(authToken: String, tradeRequestId: String) =
        flow {
            emitAll(dataSource.getSellOfferDetails(authToken,tradeRequestId))
        }
}
