/*
 * Supplies the same stored Fragment every time it is invoked as a function.
 */
package com.sybelix.listing.ui.settings

import androidx.fragment.app.Fragment

internal class ListingSettingsFragmentSpecialInlinedViewModelsDefault1(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
