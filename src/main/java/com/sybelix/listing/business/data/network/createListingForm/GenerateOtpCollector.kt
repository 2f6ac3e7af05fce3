/*
 * Relays an OTP generation result stream downstream. A successful GenerateOtpResponse is turned
 * into the common OTP model through the API's shared model mapper, while error and loading states
 * pass through rebuilt.
 */
package com.sybelix.listing.business.data.network.createListingForm

import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class GenerateOtpCollector(
        private val collector: FlowCollector<ViewState>,
        private val listingFormApi: ListingFormApi
) :
        FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        when (value) {
            is ResultError -> {
                collector.emit(ResultError(exception = value.exception))
            }
            is LoadingState -> {
                collector.emit(LoadingState(isLoading = value.isLoading))
            }
            is ResultSuccess -> {
                // The cast throws if data is not a GenerateOtpResponse, so the exception reaches
                // the emitter instead of becoming a ResultError.
                val otpResponse =
                        listingFormApi.modelMapper.toOtpModel(value.data as GenerateOtpResponse)
                collector.emit(ResultSuccess(otpResponse))
            }

        }
    }
}
