package filter

/**
 * Filter options of the quote lists: the top price the price bands are cut from.
 */
data class QuotesFilterData(
    val maxPrice: Double
)
