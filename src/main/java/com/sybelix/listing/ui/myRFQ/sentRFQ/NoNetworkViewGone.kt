/*
 * The NoNetworkViewState singleton for sent RFQs; each of the other RFQ packages declares its own.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ

object NoNetworkViewGone : NoNetworkViewState()
