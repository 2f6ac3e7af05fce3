/*
 * Each invocation yields the same fragment instance passed to the constructor.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.fragment.app.Fragment

class ViewModelsDefaultLambda6(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
