/*
 * Returns the ViewModelStore of the lazily resolved owner. Reading ownerLazy.value on the first
 * call is what resolves that owner.
 */
package com.sybelix.trading.ui.myActivity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MyActivityFilterFragmentViewModelsDefault3(
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
