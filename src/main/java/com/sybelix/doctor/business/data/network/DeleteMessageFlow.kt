/*
 * Cold flow that calls the delete-message endpoint and passes each response to
 * DeleteMessageFlowMapper to emit.
 */
package com.sybelix.doctor.business.data.network

import kotlinx.coroutines.flow.flow

fun DoctorNetworkDataSourceImpl.deleteMessageFlow(token: String, messageId: String) = flow {
    retrofitService.deleteMessage(token, messageId).collect(DeleteMessageFlowMapper(this))
}
