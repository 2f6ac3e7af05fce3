/*
 * Adapts a Boolean-returning lambda to AppBarConfiguration.OnNavigateUpListener, returning its
 * result unchanged.
 */
package com.sybelix.listing.ui.main

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListenerAdapter(
    private val function: () -> Boolean
): AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return function()
    }

}
