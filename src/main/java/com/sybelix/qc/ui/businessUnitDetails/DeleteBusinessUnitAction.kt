/*
 * State event asking to delete one business unit, identified by its id.
 */
package com.sybelix.qc.ui.businessUnitDetails

data class DeleteBusinessUnitAction(val businessUnitId: String) : BusinessUnitDetailsState() {
    override fun toString(): String = "DeleteBusinessUnit(businessUnitId=$businessUnitId)"
}
