/*
 * A coordinate pair, with latitude and longitude both kept as strings.
 */
package com.sybelix.qc.business.domain.model.businessUnitDetails

import java.io.Serializable

data class LocationBUD(
    val lat: String,
    val long: String
):Serializable
