/*
 * Event carrying a business unit details response; unlike the actions here it extends
 * BusinessUnitDetailsEvent rather than the state class.
 */
package com.sybelix.qc.ui.businessUnitDetails

import com.sybelix.qc.business.domain.model.businessUnitDetails.BusinessUnitDetailsResponse

data class SetUnitDetailsAction(val details: BusinessUnitDetailsResponse) :
    BusinessUnitDetailsEvent() {
    override fun toString(): String = "SetUnitDetails(details=$details)"
}
