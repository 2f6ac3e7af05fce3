package app.result

/**
 * State of one request as a screen observes it: LoadingState while it runs, then ResultSuccess
 * or ResultError. Sealed, so a `when` over it names all three.
 */
sealed class ViewState
