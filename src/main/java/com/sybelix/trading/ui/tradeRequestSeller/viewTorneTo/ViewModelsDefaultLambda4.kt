/*
 * Picks the CreationExtras in a fixed order. Extras from the optional producer are used whenever a
 * producer was supplied. Without one, the lazy owner's default extras are used if it implements
 * HasDefaultViewModelProviderFactory; otherwise the result is CreationExtras.Empty.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ViewModelsDefaultLambda4(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val defaultViewModelCreationExtras: CreationExtras?
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The lazy owner is resolved only here, so a supplied producer avoids creating it.
        val owner = ownerDelegate.value
        val factory: HasDefaultViewModelProviderFactory? =
            if (owner is HasDefaultViewModelProviderFactory) owner else null
        return if (factory != null) {
            defaultViewModelCreationExtras = factory.defaultViewModelCreationExtras
            defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
