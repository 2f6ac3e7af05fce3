/*
 * Holds mutable fields for creating a quality standard; its specification list may contain null
 * entries.
 */
package app.quality

data class CreateQualityStandardRequest(
    var businessId: String,
    var commodityVariantId: String,
    var createdBy: String,
    var description: String,
    var name: String,
    var specification: List<SpecificationModel?>,
    var userId: String
)
