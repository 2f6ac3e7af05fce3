/*
 * The NoNetworkViewState singleton for received RFQs, separate from the cancelled and sent ones of
 * the same name.
 */
package com.sybelix.listing.ui.myRFQ.receivedRFQ

object NoNetworkViewGone : NoNetworkViewState()
