/*
 * Supplies ViewModel creation extras, using the caller's producer when one is given and otherwise
 * the host activity's defaults.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback is used only when no producer was passed; requireActivity throws
        // IllegalStateException if the fragment is detached when this runs.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
