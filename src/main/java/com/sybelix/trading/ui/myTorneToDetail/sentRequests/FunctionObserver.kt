package com.sybelix.trading.ui.myTorneToDetail.sentRequests

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; two instances are equal when they wrap the same function.
 */
class FunctionObserver<T>(
    @JvmField val function: Function1<T, Unit>,
    @JvmField val kind: Int
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality depends only on the wrapped function, so a second instance wrapping the same
     * reference matches an observer already registered.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && (other is FunctionAdapter) && function == other.getFunctionDelegate()

    /**
     * Kept consistent with equals: equal wrapped functions give equal hash codes.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
