/*
 * Sends the mobile number to the OTP endpoint and reports progress and outcome on one collector
 * typed Any, so LoadingState, ResultSuccess and ResultError values arrive mixed and callers tell
 * them apart by type. Loading is switched on first and off on both the normal and exception paths.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpRequest
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

internal suspend fun ListingRetrofitServiceImpl.generateOtpFlow(
    mobileNumber: String,
    collector: FlowCollector<Any>
) {
    try {
        collector.emit(LoadingState(true))
        val profileResponse = listingWebServices.generateOtp(GenerateOtpRequest(mobileNumber))
        Objects.toString(profileResponse)
        if (profileResponse.isSuccessful) {

            collector.emit(ResultSuccess(profileResponse.body()!!))
        } else {
            val error = errorUtils.parseError(profileResponse)
            // Only the first parsed message is shown, and an empty list falls back to a fixed
            // text.
            if (error.message.isNotEmpty()) {

                collector.emit(ResultError(CancellationException(error.message[0])))
            } else {
                collector.emit(ResultError(CancellationException("Something went wrong")))

            }
        }
        collector.emit(LoadingState(false))
    } catch (e: Exception) {
        collector.emit(LoadingState(false))
        // An exception with an empty message emits only the loading-off state, so no error reaches
        // the collector.
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            collector.emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
