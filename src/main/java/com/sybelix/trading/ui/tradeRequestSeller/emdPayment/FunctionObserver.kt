/*
 * Wraps a one-argument lambda as a LiveData Observer that passes each value to it, and compares
 * observers by the wrapped lambda alone.
 */
package com.sybelix.trading.ui.tradeRequestSeller.emdPayment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T> (val delegate: (T) -> Unit , val arity: Int) : Observer<T>, FunctionAdapter {
    //only making single arg call here
    override fun onChanged(value: T) {
        delegate.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    /**
     * Equality ignores arity, so two wrappers around the same lambda compare equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate

    override fun hashCode(): Int = delegate.hashCode()


}
