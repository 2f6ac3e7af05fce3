/*
 * Builds the ViewModelProvider.Factory by resolving the lazy owner, which creates it on first
 * access. If that owner implements HasDefaultViewModelProviderFactory, its default factory is
 * returned.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelsDefaultLambda10(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = this.ownerDelegate.value
        val factory: HasDefaultViewModelProviderFactory? =
            if (owner is HasDefaultViewModelProviderFactory) owner else null
        if (factory != null) {
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? =
                factory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // This fallback is used when the owner does not implement
        // HasDefaultViewModelProviderFactory, so the fragment's default factory is used instead.
        return this.fragment.defaultViewModelProviderFactory
    }
}
