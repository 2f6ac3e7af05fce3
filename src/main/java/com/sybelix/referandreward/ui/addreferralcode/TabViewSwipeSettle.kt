package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * When a drag ends, switches to the previous or next tab if the offset passed 50 px, then resets the offset.
 */
suspend fun TabViewSwipeSettle(
    scope: CoroutineScope,
    velocity: Float,
    offset: MutableState<Float>,
    tabTitles: List<String>,
    selectedTabIndex: MutableState<Int>
) {
    // A drag past 50 selects the previous tab and one past -50 selects the next, both wrapping
    // around. With 3 tabs, going back from index 0 gives (0-1+3)%3 = 2. An empty tab list divides
    // by zero.
    when {
        offset.value > 50f -> {
            selectedTabIndex.value =
                (selectedTabIndex.value - 1 + tabTitles.size) % tabTitles.size
        }

        offset.value < -50f -> {
            selectedTabIndex.value =
                (selectedTabIndex.value + 1) % tabTitles.size
        }
    }
    // The offset is reset even when no tab changes, so the next drag starts from zero.
    offset.value = 0f
}
