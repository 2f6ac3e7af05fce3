/*
 * Wraps each OTP data source call in a cold flow that re-emits every value the source emits, so no
 * request starts until a caller collects.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.otp.OtpNetworkDataSource
import app.model.OtpVerifyRequest
import kotlinx.coroutines.flow.flow

class OtpRepository(private val api: OtpNetworkDataSource) {

    fun checkMobileNumber(token: String, mobileNumber: String) = flow {
        // Token and number pass through unchanged, and any exception from the source flow reaches
        // the collector.
        api.checkMobileNumber(token, mobileNumber).collect {
            emit(it)
        }
    }

    fun generateOtp(mobileNumber: String) = flow {
        api.generateOtp(mobileNumber).collect {
            emit(it)
        }
    }

    fun verifyOtp(
        mobile: String,
        otpInput: String,
        sessionId: String,
        fcmToken: String,
        language: String,
        UUID: String
    ) =
        flow {
            // Packs the six arguments, in this order, into one OtpVerifyRequest for the
            // generateOtp call that takes a request object.
            api.generateOtp(
                OtpVerifyRequest(
                    mobile,
                    otpInput,
                    sessionId,
                    fcmToken,
                    language,
                    UUID
                )
            ).collect {
                emit(it)
            }
        }


}
