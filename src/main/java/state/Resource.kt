package state

/**
 * Outcome of an operation: LoadingState while it runs, then SuccessState or ErrorState.
 * Covariant, so loading and error states fit a Resource of any payload type.
 */
sealed class Resource<out T>
