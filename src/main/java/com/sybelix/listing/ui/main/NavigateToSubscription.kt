/*
 * A MainEvent subtype that carries only a role string.
 */
package com.sybelix.listing.ui.main

data class NavigateToSubscription(val role : String) : MainEvent()
