package app.result22

/**
 * State of a load as the screen sees it: LoadingState, then Success or Error.
 */
sealed class UiState
