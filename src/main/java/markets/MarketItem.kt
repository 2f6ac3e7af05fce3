package markets

/** One nearby market of the market filter; the screens list and sort markets by name. */
data class MarketItem(val name: String)
