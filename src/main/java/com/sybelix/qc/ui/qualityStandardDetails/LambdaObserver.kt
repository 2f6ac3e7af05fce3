/*
 * Adapts a lambda into a LiveData Observer: onChanged hands each value to the lambda. Equality and
 * hash follow the wrapped function, so two adapters around one lambda count as the same observer.
 */
package com.sybelix.qc.ui.qualityStandardDetails

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver<T>(val delegate: (T) -> Unit, val type: Int) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = delegate.invoke(t)

    /**
     * Exposes the lambda so that equals on another adapter can compare the wrapped functions.
     */
    override fun getFunctionDelegate(): Function<*> = delegate

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) delegate == other.getFunctionDelegate() else false

    override fun hashCode(): Int = delegate.hashCode()
}
