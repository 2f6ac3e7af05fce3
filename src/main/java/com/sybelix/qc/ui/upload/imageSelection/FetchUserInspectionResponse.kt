/*
 * Wraps a QcInspection as an ImageSelectionMarker, using data-class equality over it.
 */
package com.sybelix.qc.ui.upload.imageSelection

import com.sybelix.qc.business.domain.model.qcInspection.QcInspection

data class FetchUserInspectionResponse(val qcInspectionUser: QcInspection) : ImageSelectionMarker()
