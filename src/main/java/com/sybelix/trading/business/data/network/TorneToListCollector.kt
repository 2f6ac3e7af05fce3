package com.sybelix.trading.business.data.network

import com.sybelix.trading.datasource.network.models.torneToList.TorneToListNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import java.util.Objects

/**
 * Maps the network result to the domain model and emits it downstream
 */
class TorneToListCollector(
    private val downstream: FlowCollector<Resource<Any?>>,
    private val mapper: TradingNetworkDataSourceImpl,
) : FlowCollector<Resource<Any?>>{

    /**
     * Error and loading results pass through unchanged in content; a Success payload is mapped by
     * the retrofitService mapper before it goes downstream.
     */
    override suspend fun emit(value: Resource<Any?>) {
        when (value) {
            is Success<*> -> {
                // text form of the payload; the result is not used
                Objects.toString(value.data)

                value.data.let {

                // This shadows the incoming value, so value.data below is the response's data
                // field rather than the Resource payload.
                val value = (value.data as TorneToListNetworkResponse)


                    // Each buy bid goes through the same item mapper as the market buy bid list.
                    downstream.emit(
                        Success(
                            value.data.map { mapper.marketTorneToTransform(it) }))

                }
            }

            is Error -> downstream.emit(
                Error(
                    value.exception
                )
            )

            is LoadingState -> downstream.emit(
                LoadingState(
                    value.isLoading
                )
            )
        }
    }
}
