/*
 * Serializable mutable record pairing a Body list with a Target, every field nullable.
 */
package com.sybelix.qc.business.domain.model.qcReportDetails

import java.io.Serializable

class Annot(

    var type: String?,
    var body: List<Body>?,
    var target: Target?,
    var context: String?,
    var id: String?
) : Serializable
