/*
 * State event asking to load the details of one business unit by its id.
 */
package com.sybelix.qc.ui.businessUnitDetails

data class GetBusinessUnitDetailsAction(val businessUnitId: String) :
    BusinessUnitDetailsState() {
    override fun toString(): String = "GetBusinessUnitDetails(businessUnitId=$businessUnitId)"
}
