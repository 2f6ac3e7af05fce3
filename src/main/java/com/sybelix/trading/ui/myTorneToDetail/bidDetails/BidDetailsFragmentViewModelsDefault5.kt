package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default ViewModelProvider.Factory when the lazily resolved owner implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to the fragment's own default
 * factory, so a non-null factory is always returned.
 */
class BidDetailsFragmentViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        if (factory == null) return fragment.defaultViewModelProviderFactory
        return factory
    }

}
