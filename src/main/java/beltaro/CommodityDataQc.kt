/*
 * Pairs a commodity's non-null id with its non-null name.
 */
package beltaro

data class CommodityDataQc(
    val _id: String,
    val name: String
)
