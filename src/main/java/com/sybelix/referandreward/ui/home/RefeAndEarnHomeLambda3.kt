/*
 * Supplies the Scaffold's content slot, which is a Surface holding lambda2.
 */
package com.sybelix.referandreward.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val lambda3 = @Composable { innerPadding: PaddingValues ->
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        content = lambda2
    )
}
