/*
 * State holding the single standard chosen for opening its details.
 */
package com.sybelix.qc.ui.qualityStandardList

import com.sybelix.qc.business.domain.model.qcStandard.QcStandard

data class NavigateToStandardDetails(
    val standard: QcStandard
):QualityStandardListState()
