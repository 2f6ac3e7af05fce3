/*
 * Groups commodity and variant ids and names, with translated forms. It also holds a Float minimum
 * weight and a quality standard id and name.
 */
package com.sybelix.common.business.domain.utils.dataStore

data class QcCommodityAndStandardPreference(
    val commodityId: String,
    val commodityVariantId: String,
    val commodityName: String,
    val commodityNameTranslated: String,
    val variantName: String,
    val variantNameTranslated: String,
    val minWeight: Float,
    val qualityStandardId: String,
    val qualityStandardName: String
)
