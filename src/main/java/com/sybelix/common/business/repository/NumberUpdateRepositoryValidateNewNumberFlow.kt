/*
 * Packs the OTP details into a verification request, sends it with the access token to validate
 * the new number, and relays each emitted result through ValidateNewNumberResultMapper to this
 * collector.
 */
package com.sybelix.common.business.repository

import app.model.OtpVerifyRequest
import com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSourceImpl
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.validateNewNumberFlow(
    mobile: String,
    otpInput: String,
    sessionId: String,
    language: String,
    uuid: String,
    repository: NumberUpdateRepository,
    accessToken: String
) {
    // This is built the same way as in updateNumberFlow, with fcmToken left null.
    val request = OtpVerifyRequest(
        mobile = mobile,
        otpInput = otpInput,
        sessionId = sessionId,
        fcmToken = null,
        language = language,
        UUID = uuid
    )
    // The cast throws ClassCastException for any other dataSource type.
    val flow = (repository.dataSource as UpdateNumberDataSourceImpl).validateNewNumber(accessToken, request)
    flow.collect(ValidateNewNumberResultMapper(this))
}
