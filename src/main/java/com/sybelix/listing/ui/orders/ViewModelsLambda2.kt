/*
 * Adapts an owner producer into a function object, and each call reruns that producer without
 * caching its result.
 */
package com.sybelix.listing.ui.orders

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsLambda2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
