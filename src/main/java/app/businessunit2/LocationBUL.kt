/*
 * Holds a lat and long pair as strings, not parsed numbers.
 */
package app.businessunit2

data class LocationBUL(
    val lat: String,
    val long: String
)
