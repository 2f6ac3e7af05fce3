/*
 * Picks the ViewModelProvider.Factory for a lazily resolved owner. It prefers the owner's own
 * default factory and otherwise falls back to the fragment's default factory.
 */
package com.sybelix.listing.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ListingSettingsFragmentSpecialInlinedViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val factory: ViewModelProvider.Factory? = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        // The factory is null only when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
