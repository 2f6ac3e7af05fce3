/*
 * Wraps a Kotlin lambda as the navigate-up listener for AppBarConfiguration, and onNavigateUp
 * returns the lambda's result. The lambda is exposed through FunctionAdapter, so two adapters over
 * the same lambda compare equal and hash alike.
 */
package com.sybelix.trading.ui.main

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpFunctionAdapter(
    private val function: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun onNavigateUp(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Equal to any adapted listener that wraps the same function
    override fun equals(other: Any?): Boolean {
        return if (other !is AppBarConfiguration.OnNavigateUpListener || other !is FunctionAdapter) {
            false
        } else function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
