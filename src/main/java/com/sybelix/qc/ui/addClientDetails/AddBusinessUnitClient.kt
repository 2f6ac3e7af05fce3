/*
 * Event that carries a request to add a client to a business unit.
 */
package com.sybelix.qc.ui.addClientDetails

import app.businessunit.BUAddClientRequest

data class AddBusinessUnitClient(val request: BUAddClientRequest) : ClientDetailsEvent()
