/*
 * Adapts a source flow of ViewState values for the collector passed in as upstream, making at most
 * one emission there per value received. Errors and loading flags are rebuilt unchanged, and a
 * success payload becomes a FaqDetails.
 */
package com.sybelix.common.business.data.network.common

import app.faq.FaqDetails
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.faq.FaqDetailsNetwork
import kotlinx.coroutines.flow.FlowCollector

class FaqDetailsFlowMapper constructor(
    private val upstream: FlowCollector<ViewState>,
    private val dataSource: CommonNetworkDataSourceImpl
): FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapFaqDetails(value)
    }

    private suspend fun mapFaqDetails(value: ViewState) {
        // A value that matches none of the three branches is dropped without any emission.
        when (value) {
            is ResultError -> {
                upstream.emit(ResultError(value.exception))
            }

            is LoadingState -> {
                upstream.emit(LoadingState(value.isLoading))
            }

            is ResultSuccess -> {
                val data = value.data as FaqDetailsNetwork
                // orEmpty turns each null contact field into an empty string, so FaqDetails never
                // receives null here.
                val domain = FaqDetails(
                    call = data.data.call.orEmpty(),
                    sms = data.data.sms.orEmpty(),
                    whatsapp = data.data.whatsapp.orEmpty(),
                    email = data.data.email.orEmpty()
                )
                upstream.emit(ResultSuccess(domain))
            }
        }
    }
}
