/*
 * Declares the OTP calls; each returns a Flow<ViewState> to collect.
 */
package com.sybelix.common.business.data.network.otp

import app.model.OtpVerifyRequest
import app.result.ViewState
import kotlinx.coroutines.flow.Flow

/**
 * The OTP calls OtpRepository makes (OtpNetworkDataSourceImpl implements them).
 */
interface OtpNetworkDataSource {
    fun checkMobileNumber(token: String, mobileNumber: String): Flow<ViewState>
    /**
     * This overload takes only the mobile number, with no token.
     */
    fun generateOtp(mobileNumber: String): Flow<ViewState>
    fun generateOtp(request: OtpVerifyRequest): Flow<ViewState>
}
