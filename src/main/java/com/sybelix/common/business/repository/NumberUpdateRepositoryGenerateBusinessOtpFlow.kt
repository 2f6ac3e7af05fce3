/*
 * Requests a business OTP for the mobile number and passes each emitted value to a
 * BusinessOtpResultMapper wrapping this ViewState collector.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSourceImpl
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.generateBusinessOtpFlow(
    repository: NumberUpdateRepository,
    mobileNumber: String
) {
    // The cast throws ClassCastException for any other dataSource type.
    val flow = (repository.dataSource as UpdateNumberDataSourceImpl).generateBusinessOtp(mobileNumber)
    flow.collect(BusinessOtpResultMapper(this))
}
