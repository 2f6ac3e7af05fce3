package com.sybelix.trading.ui.buySell.torneToList

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner of its view models.
 */
class TorneToListFragmentViewModelsDefault1(
    private val fragment: Fragment,
) :
    Function0<Fragment> {
    /**
     * The fragment is returned on every call, so its own store scopes the view models to this
     * fragment.
     */
    override operator fun invoke() = fragment
}
