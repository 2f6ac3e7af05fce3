package com.sybelix.common.ui.activities.favoriteCommodities

import com.getkeepsafe.taptargetview.TapTargetView

/** Listener of the long-press tutorial shown over a favourite commodity. */
class FavoriteTapTargetListener : TapTargetView.Listener()
