/*
 * Wraps an untyped list of RFQs as a NoNetworkViewState subtype.
 */
package com.sybelix.listing.ui.bulletinBoard

data class SetRFQList(val list: List<*>): NoNetworkViewState()
