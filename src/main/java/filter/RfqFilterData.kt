package filter

/**
 * Filter options of the RFQ lists: the top budget the price bands are cut from.
 */
data class RfqFilterData(
    val maxPrice: Double
)
