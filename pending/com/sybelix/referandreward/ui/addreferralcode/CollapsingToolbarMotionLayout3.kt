package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.setDesignInfoProvider

/**
 * Semantics block that hands the MotionMeasurer to the design-info provider for MotionLayout
 * tooling.
 */
class CollapsingToolbarMotionLayout3(
    private val measurer: MotionMeasurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
