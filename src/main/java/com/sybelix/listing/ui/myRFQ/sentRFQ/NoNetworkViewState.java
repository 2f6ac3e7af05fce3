package com.sybelix.listing.ui.myRFQ.sentRFQ;

/**
 * The base of the states of the "No internet connection" view.
 **/
public abstract class NoNetworkViewState {
}
