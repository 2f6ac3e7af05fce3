/*
 * Immutable standard where only commodityVariantId and specification are non-null; data-class
 * equality compares their contents.
 */
package com.sybelix.qc.business.domain.model.qcStandard

data class QcStandard(
    val _id: String?,
    val commodityVariantId: CommodityVariantId,
    val description: String?,
    val name: String?,
    val specification: List<Specification>,
    val userId: String?
):java.io.Serializable
