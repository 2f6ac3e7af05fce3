package app.result2

/**
 * Case of Resource that marks a call as started (true) or finished (false).
 */
data class LoadingState(@JvmField val isLoading: Boolean) : Resource<Nothing>()
