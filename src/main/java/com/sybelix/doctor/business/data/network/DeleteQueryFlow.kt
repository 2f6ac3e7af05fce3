/*
 * Cold flow that deletes a query by the given messageId, emitting through DeleteQueryFlowMapper.
 */
package com.sybelix.doctor.business.data.network

import kotlinx.coroutines.flow.flow

fun DoctorNetworkDataSourceImpl.deleteQueryFlow(token: String, messageId: String) = flow {
    retrofitService.deleteQuery(token, messageId).collect(DeleteQueryFlowMapper(this))
}
