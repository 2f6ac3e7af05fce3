/*
 * Rebuilds the marketplace screen's navigation argument from a Bundle, using an empty catalogue
 * string when none is passed.
 */
package com.sybelix.listing.ui.marketplace

import android.os.Bundle
import androidx.navigation.NavArgs

data class MarketplaceFragmentArgs(
    val selectedcatalogue: String =""
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceFragmentArgs {
            // The bundle's class loader is set before any value is read.
            bundle.setClassLoader(MarketplaceFragmentArgs::class.java.classLoader)
            val selectedcatalogue : String?
            if (bundle.containsKey("selectedcatalogue")) {
                selectedcatalogue = bundle.getString("selectedcatalogue")
                if (selectedcatalogue == null) {
                    throw IllegalArgumentException("Argument \"selectedcatalogue\" is marked as non-null but was passed a null value.")
                }
            } else {
                selectedcatalogue = ""
            }
            return MarketplaceFragmentArgs(selectedcatalogue)
        }
    }
}
