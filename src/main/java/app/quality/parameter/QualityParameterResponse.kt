/*
 * Named quality parameter with optional base and rejection values and status flags.
 */
package app.quality.parameter

data class QualityParameterResponse(
    val _id: String,
    val baseValue: String?,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val name: String,
    val rejectionValue: String?
)
