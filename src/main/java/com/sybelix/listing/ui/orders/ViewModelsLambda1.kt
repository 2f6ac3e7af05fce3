/*
 * A function object that returns, on every call, the same fragment it was constructed with.
 */
package com.sybelix.listing.ui.orders

import androidx.fragment.app.Fragment

class ViewModelsLambda1(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
