/*
 * Serializable image entry holding a url, a Result1 list and a count, each nullable.
 */
package com.sybelix.qc.business.domain.model.qcReportDetails

import java.io.Serializable

class Image(

    var url: String?,
    var result: List<Result1>?,
    var count: Int?
) : Serializable
