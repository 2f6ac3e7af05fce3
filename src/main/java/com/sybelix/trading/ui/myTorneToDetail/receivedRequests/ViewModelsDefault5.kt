/*
 * Chooses the view model factory, using the owner's default factory when the lazily held owner
 * provides one and otherwise falling back to the fragment's own default factory.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner if it has not been resolved yet.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
