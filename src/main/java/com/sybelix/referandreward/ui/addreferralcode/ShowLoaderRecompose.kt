package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable

/**
 * Re-runs the loader view on recomposition.
 */
class ShowLoaderRecompose(
    private val loading: Boolean
) : @Composable () -> Unit {
    
    /**
     * The loading flag is fixed at construction, so a change needs a new instance.
     */
    @Composable
    override fun invoke() {
        ShowLoader(loading)
    }
}
