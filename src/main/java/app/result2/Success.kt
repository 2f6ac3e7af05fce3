/*
 * Wraps a result value as a Resource of the same type T.
 */
package app.result2

data class Success<out T>(@JvmField val data: T) : Resource<T>()
