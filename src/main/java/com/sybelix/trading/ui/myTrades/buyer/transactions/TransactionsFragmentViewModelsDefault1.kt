/*
 * Returns the fragment it was built with on every call, as a no-argument function.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions

import androidx.fragment.app.Fragment

@JvmSuppressWildcards
internal class TransactionsFragmentViewModelsDefault1(
  private val fragment: Fragment,
) : Function0<Fragment> {
  public override fun invoke() = fragment
}
