/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

import androidx.fragment.app.Fragment

class ViewModelsDefault1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
