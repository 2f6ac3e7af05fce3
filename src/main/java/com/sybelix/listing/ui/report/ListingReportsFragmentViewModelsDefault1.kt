/*
 * Supplier that always returns the same fragment it was built with.
 */
package com.sybelix.listing.ui.report

import androidx.fragment.app.Fragment

internal class ListingReportsFragmentViewModelsDefault1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
