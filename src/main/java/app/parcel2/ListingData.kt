/*
 * Carries a single CommodityListing under result, and its toString labels it Data.
 */
package app.parcel2

data class ListingData(
    val result: CommodityListing
) {
    override fun toString(): String = "Data(result=$result)"
}
