/*
 * Commodity details as seven nullable strings, including the totals, truck number and units.
 */
package beltaro

data class CommodityDetailQc(
    val CIDNumber: String?,
    val LOTNumber: String?,
    val totalQuality: String?,
    val totalWeight: String?,
    val truckNumber: String?,
    val packageType: String?,
    val weightUnit: String?
)
