/*
 * Holds a business unit: an optional structured address, an optional SLCM address string, and a
 * non-null list of locations.
 */
package com.sybelix.qc.business.domain.model.businessUnitDetails

import java.io.Serializable

data class BusinessUnitDetailsResponse(
    val _id: String,
    val addressBUD: AddressBUD?,
    val SLCMAddress: String?,
    val businessId: String,
    val locationBUD: List<LocationBUD>,
    val name: String,
    val businessUnitCode: String,
    val isActive: Boolean
):Serializable
