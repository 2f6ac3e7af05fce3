/*
 * Memberless abstract parent type that NoNetworkViewVisibility extends.
 */
package com.sybelix.listing.ui.bulletinBoard;

public abstract class NoNetworkViewState {
}
