/*
 * Holds referral settings: milestone flags, points per referral, a conversion rate and three point
 * status flags.
 */
package app.referral

data class ReferralInfoDetail(
    val id: String,
    val milestone: Int,
    val milestoneFlags: List<MilestoneFlagDetail>,
    val pointPerRefer: Int,
    val conversionRate: Double,
    val registrationPointStatus: Boolean,
    val subscriptionPointStatus: Boolean,
    val listBusinessPointStatus: Boolean
)
