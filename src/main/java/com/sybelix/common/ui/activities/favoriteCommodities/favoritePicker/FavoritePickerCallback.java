/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker;

public interface FavoritePickerCallback {
}
