/*
 * ViewState variant carrying an untyped, possibly null result, exposed to Java as a field.
 */
package app.result

data class ResultSuccess(@JvmField val data: Any?) : ViewState()
