/*
 * Empty interface that the picker activity's inject method casts its generated component to.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker;

public interface FavoritePickerComponent {
}
