/*
 * Immutable id-and-name pair; as a data class, its equality compares both nullable fields.
 */
package com.sybelix.qc.business.domain.model.qcStandard

data class CommodityMasterIdModel(
    val _id: String?,
    val name: String?
):java.io.Serializable
