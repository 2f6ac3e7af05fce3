/*
 * Mutable, serializable holder of three nullable strings and a nested, also serializable
 * ValuePercent.
 */
package com.sybelix.qc.business.domain.model.qcReportDetails

class Selector(
    var type: String?,
    var conformsTo: String?,
    var value: String?,
    var valuePercent: ValuePercent?
):java.io.Serializable
