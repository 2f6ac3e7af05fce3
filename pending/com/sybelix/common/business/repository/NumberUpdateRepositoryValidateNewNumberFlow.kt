package com.sybelix.common.business.repository

import model.OtpVerifyRequest
import com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds an OTP verification request for the new number and emits each mapped validation result
 * into this collector.
 */
internal suspend fun <T> FlowCollector<T>.validateNewNumberFlow(
    mobile: String,
    otpInput: String,
    sessionId: String,
    language: String,
    uuid: String,
    repository: NumberUpdateRepository,
    accessToken: String
) {
    val request = OtpVerifyRequest(
        mobile = mobile,
        otpInput = otpInput,
        sessionId = sessionId,
        firebaseToken = null,
        language = language,
        uuid = uuid
    )
    // The cast throws ClassCastException if repository.api is any other implementation;
    // accessToken goes separately from the request body.
    val flow = (repository.api as UpdateNumberDataSourceImpl).validateNewNumber(request, accessToken)
    flow.collect(ValidateNewNumberResultMapper(this))
}
