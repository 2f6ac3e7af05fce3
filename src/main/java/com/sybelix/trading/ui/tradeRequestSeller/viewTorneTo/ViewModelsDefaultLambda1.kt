/*
 * Returns the fragment it was created with every time it is invoked.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.fragment.app.Fragment

class ViewModelsDefaultLambda1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
