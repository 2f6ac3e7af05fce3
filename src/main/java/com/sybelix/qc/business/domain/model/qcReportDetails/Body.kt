/*
 * Serializable element of an Annot body list, with all three fields nullable.
 */
package com.sybelix.qc.business.domain.model.qcReportDetails

import java.io.Serializable

class Body(

    var type: String?,
    var value: String?,
    var purpose: String?
) : Serializable
