/*
 * Wraps one referral record in a status envelope.
 */
package app.referral

data class ReferralDetailsModel(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: ReferralData
) {
    /**
     * The output matches the format a data class generates, nesting data's own string form.
     */
    override fun toString(): String {
        return "ReferralDetailsModel(status=$status, message=$message, statusCode=$statusCode, data=$data)"
    }
}
