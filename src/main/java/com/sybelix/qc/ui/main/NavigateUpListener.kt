/*
 * Adapts a Boolean-returning lambda into AppBarConfiguration's navigate-up listener, with
 * onNavigateUp returning the lambda's result.
 */
package com.sybelix.qc.ui.main

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpListener(private val function: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun onNavigateUp() = function.invoke()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashing follow the wrapped function, so two adapters around the same lambda are
     * equal.
     */
    override operator fun equals(other: Any?) = other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
