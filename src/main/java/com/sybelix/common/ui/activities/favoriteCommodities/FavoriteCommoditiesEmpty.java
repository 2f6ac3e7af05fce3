/*
 * Item subclass with no state, exposing one shared INSTANCE that is created when the class loads.
 */
package com.sybelix.common.ui.activities.favoriteCommodities;

public final class FavoriteCommoditiesEmpty extends FavoriteCommoditiesItem {
  public static final FavoriteCommoditiesEmpty INSTANCE = new FavoriteCommoditiesEmpty();
}
