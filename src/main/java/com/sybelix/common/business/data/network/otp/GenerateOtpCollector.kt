/*
 * Turns each result of an OTP-generation request into a view state for the downstream collector:
 * errors and loading flags are rebuilt unchanged, and a success payload is cast to the network
 * response and converted by the data source's dataMapper.
 */
package com.sybelix.common.business.data.network.otp

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpResponse
import kotlinx.coroutines.flow.FlowCollector

class GenerateOtpCollector (
    val downstream: FlowCollector<ViewState>,
    val dataSource: OtpNetworkDataSourceImpl
    ): FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        mapGenerateOtpResult(value)
    }
    suspend fun mapGenerateOtpResult(result: ViewState) {
        when(result) {
            is ResultError -> {
                downstream.emit(ResultError(result.exception))
            }
            is ResultSuccess -> {
                // A success carrying another payload type throws ClassCastException here, which
                // escapes emit and fails the enclosing flow.
                val networkResponse = result.data as GenerateOtpResponse
                networkResponse.status
                downstream.emit(ResultSuccess(with(dataSource.dataMapper) {
                    toOtpModel(networkResponse)
                }))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(result.isLoading))
            }
        }
    }
}
