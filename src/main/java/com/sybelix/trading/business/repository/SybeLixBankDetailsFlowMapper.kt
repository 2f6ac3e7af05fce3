/*
 * Relays bank account results of type AgriBankNetworkResponse to a wrapped collector, with one
 * emit per value in arrival order.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.common.datasource.network.models.bankAccount.AgriBankNetworkResponse

class SybeLixBankDetailsFlowMapper(
    private val upstream: FlowCollector<Resource<AgriBankNetworkResponse>>
) : FlowCollector<Resource<AgriBankNetworkResponse>> {

    /**
     * Each Resource is rebuilt as the same subtype around the same exception, loading flag or
     * data, so downstream sees nothing new beyond the wrapper.
     */
    override suspend fun emit(value: Resource<AgriBankNetworkResponse>) {
        when (value) {
            is Error -> upstream.emit(Error(value.exception))
            is LoadingState -> upstream.emit(LoadingState(value.isLoading))
            is Success -> {
                upstream.emit(
                    Success(
                        value.data
                    )
                )
            }
        }
    }
}
