package app.loading

/**
 * DataState2 for a failed call, carrying the exception behind it.
 */
data class DataStateError(@JvmField val error: Exception) : DataState2()
