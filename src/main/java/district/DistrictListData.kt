/*
 * Holds one district entry: an id and an optional name.
 */
package district

data class DistrictListData(
    val _id: String,
    val district: String?
) {
}
