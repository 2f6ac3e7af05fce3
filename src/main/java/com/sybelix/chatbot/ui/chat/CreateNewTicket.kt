package com.sybelix.chatbot.ui.chat

import app.ticket.CreateTicketRequestModel as CreateTicketRequest2

/**
 * UI event to create a ticket from the given request.
 */
data class CreateNewTicket(val requestModel: CreateTicketRequest2) : ChatUiBase()
