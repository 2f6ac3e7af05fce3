/*
 * Two separate shared instances of a state type with no members. Because equals is not overridden,
 * INSTANCE and INSTANCE_ALT compare unequal.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker;

public final class FavoritePickerSelection extends FavoritePickerState {
  public static final FavoritePickerSelection INSTANCE = new FavoritePickerSelection();
  public static final FavoritePickerSelection INSTANCE_ALT = new FavoritePickerSelection();
}
