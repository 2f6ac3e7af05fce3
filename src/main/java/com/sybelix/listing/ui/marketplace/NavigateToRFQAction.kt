/*
 * Navigation event carrying a business list id, typed as ViewVisibility.
 */
package com.sybelix.listing.ui.marketplace

data class NavigateToRFQAction(val businessListId: String) : ViewVisibility()
