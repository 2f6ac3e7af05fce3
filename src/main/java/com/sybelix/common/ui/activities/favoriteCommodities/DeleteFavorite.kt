/*
 * A FavoriteCommoditiesItem data class variant that holds one commodity id string; equality
 * compares that id.
 */
package com.sybelix.common.ui.activities.favoriteCommodities

internal data class DeleteFavorite(internal val commodityId: String) : FavoriteCommoditiesItem() {

}
