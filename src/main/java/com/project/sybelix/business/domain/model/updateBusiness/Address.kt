/*
 * Holds one postal address as an immutable value, where only district may be null.
 */
package com.project.sybelix.business.domain.model.updateBusiness

data class Address(
    val label: String,
    val addressLine1: String,
    val district: String?,
    val addressLine2: String,
    val city: String,
    val state: String,
    val pincode: Int,
    val landmark: String
)
