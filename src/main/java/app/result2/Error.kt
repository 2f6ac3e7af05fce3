/*
 * Wraps a failure's exception as a Resource typed with Nothing, carrying no data.
 */
package app.result2

data class Error(@JvmField val exception: Exception) : Resource<Nothing>()
