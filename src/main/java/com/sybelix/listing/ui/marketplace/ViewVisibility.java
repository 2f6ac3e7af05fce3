/*
 * Empty abstract root type for view-visibility events such as NoNetworkViewVisibility.
 */
package com.sybelix.listing.ui.marketplace;

public abstract class ViewVisibility {
}
