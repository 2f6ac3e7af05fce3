/*
 * Each call reads the lazy owner, creating it on first use, and hands back its ViewModelStore for
 * holding ViewModels.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelsDefaultLambda8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value
            .viewModelStore
    }
}
