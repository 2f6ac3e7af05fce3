/*
 * Groups commodity, variant and quality standard identifiers into one immutable value.
 */
package app.validation

data class ValidateCommodityStandardRequest(
    val commodityId: String,
    val commodityVariantId: String,
    val qualityStandardId: String
)
