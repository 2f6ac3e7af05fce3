/*
 * Wraps an untyped list of quotes as a NoNetworkViewState subtype.
 */
package com.sybelix.listing.ui.bulletinBoard

data class SetQuotesList(val list: List<*>): NoNetworkViewState()
