/*
 * Holds a business's postal address; every field is nullable, so any part may be absent.
 */
package com.project.sybelix.business.domain.model.createBusiness

data class BusinessAddress(
    val line1: String?,
    val label: String?,
    val area: String?,
    val district: String?,
    val city: String?,
    val state: String?,
    val pincode: Int?,
    val landmark: String?,
    val required: Boolean?
)
