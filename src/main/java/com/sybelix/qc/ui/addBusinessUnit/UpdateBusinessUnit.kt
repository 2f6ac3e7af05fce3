/*
 * State event asking the view model to update the unit with this id using the request.
 */
package com.sybelix.qc.ui.addBusinessUnit

import app.model.request.CreateBusinessUnitRequest

data class UpdateBusinessUnit(val businessUnitId: String, val request: CreateBusinessUnitRequest) : AddBusinessUnitStateEvent()
