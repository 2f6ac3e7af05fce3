package com.sybelix.common.business.repository

import app.result.ViewState
import com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method wraps a block in a new Flow and does no work itself; the request is made only when
 * the result is used. The blocks stand in NumberUpdateRepository*Flow.kt.
 */
class NumberUpdateRepository(val dataSource: UpdateNumberDataSource) {

    fun generateBusinessOtp(mobileNumber: String): Flow<ViewState> = flow {
        generateBusinessOtpFlow(this@NumberUpdateRepository, mobileNumber)
    }

    fun generateOtp(mobileNumber: String): Flow<ViewState> = flow {
        generateOtpFlow(this@NumberUpdateRepository, mobileNumber)
    }

    /** The token goes with the call, the rest into the OTP verification request. */
    fun updateNumber(mobile: String, otpInput: String, sessionId: String, token: String, language: String, uuid: String): Flow<ViewState> = flow {
        updateNumberFlow(mobile, otpInput, sessionId, language, uuid, this@NumberUpdateRepository, token)
    }

    fun validateNewNumber(mobile: String, otpInput: String, sessionId: String, token: String, language: String, uuid: String): Flow<ViewState> = flow {
        validateNewNumberFlow(mobile, otpInput, sessionId, language, uuid, this@NumberUpdateRepository, token)
    }
}
