/*
 * Latitude and longitude pair, both held as strings rather than numbers.
 */
package app.model.request

data class Location(
    val lat: String,
    val long: String
)
