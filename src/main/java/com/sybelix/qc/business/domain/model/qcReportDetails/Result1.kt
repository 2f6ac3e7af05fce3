/*
 * Mutable holder of a nullable class type, count and Annot list; Java-serializable.
 */
package com.sybelix.qc.business.domain.model.qcReportDetails

class Result1(
    var classType: String?,
    var count: Int?,
    var annots: List<Annot>?
):java.io.Serializable
