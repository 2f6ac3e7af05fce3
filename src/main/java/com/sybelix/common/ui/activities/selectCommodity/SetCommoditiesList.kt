/*
 * Effect that carries the full commodity list to the screen through eventFlow.
 */
package com.sybelix.common.ui.activities.selectCommodity

import app.commodity.AllModel

data class SetCommoditiesList(val list: List<AllModel>) : CommodityEffect()
