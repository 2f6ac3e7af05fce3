/*
 * Shows the CollapsingToolbar with the current remaining and total earned points only while
 * referralCode holds a non-empty string; otherwise it draws nothing.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Shows the points header once a referral code is set.
 */
class TabViewPointsContent(
    private val referralCode: MutableState<String>,
    private val lazyScrollState: LazyListState,
    private val remainingPoints: MutableState<String>,
    private val totalEarnPoints: MutableState<String>
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        // Reading each state's value inside invoke makes this content recompose whenever any of
        // them changes.
        if (referralCode.value.isNotEmpty()) {
            CollapsingToolbar(lazyScrollState, remainingPoints.value, totalEarnPoints.value)
        }
    }
}
