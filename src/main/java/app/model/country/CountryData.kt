/*
 * Immutable country entry with name, dial code, code and image paths, all nullable.
 */
package app.model.country

data class CountryData(
    val name: String?,
    val dial_code: String?,
    val code: String?,
    val image_path: String?,
    val rel_image_path: String?
)
