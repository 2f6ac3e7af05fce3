/*
 * Fills the indicator slot of a tab row: from the given tab positions it places a primary-colored
 * indicator under the tab whose index is held in the shared selectedTabIndex state.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

/**
 * Indicator drawn under the selected tab.
 */
class TabViewIndicator(
    private val selectedTabIndex: MutableState<Int>
) : @Composable (List<TabPosition>) -> Unit {
    
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // Reading selectedTabIndex.value here recomposes the indicator when the index changes; the
        // index must lie within tabPositions or the lookup throws IndexOutOfBoundsException.
        TabRowDefaults.Indicator(
            modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.value]) },
            color = colorResource(com.sybelix.referandreward.R.color.primary)
        )
    }
}
