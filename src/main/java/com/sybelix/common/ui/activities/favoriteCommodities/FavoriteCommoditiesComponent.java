/*
 * Empty interface that the activity's inject method casts its generated component to.
 */
package com.sybelix.common.ui.activities.favoriteCommodities;

public interface FavoriteCommoditiesComponent {
}
