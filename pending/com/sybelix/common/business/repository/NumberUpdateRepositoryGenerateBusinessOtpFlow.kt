package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each business OTP result through BusinessOtpResultMapper into this collector; suspends
 * until the upstream flow completes.
 */
internal suspend fun <T> FlowCollector<T>.generateBusinessOtpFlow(
    repository: NumberUpdateRepository,
    mobileNumber: String
) {
    // The cast throws ClassCastException if repository.api is any other implementation.
    val flow = (repository.api as UpdateNumberDataSourceImpl).generateBusinessOtp(mobileNumber)
    flow.collect(BusinessOtpResultMapper(this))
}
