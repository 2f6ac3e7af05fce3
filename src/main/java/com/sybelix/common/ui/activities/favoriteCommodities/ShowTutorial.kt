/*
 * A FavoriteCommoditiesState subtype that holds one LinearLayout view reference.
 */
package com.sybelix.common.ui.activities.favoriteCommodities

import android.widget.LinearLayout

internal data class ShowTutorial(val container: LinearLayout) : FavoriteCommoditiesState()
