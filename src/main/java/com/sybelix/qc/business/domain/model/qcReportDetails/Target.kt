package com.sybelix.qc.business.domain.model.qcReportDetails

/**
 * Where an annotation points: the image it was drawn on and the region on it; both may be null.
 */
class Target(
    var source: String?,
    var selector: Selector?
):java.io.Serializable
