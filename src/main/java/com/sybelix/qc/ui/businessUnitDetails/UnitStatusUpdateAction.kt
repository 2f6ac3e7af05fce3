/*
 * State event setting one unit's status to the given true or false value.
 */
package com.sybelix.qc.ui.businessUnitDetails

data class UnitStatusUpdateAction(val unitId: String, val status: Boolean) :
    BusinessUnitDetailsState() {
    override fun toString(): String = "UnitStatusUpdate(unitId=$unitId, status=$status)"
}
