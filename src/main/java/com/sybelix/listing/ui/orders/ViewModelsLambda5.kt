/*
 * Chooses the ViewModelProvider.Factory used to create view models, and prefers the lazily
 * resolved owner's default factory over the fragment's own.
 */
package com.sybelix.listing.ui.orders

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsLambda5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The owner Lazy is always forced here, and an owner that does not implement
     * HasDefaultViewModelProviderFactory falls through to the fragment's default factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, falling back to the fragment's
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
