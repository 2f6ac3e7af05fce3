package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.MutableState

/**
 * Accumulates the horizontal drag offset of the tab view.
 */
class TabViewDragHandler(
    private val offset: MutableState<Float>
) : (Float) -> Unit {
    
    /**
     * Adds each drag delta to the running offset; positive deltas move it right, negative deltas
     * move it left.
     */
    override fun invoke(deltaX: Float) {
        offset.value += deltaX
    }
}
