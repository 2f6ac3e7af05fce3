package com.sybelix.trading.ui.home

import app.commodity.AllModel

/**
 * Home UI event that carries a list of commodity models.
 */
data class SetCommoditiesList(
    val list:List<AllModel>
): HomeUiEvent()
