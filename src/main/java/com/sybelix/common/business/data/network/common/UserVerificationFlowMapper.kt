/*
 * Turns a user verification result into a UserVerificationStatus for the upstream collector,
 * making at most one emission per value received. Errors and loading flags are rebuilt unchanged.
 */
package com.sybelix.common.business.data.network.common

import verification.UserVerificationStatus
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.users.BusinessVerificationNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class UserVerificationFlowMapper constructor(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapUserVerification(value)
    }

    private suspend fun mapUserVerification(value: ViewState) {
        // Values that match none of these three branches produce no emission.
        when (value) {
            is ResultError -> {
                upstream.emit(ResultError(value.exception))
            }

            is LoadingState -> {
                upstream.emit(LoadingState(value.isLoading))
            }

            is ResultSuccess -> {
                // A payload of another type makes this cast throw ClassCastException out of emit.
                val data = value.data as BusinessVerificationNetworkResponse
                // Only isUserVerified from the nested data survives, copied into isVerified; every
                // other field of the response is dropped.
                upstream.emit(ResultSuccess(UserVerificationStatus(isVerified = data.data.isUserVerified)))
            }
        }
    }
}
