/*
 * Immutable record of nullable fields; its nested CommodityMasterIdModel is serializable too, so
 * both serialize together.
 */
package com.sybelix.qc.business.domain.model.qcStandard

data class CommodityVariantId(
    val _id: String?,
    val description: String?,
    val image: String?,
    val name: String?,
    val commodityMasterId:CommodityMasterIdModel?
):java.io.Serializable
