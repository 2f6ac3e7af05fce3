package state

/**
 * Resource variant that carries the exception behind a failed operation.
 */
data class Error(val exception: Exception) : Resource()
