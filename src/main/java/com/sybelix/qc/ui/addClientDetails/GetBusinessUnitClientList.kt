/*
 * Event that asks for the client list of one business unit, given by both ids.
 */
package com.sybelix.qc.ui.addClientDetails

data class GetBusinessUnitClientList(val businessUnitId: String, val businessId: String) :
    ClientDetailsEvent()
