package app.loading

/**
 * DataState2 for a completed call; data is untyped and may be null, so readers must cast.
 */
data class DataStateSuccess(@JvmField val data: Any?) : DataState2()
