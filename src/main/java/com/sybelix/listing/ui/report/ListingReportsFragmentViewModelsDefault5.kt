/*
 * Supplies a view model factory by forcing the lazy owner. It uses the owner's default factory
 * when the owner provides one, and falls back to the fragment's default factory otherwise.
 */
package com.sybelix.listing.ui.report

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ListingReportsFragmentViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
