/*
 * State event carrying commodity variant data as an untyped list.
 */
package com.sybelix.trading.ui.myActivity

data class SetCommodityVariant(
    val data: List<*>
) : BaseStateEvent()
