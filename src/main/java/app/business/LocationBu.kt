/*
 * Holds one latitude and longitude pair, both kept as strings.
 */
package app.business

data class LocationBu(
    val lat: String,
    val long: String
)
