/*
 * Pairs an untyped records list with totalCount, which nothing here ties to records.size.
 */
package app.ticket

data class QueryData(
    val records: List<Any>,
    val totalCount: Int
)
