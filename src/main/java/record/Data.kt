/*
 * Immutable pair of an identifier and a state, compared by value.
 */
package record

data class Data(
    val _id: String,
    val state: String
)
