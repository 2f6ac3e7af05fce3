/*
 * Supplies the ViewModelProvider.Factory. The owner's default factory is preferred when the owner
 * implements HasDefaultViewModelProviderFactory.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelsDefaultLambda5(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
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
        // Any other owner type falls back to the fragment's own default factory; reading
        // ownerDelegate.value above has already forced the lazy owner into existence.
        return this.fragment.defaultViewModelProviderFactory
    }
}
