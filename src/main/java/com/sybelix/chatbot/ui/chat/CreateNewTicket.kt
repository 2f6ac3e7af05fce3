/*
 * A ChatUiBase event wrapping one CreateTicketRequestModel as its payload.
 */
package com.sybelix.chatbot.ui.chat

import app.ticket.CreateTicketRequestModel

data class CreateNewTicket(val requestModel: CreateTicketRequestModel) : ChatUiBase()
