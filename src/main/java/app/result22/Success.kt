/*
 * Success state of UiState, carrying a nullable, untyped data payload.
 */
package app.result22

data class Success(@JvmField val data: Any?) : UiState()
