/*
 * Immutable entry of nullable fields; minMax, tolerance and discount are stored as strings, with
 * no parsing or validation here.
 */
package com.sybelix.qc.business.domain.model.qcStandard

data class Specification(
    val _id: String?,
    val discount: String?,
    val minMax: String?,
    val name: String?,
    val masterId: String?,
    val require: String?,
    val tolerance: String?,
    val isRequired: Boolean?
):java.io.Serializable
