/*
 * Supplies the ViewModelStore of the lazily held owner, resolving that owner on first invocation
 * if not yet resolved.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault3(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
