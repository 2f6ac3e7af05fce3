/*
 * ViewState variant carrying a failure's Exception, exposed to Java as a field.
 */
package app.result

data class ResultError(@JvmField val exception: Exception) : ViewState()
