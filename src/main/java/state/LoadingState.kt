package state

/**
 * Resource variant that marks an operation as running (true) or done (false).
 */
data class LoadingState(@JvmField val isLoading: Boolean) : Resource<Nothing>()
