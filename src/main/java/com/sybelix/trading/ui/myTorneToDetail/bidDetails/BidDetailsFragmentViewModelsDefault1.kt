package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment it was built with on every call, as a no-argument producer.
 */
class BidDetailsFragmentViewModelsDefault1(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
