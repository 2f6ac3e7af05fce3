/*
 * A function object that always returns the fragment it was built with.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments

import androidx.fragment.app.Fragment

@PublishedApi
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
