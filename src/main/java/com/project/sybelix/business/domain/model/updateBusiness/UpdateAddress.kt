/*
 * Holds address fields for an update; every field is nullable, unlike Address, where only district
 * is.
 */
package com.project.sybelix.business.domain.model.updateBusiness

data class UpdateAddress(
    val label: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val district: String?,
    val city: String?,
    val state: String?,
    val pincode: Int?,
    val landmark: String?
)
