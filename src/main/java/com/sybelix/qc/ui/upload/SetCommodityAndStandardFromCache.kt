package com.sybelix.qc.ui.upload

import app.validation.ValidateCommodityStandardResponse

/**
 * Form event restoring a cached commodity, variant and quality standard, including the minimum
 * weight, along with the validation response.
 */
internal data class SetCommodityAndStandardFromCache(
    val data: ValidateCommodityStandardResponse,
    val commodityId: String,
    val commodityVariantId: String,
    val commodityName: String,
    val commodityNameTranslated: String,
    val variantName: String,
    val variantNameTranslated: String,
    val minWeight: Float,
    val qualityStandardId: String,
    val qualityStandardName: String
) : UploadFormEvent() {

}
