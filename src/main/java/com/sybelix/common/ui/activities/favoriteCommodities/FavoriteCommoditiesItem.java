/*
 * Abstract base with no members for list items, extended by FavoriteCommoditiesEmpty.
 */
package com.sybelix.common.ui.activities.favoriteCommodities;

public abstract class FavoriteCommoditiesItem {

}
