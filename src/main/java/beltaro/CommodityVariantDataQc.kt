/*
 * A commodity variant's id and name plus a boolean AI-model-availability flag.
 */
package beltaro

data class CommodityVariantDataQc(
    val _id: String,
    val name: String,
    val isAIModelAvailable: Boolean
)
