/*
 * Response carrying a single message from validating a new number.
 */
package app.model

data class ValidateNewNumberResponse(
    val message: String,
)
