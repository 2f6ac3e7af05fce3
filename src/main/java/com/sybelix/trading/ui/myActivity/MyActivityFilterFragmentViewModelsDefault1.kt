/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call.
 */
package com.sybelix.trading.ui.myActivity

import androidx.fragment.app.Fragment

internal class MyActivityFilterFragmentViewModelsDefault1(
  private val fragment: Fragment,
) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
