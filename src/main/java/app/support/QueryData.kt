/*
 * Has the same shape as CardResponse, with card records plus an independently supplied total
 * count.
 */
package app.support

data class QueryData(
    val records: List<CardRecord>,
    val totalCount: Int
)
