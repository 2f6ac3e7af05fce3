/*
 * Effect that carries the favourite commodities list to the screen through eventFlow.
 */
package com.sybelix.common.ui.activities.selectCommodity

import app.commodity.AllModel

data class SetFavoriteList(val list: List<AllModel>) : CommodityEffect()
