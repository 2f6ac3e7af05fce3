/*
 * Wraps a details response so it can be sent through the view model's conflated channel.
 */
package com.sybelix.qc.ui.addBusinessUnitDetails

import com.sybelix.qc.business.domain.model.businessUnitDetails.BusinessUnitDetailsResponse

data class SetUnitDetails(val details: BusinessUnitDetailsResponse)
