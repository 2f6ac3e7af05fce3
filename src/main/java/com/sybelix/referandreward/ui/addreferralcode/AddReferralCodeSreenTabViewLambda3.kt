/*
 * Lazy-list item content that renders an empty Text with a fixed height of 1 dp, which gives a
 * thin blank row; the item scope parameter is not used.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object AddReferralCodeSreenTabViewLambda3 : @Composable (LazyItemScope) ->
    Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        androidx.compose.material3.Text(
            text = "",
            modifier = Modifier.height(1.dp),
        )
    }
}
