/*
 * Failure state of UiState, holding the Exception that caused it.
 */
package app.result22

data class Error(@JvmField val exception: Exception) : UiState()
