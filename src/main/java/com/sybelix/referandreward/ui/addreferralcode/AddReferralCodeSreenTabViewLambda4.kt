/*
 * The same 1 dp empty-Text item as AddReferralCodeSreenTabViewLambda3, taking a LazyItemScope that
 * it does not use.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object AddReferralCodeSreenTabViewLambda4 : @Composable (LazyItemScope) ->
    Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The height modifier fixes the layout height at 1 dp whatever the text style's line
        // height is.
        androidx.compose.material3.Text(
            text = "",
            modifier = Modifier.height(1.dp),
        )
    }
}
