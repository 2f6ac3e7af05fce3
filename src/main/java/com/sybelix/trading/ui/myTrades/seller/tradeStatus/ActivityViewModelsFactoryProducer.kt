/*
 * Lazily hands out the host activity's default ViewModel factory, so view models built with it
 * take the activity's setup.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelsFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This is evaluated on each call, so the fragment must be attached by then or
        // requireActivity throws.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
