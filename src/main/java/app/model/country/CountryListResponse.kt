/*
 * Response wrapper pairing status, message and code with a non-null country list.
 */
package app.model.country

data class CountryListResponse(
    val status: String?,
    val message: String?,
    val statusCode: Int?,
    val data: List<CountryData>
)
