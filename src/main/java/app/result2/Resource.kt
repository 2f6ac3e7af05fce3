package app.result2

/**
 * Outcome of a repository call as it flows to the screen: LoadingState around the call, then one
 * Success or Error. Covariant, so a Resource<Nothing> (loading or error) fits any Resource<T>.
 */
sealed class Resource<out T>
