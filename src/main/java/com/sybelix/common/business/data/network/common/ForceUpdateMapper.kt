/*
 * Turns a force-update response into a BusinessDetails for the downstream collector, while errors
 * and loading flags pass on as new states.
 */
package com.sybelix.common.business.data.network.common

import com.sybelix.common.datasource.network.models.forceUpdate.GetForceUpdateResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import update.BusinessDetails
import app.update.ForceUpdateData

class ForceUpdateMapper(
    private val downstream: FlowCollector<ViewState>,
    private val repository: CommonNetworkDataSourceImpl
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        return mapResult(value)
    }

    suspend fun mapResult(value: ViewState) = when (value) {
        is ResultError -> downstream.emit(
            ResultError(value.exception)
        )
        is LoadingState -> downstream.emit(
            LoadingState(value.isLoading)
        )
        is ResultSuccess -> downstream.emit(
            ResultSuccess(
                (value.data as GetForceUpdateResponse).let {
                    // status, message and statusCode are copied from the top level of the
                    // response. statusCode goes into the third constructor slot, which is read
                    // here as infoCode.
                    val status = it.status
                    val message = it.message
                    val infoCode = it.statusCode
                    // Only isRequiredForceUpdate is read from the response's data, so that one
                    // flag is the whole of the ForceUpdateData handed on.
                    val data = ForceUpdateData(
                        it.data.isRequiredForceUpdate
                    )
                    BusinessDetails(
                        status,
                        message,
                        infoCode,
                        data
                    )
                }
            )
        )
    }
}
