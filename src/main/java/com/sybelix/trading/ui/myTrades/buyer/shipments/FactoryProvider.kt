/*
 * Chooses the ViewModelProvider.Factory. It uses the owner's default factory when the owner offers
 * one, and otherwise the fragment's own default factory. The lazy owner is resolved on the first
 * invoke, and @PublishedApi lets public inline functions refer to this internal class.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class FactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke() = ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
