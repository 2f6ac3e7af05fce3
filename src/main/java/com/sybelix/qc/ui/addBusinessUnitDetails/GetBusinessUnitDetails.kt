/*
 * Event that asks the view model to load one business unit's details by id.
 */
package com.sybelix.qc.ui.addBusinessUnitDetails

data class GetBusinessUnitDetails(val businessUnitId: String) : UnitDetailsStateEvent()
