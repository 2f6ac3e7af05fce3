/*
 * Pairs card records with a separate total count that is not derived from the list's size.
 */
package app.support

data class CardResponse(
    val records: List<CardRecord>,
    val totalCount: Int
)
