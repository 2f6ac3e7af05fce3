package app.result22

/**
 * UiState while a load runs (true) and once it has ended (false).
 */
data class LoadingState(@JvmField val isLoading: Boolean) : UiState()
