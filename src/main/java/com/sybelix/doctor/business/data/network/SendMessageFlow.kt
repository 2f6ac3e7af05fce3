/*
 * Cold flow that posts a message to a ticket, emitting each response through
 * SendMessageFlowMapper.
 */
package com.sybelix.doctor.business.data.network

import com.sybelix.doctor.datasource.network.models.MessageSendRequest
import kotlinx.coroutines.flow.flow
import app.support.MessageSendRequestModel

fun DoctorNetworkDataSourceImpl.sendMessageFlow(
    token: String,
    ticketId: String,
    messageSendRequestModel: MessageSendRequestModel
) = flow {
    // The model is copied field by field into the network request type, so only attachment and
    // content are sent.
    val request = MessageSendRequest(
        attachment = messageSendRequestModel.attachment,
        content = messageSendRequestModel.content
    )
    retrofitService.sendMessage(token, ticketId, request).collect(SendMessageFlowMapper(this))
}
