/*
 * Pairs a milestone flag with its point value and an identifier.
 */
package app.referral

data class MilestoneFlagDetail(
    val flag: String,
    val points: Int,
    val id: String
)
