package com.sybelix.listing.ui.myRFQ.cancelledRFQ;

/**
 * The base of the states of the "No internet connection" view.
 **/
public abstract class NoNetworkViewState {
}
