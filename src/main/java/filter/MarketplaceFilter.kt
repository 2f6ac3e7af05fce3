package filter

/**
 * Filter options of the marketplace: the top of the price range and the units listings are sold in.
 */
data class MarketplaceFilter(
    val data: Double,
    val list: List<String>
)
