/*
 * Describes one commodity variant and its quality-check parameters as a Serializable record;
 * minWeight is its only nullable field.
 */
package com.sybelix.common.business.domain.model.commodities

import java.io.Serializable

data class CommodityVariantDetailModel(
    val _id: String,
    val image: String,
    val name: String,
    val nameTranslated: String,
    val minWeight: Float?,
    val qcParams: List<QcParamsModel>,
    val marketPrice: Int,
    val emd: Int,
    val emdUnit: String
) : Serializable
