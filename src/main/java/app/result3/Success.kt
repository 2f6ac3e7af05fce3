/*
 * Success state of ApiResponse, carrying a nullable, untyped data payload.
 */
package app.result3

data class Success(@JvmField val data: Any?) : ApiResponse()
