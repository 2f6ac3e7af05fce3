/*
 * Request that carries the selected item strings passed to updateFavorite.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker

data class UpdateFavorite(
    val selectedItems: List<String>,
) : FavoritePickerItem()
