/*
 * Holds one point transaction for display; the referee name may be null.
 */
package app.referral

data class PointEntryPresentation(
    val id: String,
    val points: Int,
    val transactionType: String,
    val sourceOfPoint: String,
    val createdAt: String,
    val refereeName: String?
)
