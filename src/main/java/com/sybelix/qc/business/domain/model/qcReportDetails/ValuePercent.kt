/*
 * Mutable, serializable holder of four nullable Float values: x, y, width and height.
 */
package com.sybelix.qc.business.domain.model.qcReportDetails

class ValuePercent(
    var x: Float?,
    var y: Float?,
    var width: Float?,
    var height: Float?
):java.io.Serializable
