/*
 * A named location paired with a Coordinates2 value; neither may be null.
 */
package beltaro

data class LocationQc(
    val coordinatesQc: Coordinates2,
    val name: String
)
