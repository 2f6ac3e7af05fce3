/*
 * Holds one user's referral point totals, counts, code, status flags and timestamps; timestamps
 * are kept as plain strings.
 */
package app.referral

data class ReferralData(
    val totalEarnPoints: Int,
    val remainingPoints: Int,
    val redeemedPoints: Int,
    val referredUserCount: Int,
    val referralCode: String,
    val user: String,
    val isActive: Boolean,
    val isRedeemEligible: Boolean,
    val isBlocked: Boolean,
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    val v: Int
)
