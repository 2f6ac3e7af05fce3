/*
 * Wraps TopBarWithBackButton as a value so HomeScreen can pass it as the Scaffold's topBar slot.
 */
package com.sybelix.referandreward.ui.home

import androidx.compose.runtime.Composable

internal val lambda1 = @Composable { TopBarWithBackButton() }
