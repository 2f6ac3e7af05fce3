/*
 * Event that carries the quality standard whose details screen should open.
 */
package com.sybelix.qc.ui.myQualityStandardList

import com.sybelix.qc.business.domain.model.qcStandard.QcStandard

data class NavigateToStandardDetailsAction(
    val standard: QcStandard
) : MyQualityStandardListEvent() {
    override fun toString(): String = "NavigateToStandardDetails(standard=$standard)"
}
