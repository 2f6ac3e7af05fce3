/*
 * Holds a single market string value as an immutable data record.
 */
package app.market

data class MarketListData (
    val market:String
)
