/*
 * Gives back the fragment it holds on every call, serving as a zero-argument source of that
 * fragment.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import androidx.fragment.app.Fragment

class InitiateBuyRequestViewModelsDefault6(
    private val thisViewModels: Fragment,
) : Function0<Fragment> {
  override fun invoke(): Fragment = thisViewModels
}
