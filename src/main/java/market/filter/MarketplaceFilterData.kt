/*
 * Carries filter settings: a maximum range and untyped unit entries.
 */
package market.filter

data class MarketplaceFilterData(
    val maxRange: Double,
    val units: List<Any?>
)
