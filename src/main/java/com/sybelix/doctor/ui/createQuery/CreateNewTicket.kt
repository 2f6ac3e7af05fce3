/*
 * Event wrapping a complete ticket request, ready to send as it is.
 */
package com.sybelix.doctor.ui.createQuery

import app.support.CreateTicketRequestModel

data class CreateNewTicket(
    val requestModel: CreateTicketRequestModel
) : CreateQueryState()
