/*
 * Composable wrapper that keeps a scroll state and two point strings, and passes them unchanged to
 * CollapsingToolbar each time it is invoked.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

class CollapsingToolbar2(
    private val lazyScrollState: LazyListState,
    private val earnedPoints: String,
    private val totalRewardPoints: String
) {
    @Composable
    operator fun invoke() {
        CollapsingToolbar(lazyScrollState, earnedPoints, totalRewardPoints)
    }
}
