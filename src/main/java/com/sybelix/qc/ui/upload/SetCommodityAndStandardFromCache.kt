/*
 * Upload form event that restores a cached commodity and quality standard selection, carrying the
 * validation response with the commodity and variant ids, names and labels, minimum weight and the
 * standard's id and name.
 */
package com.sybelix.qc.ui.upload

import app.validation.ValidateCommodityStandardResponse

internal data class SetCommodityAndStandardFromCache(
    val validation: ValidateCommodityStandardResponse,
    val commodityId: String,
    val selectedVariantId: String,
    val commodityName: String,
    val commodityLabel: String,
    val variantName: String,
    val variantLabel: String,
    val minimumWeight: Float,
    val qualityStandardId: String,
    val qualityStandardName: String
) : UploadFormEvent() {

}
