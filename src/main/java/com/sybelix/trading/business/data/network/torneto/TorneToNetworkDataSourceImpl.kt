package com.sybelix.trading.business.data.network.torneto

import com.sybelix.trading.datasource.network.NetworkMarker
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.models.torneto.TorneToNetworkRequest
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.sybelix.trading.datasource.network.models.torneto.ModifyBuyBidRequest
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

/**
 * Forwards buy bid calls to the network service and re-emits each result as a new instance.
 */
class TorneToNetworkDataSourceImpl(
    private val dataSource: NetworkMarker
) : TorneToNetworkDataSource {
    /**
     * Nothing runs until the returned flow is collected. The cast requires dataSource to be a
     * TradingRetrofitServiceImpl; any other NetworkMarker throws ClassCastException on collection.
     */
    override fun createTorneTo(token: String, request: TorneToNetworkRequest): Flow<Resource<Any?>> =
        flow {
            (dataSource as TradingRetrofitServiceImpl).createTorneTo(token, request).collect {
                // Each upstream item yields exactly one emission, in the same order. Loading,
                // success and error states pass through one to one, with no else branch.
                emit (
                    when(val it = it as Resource<*>){
                        is Error -> Error(it.exception)
                        is LoadingState -> LoadingState(it.isLoading)
                        is Success<*> -> Success(it.data.also {
                            Objects.toString(it)
                        })
                    }
                )
            }
        }

    /**
     * Same mapping as createTorneTo. A modify and a create for one bid are separate flows, so their
     * relative order depends on how callers collect them.
     */
    override fun modifyTorneTo(token: String, request: ModifyBuyBidRequest): Flow<Resource<Any?>> =
        flow {
            (dataSource as TradingRetrofitServiceImpl).modifyTorneTo(token, request).collect {
                emit (
                    when(val it = it as Resource<*>){
                        is Error -> Error(it.exception)
                        is LoadingState -> LoadingState(it.isLoading)
                        is Success<*> -> Success(it.data.also {
                            Objects.toString(it)
                        })
                    }
                )
            }
        }

    /**
     * Same mapping as createTorneTo. tradeID and businessId are passed through unchecked, so an
     * empty string reaches the service as is.
     */
    override fun cancelTorneTo(token: String, tradeID: String, businessId: String): Flow<Resource<Any?>> =
        flow {
            (dataSource as TradingRetrofitServiceImpl).cancelTorneTo(token, tradeID, businessId).collect {
                emit (
                    when(val it = it as Resource<*>){
                        is Error -> Error(it.exception)
                        is LoadingState -> LoadingState(it.isLoading)
                        is Success<*> -> Success(it.data.also {
                            Objects.toString(it)
                        })
                    }
                )
            }
        }
}
