/*
 * Describes packaging by type, integer size, unit and weight type, and prints it under the label
 * PackagingType.
 */
package app.parcel2

data class PackagingType2(
    val packagingType: String,
    val size: Int,
    val unit: String,
    val weightType: String
) {
    override fun toString(): String =
        "PackagingType(packagingType=$packagingType, size=$size, unit=$unit, weightType=$weightType)"
}
