package beltaro

/**
 * A report's quality result: the counted total and one item per specification; both may be
 * missing, as they are in the report details the server sends.
 */
data class QualityResult2(
    val count: Double?,
    val result: List<QualityResultItem>?
)
