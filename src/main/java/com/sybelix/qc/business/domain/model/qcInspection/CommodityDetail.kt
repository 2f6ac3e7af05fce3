/*
 * Serializable commodity record of string fields, each with a default, so it can be built without
 * arguments; totalWeight defaults to "0".
 */
package com.sybelix.qc.business.domain.model.qcInspection

import java.io.Serializable

data class CommodityDetail(
    var CIDNumber: String = "",
    var LOTNumber: String = "",
    var totalQuality: String = "",
    var totalWeight: String = "0",
    var truckNumber: String = "",
    var unitMeasurement: String = "",
    var packageType: String = ""
) : Serializable
