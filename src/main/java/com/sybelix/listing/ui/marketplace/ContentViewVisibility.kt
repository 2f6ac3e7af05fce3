/*
 * A ViewVisibility value with no data for the marketplace screen, kept as one instance.
 */
package com.sybelix.listing.ui.marketplace

object ContentViewVisibility : ViewVisibility()
