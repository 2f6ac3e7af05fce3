/*
 * Lazily hands out the host activity's ViewModelStore, so view models stored there outlive the
 * fragment.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelsStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This needs an attached fragment at call time; requireActivity throws otherwise.
        return fragment.requireActivity().viewModelStore
    }
}
