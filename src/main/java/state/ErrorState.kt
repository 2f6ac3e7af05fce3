/*
 * Represents failure as a Resource with Nothing payload, carrying the exception.
 */
package state

data class ErrorState(@JvmField val exception: Exception) : Resource<Nothing>()
