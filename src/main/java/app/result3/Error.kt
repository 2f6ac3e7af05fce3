/*
 * Failure state of ApiResponse, holding the Exception that caused it.
 */
package app.result3

data class Error(@JvmField val exception: Exception) : ApiResponse()
