package com.sybelix.trading.ui.buySell.torneToList

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default view model factory, or the fragment's one if the owner has none.
 */
class TorneToListFragmentViewModelsDefault5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * An owner that is not a HasDefaultViewModelProviderFactory falls back to the fragment's
     * factory, so a factory is always returned.
     */
    override operator fun invoke(): ViewModelProvider.Factory {
        return (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
