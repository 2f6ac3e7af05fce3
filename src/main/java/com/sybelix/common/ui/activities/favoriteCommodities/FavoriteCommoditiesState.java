/*
 * Abstract base with no members, so subclasses inherit no fields or behaviour.
 */
package com.sybelix.common.ui.activities.favoriteCommodities;

public abstract class FavoriteCommoditiesState {

}
