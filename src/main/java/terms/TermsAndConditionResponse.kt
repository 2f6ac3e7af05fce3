/*
 * Response envelope holding status, message, numeric status code and one terms-acceptance record.
 */
package terms

data class TermsAndConditionResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: TermsAndConditionAcceptance
) {
    /**
     * Lists every field, with data printed through its own toString.
     */
    override fun toString(): String {
        return "TermsAndConditionResponse(status=$status, message=$message, statusCode=$statusCode, data=$data)"
    }
}
