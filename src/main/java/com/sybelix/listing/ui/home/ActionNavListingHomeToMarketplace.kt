/*
 * Navigation directions toward the marketplace that pack the one catalogue string into a new
 * Bundle, under key selectedcatalogue, each time arguments is read.
 */
package com.sybelix.listing.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sybelix.listing.R

data class ActionNavListingHomeToMarketplace(
    val selectedcatalogue : String
) : NavDirections {
    override val actionId: Int = R.id.action_nav_listing_home_to_marketplace

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("selectedcatalogue", this.selectedcatalogue)
            return result
        }
}
