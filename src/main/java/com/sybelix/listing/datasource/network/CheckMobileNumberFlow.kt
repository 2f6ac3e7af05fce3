/*
 * Wraps the mobile-number check call in a cold flow that emits a loading flag, then either the
 * response body or an error, then clears the loading flag. Nothing runs until the flow is
 * collected, and each collection sends a fresh request.
 */
package com.sybelix.listing.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.checkMobileNumber.CheckMobileNumberNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ListingRetrofitServiceImpl.checkMobileNumberFlow(
    mobileNumber: String,
    token: String
): Flow<Any> =
    flow {
        // Collectors see loading true before any network work starts, so a screen can show
        // progress first.
        emit(LoadingState(true))
        try {
            val request = CheckMobileNumberNetworkRequest(mobileNumber)
            val result = listingWebServices.checkMobileNumber(
                token,
                request
            )
            if (result.isSuccessful) {
                result.body().toString()
                emit(
                    ResultSuccess(
                        result.body()!!
                    )
                )
                emit(LoadingState(false))
            } else {
                // Only the first message from the parsed error is shown; an empty message list
                // falls back to a generic text.
                val error = errorUtils.parseError(result)

                if (error.message.isNotEmpty()) {
                    emit(ResultError(CancellationException(error.message[0])))
                } else {
                    emit(ResultError(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (e: Exception) {
            // On an exception the loading flag clears before any error is emitted, the reverse of
            // the order on the success and HTTP-error paths.
            emit(
                LoadingState(
                    false
                )
            )

            // If the extracted message is empty, collectors get only the loading-off state and no
            // error at all.
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
            }
        }
    }
