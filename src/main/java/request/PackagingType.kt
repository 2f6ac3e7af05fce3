/*
 * Describes packaging by type, integer size, unit and weight type.
 */
package request

data class PackagingType(
    val packagingType: String,
    val size: Int,
    val unit: String,
    val weightType: String
)
