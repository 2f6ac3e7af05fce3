/*
 * Decides which CreationExtras a ViewModel is created with. A supplied extrasProducer always wins.
 * If none was given, the lazy owner is resolved and its default extras are returned when it
 * implements HasDefaultViewModelProviderFactory.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ViewModelsDefaultLambda9(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val defaultViewModelCreationExtras: CreationExtras?
        val extras: CreationExtras? = this.extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        val owner = this.ownerDelegate.value
        val factory: HasDefaultViewModelProviderFactory? =
            if (owner is HasDefaultViewModelProviderFactory) owner else null
        return if (factory != null) {
            defaultViewModelCreationExtras = factory.defaultViewModelCreationExtras
            defaultViewModelCreationExtras
        } else {
            // An owner without default-factory support gets CreationExtras.Empty, so no extra
            // creation arguments reach the factory.
            CreationExtras.Empty
        }
    }
}
