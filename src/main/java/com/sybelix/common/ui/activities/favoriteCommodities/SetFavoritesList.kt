/*
 * A FavoriteCommoditiesState subtype that carries a list of FavoriteCommoditiesModel entries.
 */
package com.sybelix.common.ui.activities.favoriteCommodities

import commodities.model.FavoriteCommoditiesModel

internal data class SetFavoritesList(internal val list: List<FavoriteCommoditiesModel>) :
    FavoriteCommoditiesState()
