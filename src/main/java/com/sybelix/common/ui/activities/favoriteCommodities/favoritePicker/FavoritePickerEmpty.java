/*
 * Stateless item subclass with one shared INSTANCE, created when the class loads.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker;

public final class FavoritePickerEmpty extends FavoritePickerItem {
  public static final FavoritePickerEmpty INSTANCE = new FavoritePickerEmpty();
}
