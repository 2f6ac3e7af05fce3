/*
 * Maps each network ViewState for the Aadhaar verify call into its domain form and emits it
 * downstream in order. A success carrying VerifyAadhaarNetworkResponse is rebuilt as a
 * VerifyAadhaarResponse wrapping VerifyData. Errors and loading states are copied through
 * unchanged.
 */
package com.sybelix.common.business.data.network.aadhaarverify

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarResponse
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyData
import com.sybelix.common.datasource.network.models.aadhaarverify.VerifyAadhaarNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class VerifyAadhaarFlowCollector(
    private val downstream: FlowCollector<ViewState>,
    private val dataSource: VerifyAadhaarDataSourceImpl
): FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        handleResult(value)
    }

    private suspend fun handleResult(state: ViewState) {
        // A ViewState of any other type matches no branch and emits nothing.
        when (state) {
            is ResultSuccess -> {
                // Map the network response to the domain model
                val data = state.data as VerifyAadhaarNetworkResponse
                // The `as` cast just above throws if the success payload is not a
                // VerifyAadhaarNetworkResponse. That exception escapes emit to the flow's
                // collector instead of becoming a ResultError. The nested fields are then copied,
                // with clientId renamed to client_id.
                val verifyData = VerifyData(
                    client_id = data.data.clientId,
                    otp_sent = data.data.otp_sent,
                    if_number = data.data.if_number,
                    valid_aadhaar = data.data.valid_aadhaar
                )
                // Status, message and statusCode are copied as they are, and the mapped VerifyData
                // becomes the data field.
                val verifyAadhaarResponse = VerifyAadhaarResponse(
                    status = data.status,
                    message = data.message,
                    statusCode = data.statusCode,
                    data = verifyData
                )
                // Downstream receives only the domain model, never the network response.
                downstream.emit(ResultSuccess(verifyAadhaarResponse))
            }
            is ResultError -> downstream.emit(ResultError(state.exception))
            is LoadingState -> downstream.emit(LoadingState(state.isLoading))
        }
    }
}
