/*
 * Relays String results, such as the platform fee invoice download in MyTradeRepository, to a
 * wrapped collector one for one, in arrival order.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class CommodityInvoiceFlowMapper(
    private val upstream: FlowCollector<Resource<String>>
) : FlowCollector<Resource<String>> {

    /**
     * Each value yields exactly one downstream emit of the same kind, carrying the same payload.
     */
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Error -> upstream.emit(
                Error(value.exception)
            )

            is LoadingState -> upstream.emit(
                LoadingState(value.isLoading)
            )

            is Success -> upstream.emit(
                Success(
                    value.data
                )
            )
        }
    }
}
