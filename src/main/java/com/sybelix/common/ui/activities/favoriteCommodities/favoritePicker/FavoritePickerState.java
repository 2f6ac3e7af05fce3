/*
 * Abstract base with no members for picker states, extended by FavoritePickerSelection.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker;

public abstract class FavoritePickerState {

}
