package beltaro

/**
 * One specification's line of a report's quality result.
 */
data class QualityResultItem(
    val count: Double?,
    val specification: String?,
    val status: String?
)
