/*
 * Places the query filter content on a white surface with 15dp rounded corners, passing the
 * caller's state holders and callbacks through unchanged.
 */
package com.sybelix.doctor.ui.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sybelix.doctor.R.color as ColorRes

internal class QueryFilterSurface(
    private val openCommodityActivity: MutableState<Boolean>,
    private val selectedCommodity: MutableState<String>,
    private val selectedCommodityId: MutableState<String>,
    private val setShowDialog: (Boolean) -> Unit,
    private val setValue: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new QueryFilterContent is built each time this lambda composes and is invoked at once.
        // It keeps no state of its own, so rebuilding it loses nothing.
        Surface(
            shape = RoundedCornerShape(15.dp),
            color = colorResource(id = ColorRes.white),
            content = { QueryFilterContent(
                openCommodityActivity,
                selectedCommodity,
                selectedCommodityId,
                setShowDialog,
                setValue,
            )() }
        )
    }
}
