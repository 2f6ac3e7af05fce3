/*
 * Fetches sell offer details from the wrapped network source and sends each result through
 * SellOfferDetailMappingCollector, which needs dataSource again to reach its mapper.
 */
package com.sybelix.trading.business.data.network.selloffer.sellofferdetail

import app.result2.Resource
import com.sybelix.trading.datasource.network.getSellOfferDetails
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<Resource<T>>.getOfferDetailsFlow(
    dataSource: SellOfferDetailsNetworkDataSourceImpl,
    authToken: String,
    tradeleadId: String,
) {
    val resourceFlow =
        dataSource.dataSource
            .getSellOfferDetails(
                authToken,
                tradeleadId,
            )
    // The receiver is cast to accept Any?, so payloads are not checked against T.
    resourceFlow.collect(
        SellOfferDetailMappingCollector(this as FlowCollector<Resource<Any?>>, dataSource),
    )
}
