/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers around the same function count as the same observer.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> &&
            other is FunctionAdapter
        )
            return (functionDelegate == (other.functionDelegate))

        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
