/*
 * Event that carries the list of quality standards to show.
 */
package com.sybelix.qc.ui.myQualityStandardList

import com.sybelix.qc.business.domain.model.qcStandard.QcStandard

data class SetStandardListAction(
    val list: List<QcStandard>
) : MyQualityStandardListEvent() {
    override fun toString(): String = "SetStandardList(list=$list)"
}
