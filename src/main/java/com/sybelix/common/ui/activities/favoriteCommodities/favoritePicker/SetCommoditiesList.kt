package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker

import com.sybelix.common.business.domain.model.favoritePicker.FavoriteCommodityModel as Commodity

/**
 * Event that carries a commodity list from the view model to the screen through eventChannel.
 */
data class SetCommoditiesList(
    val list: List<Commodity>,
) : FavoritePickerState()
