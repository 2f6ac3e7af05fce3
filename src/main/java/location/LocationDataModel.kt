/*
 * Pairs a city name with its string identifier.
 */
package location

data class LocationDataModel(
    val _id: String,
    val city: String
)
