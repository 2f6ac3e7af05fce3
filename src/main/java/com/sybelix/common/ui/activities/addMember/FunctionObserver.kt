/*
 * Adapts a lambda into a LiveData Observer that hands each changed value to it, with equality and
 * hashing taken from the lambda rather than from the wrapper.
 */
package com.sybelix.common.ui.activities.addMember

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit,
                       val kind: Int) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer exposing the same function delegate counts as equal, whatever its kind.
        if ((other is Observer<*>) && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
