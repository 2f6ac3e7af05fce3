package com.sybelix.qc.ui.businessUnits

import app.businessunit.BusinessUnit

/**
 * Effect that contains the list of business units in appropriate form for UI.
 *
 * @property unit The list of business units.
 */
data class ShowBusinessUnitList(val unit: List<BusinessUnit>) : BusinessUnitsEvent()
