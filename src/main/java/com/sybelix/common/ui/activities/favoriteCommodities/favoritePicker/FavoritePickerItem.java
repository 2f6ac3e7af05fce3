/*
 * Abstract base with no members for picker items, extended by FavoritePickerEmpty.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker;

public abstract class FavoritePickerItem {

}
