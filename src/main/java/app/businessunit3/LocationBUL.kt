/*
 * Holds a latitude and longitude pair, both kept as strings.
 */
package app.businessunit3

data class LocationBUL(
    val lat: String,
    val long: String,
)
