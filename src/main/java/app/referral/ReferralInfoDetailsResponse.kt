/*
 * Wraps a list of referral settings in a status envelope.
 */
package app.referral

data class ReferralInfoDetailsResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: List<ReferralInfoDetail>
)
