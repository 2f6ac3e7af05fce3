/*
 * Event that carries the commodity list for the screen to show.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker

import com.sybelix.common.business.domain.model.favoritePicker.FavoriteCommodityModel

data class SetCommoditiesList(
    val list: List<FavoriteCommodityModel>,
) : FavoritePickerState()
