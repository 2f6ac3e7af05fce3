/*
 * Supplies a ViewModelStore by reading the store of the lazily resolved owner on each call.
 */
package com.sybelix.listing.ui.orders

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsLambda3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call forces the Lazy and resolves the owner.
        return ownerDelegate.value.viewModelStore
    }
}
