package app.result

/**
 * In-progress state; isLoading is true when a request starts and false once it has ended.
 */
data class LoadingState(@JvmField val isLoading: Boolean) : ViewState()
