/*
 * Serializable named place; coordinates defaults to a new Coordinates instance for each Location.
 */
package com.sybelix.qc.business.domain.model.qcInspection

import java.io.Serializable

data class Location(
    var name : String = "",
    var coordinates: Coordinates = Coordinates()
) : Serializable
