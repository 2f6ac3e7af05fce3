package beltaro

/**
 * Latitude and longitude of a QC location, as numbers.
 */
data class Coordinates2(
    val lat: Double,
    val long: Double
)
