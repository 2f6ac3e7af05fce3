/*
 * Turns the result of reading the terms and conditions into domain types as it passes from the
 * network flow to the caller's flow. Error and loading states are copied through. A success must
 * carry a TermsAndConditionNetworkResponse, and its status, message, status code and acceptance
 * flag are rebuilt into a TermsAndConditionResponse.
 */
package com.sybelix.common.business.data.network.termsAndCondtions

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.termsandcondition.TermsAndConditionNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import terms.TermsAndConditionAcceptance
import terms.TermsAndConditionResponse

class TermsAndConditionMapper constructor(
    private val downstream: FlowCollector<ViewState>,
    private val dataSource: TermsAndConditionDataSourceImpl
): FlowCollector<ViewState>
{

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ViewState) {
        mapAndEmit(value)
    }

    private suspend fun mapAndEmit(result: ViewState) {
        when(result) {
            is ResultError -> {
                downstream.emit(ResultError(result.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(result.isLoading))
            }
            is ResultSuccess -> {
                // A success whose data is not a TermsAndConditionNetworkResponse throws
                // ClassCastException here, and that exception fails the collecting flow.
                result.data as TermsAndConditionNetworkResponse
                result.data.status
                dataSource.dataMapper.apply {
                    // The nested acceptance flag is wrapped in its own domain type before it is
                    // placed in the response.
                    val termsAndConditionAccepted = TermsAndConditionAcceptance(result.data.data.termsAndConditionAccepted)

                    downstream.emit(
                        ResultSuccess(
                            TermsAndConditionResponse(
                                status = result.data.status,
                                message = result.data.message,
                                statusCode = result.data.statusCode,
                                data = termsAndConditionAccepted)
                        )
                    )
                }
            }
        }
    }
}
