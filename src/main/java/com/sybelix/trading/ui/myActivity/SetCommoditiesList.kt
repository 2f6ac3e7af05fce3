/*
 * State event carrying a commodity list whose element type is unchecked.
 */
package com.sybelix.trading.ui.myActivity

data class SetCommoditiesList(
    val list: List<*>
) : BaseStateEvent()
