/*
 * Resolves the lazy owner, creating it on first access, and returns that owner's ViewModelStore,
 * which holds the scoped ViewModels.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelsDefaultLambda3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value
            .viewModelStore
    }
}
