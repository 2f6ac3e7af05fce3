package com.sybelix.trading.business.data.network

import com.sybelix.trading.datasource.network.models.torneToList.TorneToListNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource
import java.util.Objects

/**
 * Maps the network result to the domain model and emits it downstream
 */
class TorneToListCollector(
    private val downstream: FlowCollector<Resource<Any?>>,
    private val mapper: TradingNetworkDataSourceImpl,
) : FlowCollector<Resource<TorneToListNetworkResponse>>{

    /**
     * Error and loading results pass through unchanged in content; a Success payload is mapped by
     * the retrofitService mapper before it goes downstream.
     */
    override suspend fun emit(value: Resource<TorneToListNetworkResponse>) {
        when (value) {
            is Resource.Success -> {
                // text form of the payload; the result is not used
                Objects.toString(value.data)

                value.data.let {

                // This shadows the incoming value, so value.data below is the response's data
                // field rather than the Resource payload.
                val value = (value.data as TorneToListNetworkResponse)


                    // The mapped result is typed Any?, so downstream must know what mapFromEntity
                    // returns.
                    downstream.emit(
                        Resource.Success(
                            mapper.retrofitService.mapFromEntity(value.data)))

                }
            }

            is Resource.Error -> downstream.emit(
                Resource.Error(
                    value.exception
                )
            )

            is Resource.LoadingState -> downstream.emit(
                Resource.LoadingState(
                    value.isLoading
                )
            )
        }
    }
}
