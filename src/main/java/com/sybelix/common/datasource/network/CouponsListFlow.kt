/*
 * Runs the coupons-list request, filtered by a minimum transaction amount, as a cold flow, so each
 * collection makes a fresh call. A successful response yields ResultSuccess with the body's data,
 * and a failed response yields ResultError from the parsed API error. LoadingState(false) comes
 * last, and no LoadingState(true) is emitted first.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow

// Coupons list
fun couponsListFlow(
    service: CommonRetrofitServiceImpl,
    token: String,
    minimumTransactionAmount: Double
) = flow {
    try {
        val response = service.commonWebServices.getCouponsList(token, minimumTransactionAmount)
        if (response.isSuccessful) {
            val resultObj = response.body()
            Objects.toString(resultObj)
            // Only the body's data field is passed on; a null body throws here and is handled by
            // the catch branch.
            emit(ResultSuccess(resultObj!!.data))
        } else {
            val mAPIError: APIError = service.errorUtils.parseError(response)
            if (mAPIError.message.isNotEmpty()) emit(ResultError(CancellationException(mAPIError.message[0]))) else emit(
                ResultError(CancellationException("Something went wrong"))
            )
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(LoadingState(false))
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) emit(
            ResultError(
                CancellationException(CommonUtils.getErrorMessage(e))
            )
        )
    }
}
