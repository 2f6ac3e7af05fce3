package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each OTP result through GenerateOtpResultMapper into this collector; suspends until the
 * upstream flow completes.
 */
internal suspend fun <T> FlowCollector<T>.generateOtpFlow(
    repository: NumberUpdateRepository,
    mobileNumber: String
) {
    // The cast throws ClassCastException if repository.api is any other implementation.
    val flow = (repository.api as UpdateNumberDataSourceImpl).generateOtp(mobileNumber)
    flow.collect(GenerateOtpResultMapper(this))
}
