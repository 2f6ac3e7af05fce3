/*
 * Cold flow that sends a user's like state to the count endpoint and emits through
 * UpdateCountFlowMapper.
 */
package com.sybelix.doctor.business.data.network

import kotlinx.coroutines.flow.flow

fun DoctorNetworkDataSourceImpl.updateCountFlow(token: String, userId: String, isLiked: Boolean) = flow {
    retrofitService.updateCount(token, userId, isLiked).collect(UpdateCountFlowMapper(this))
}
