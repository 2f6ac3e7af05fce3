/*
 * Wraps a fragment as a function that always returns that same instance.
 */
package com.sybelix.trading.ui.buySell.sellList

import androidx.fragment.app.Fragment

private class FragmentProducer<F : Fragment>(private val fragment: F) : () -> F {
  override fun invoke(): F = fragment
}
