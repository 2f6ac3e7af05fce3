/*
 * Serializable lat and long pair, stored as strings, not numbers.
 */
package com.sybelix.qc.business.domain.model.qcInspection

import java.io.Serializable

data class Coordinates(
    var lat: String = "",
    var long: String = ""
) : Serializable
