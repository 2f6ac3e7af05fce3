/*
 * Builds a cold flow that copies the ticket request model into the network request types, calls
 * the create-ticket endpoint and passes each response to CreateNewTicketFlowMapper, which emits
 * into this flow's collector.
 */
package com.sybelix.doctor.business.data.network

import com.sybelix.doctor.datasource.network.models.CreateTicketMessageRequest
import com.sybelix.doctor.datasource.network.models.CreateTicketRequest
import kotlinx.coroutines.flow.flow
import app.support.CreateTicketRequestModel

fun DoctorNetworkDataSourceImpl.createNewTicketFlow(
    token: String,
    requestModel: CreateTicketRequestModel
) = flow {
    // The model's single messages object supplies one content/attachment pair, nested as the
    // ticket's first message.
    val messageRequest = CreateTicketMessageRequest(
        content = requestModel.messages.content,
        attachment = requestModel.messages.attachment
    )
    val request = CreateTicketRequest(
        subject = requestModel.subject,
        commodityId = requestModel.commodityId,
        commodityName = requestModel.commodityName,
        messages = messageRequest
    )
    retrofitService.createNewTicket(token, request).collect(CreateNewTicketFlowMapper(this))
}
