/*
 * Plain business status reply with the fields of BusinessDetails minus its three counts, and not
 * Parcelable.
 */
package com.project.sybelix.business.domain.model.businessStatus

import com.project.sybelix.business.domain.model.businessDetails.AddressModel

/**
 * equals, hashCode, copy and toString cover all eleven constructor properties.
 */
data class BusinessStatusResponse(
    val GSTIN: String?,
    val _id: String,
    val addressModel: AddressModel,
    val businessType: List<String>,
    val dateOfIncorporation: Long,
    val description: String,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val leagalName: String?,
    val displayName: String,
    val logo: String
)
