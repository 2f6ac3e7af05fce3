/*
 * A function object that sets the given MotionMeasurer as the designInfoProvider of each semantics
 * receiver it is applied to; the Suppress annotation lifts Kotlin's visibility errors so it can
 * use that library member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.designInfoProvider

@OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
class CollapsingToolbarMotionLayout1(
    private val measurer: MotionMeasurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
