/*
 * Holds an address as a Serializable value, with every field nullable, including the Int pincode.
 */
package com.sybelix.qc.business.domain.model.businessUnitDetails

import java.io.Serializable

data class AddressBUD(
    val area: String?,
    val district: String?,
    val city: String?,
    val label: String?,
    val landmark: String?,
    val line1: String?,
    val pincode: Int?,
    val state: String?,
    val defaultFlag: Boolean?,
    val _id: String?
):Serializable
