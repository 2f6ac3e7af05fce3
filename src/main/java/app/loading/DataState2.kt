package app.loading

/**
 * State of a call as it reaches the screen: LoadingState, then DataStateSuccess or
 * DataStateError. Open to LoadingState, which is written in Java.
 */
abstract class DataState2
