/*
 * State event asking the view model to create a business unit from the given request.
 */
package com.sybelix.qc.ui.addBusinessUnit

import app.model.request.CreateBusinessUnitRequest

data class CreateBusinessUnit(val request: CreateBusinessUnitRequest) : AddBusinessUnitStateEvent()
