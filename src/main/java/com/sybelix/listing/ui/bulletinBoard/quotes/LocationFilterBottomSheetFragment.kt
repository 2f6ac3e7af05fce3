package com.sybelix.listing.ui.bulletinBoard.quotes

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Location sheet of the quotes filter; the quotes tab shows it and reads its answer from the
 * fragment result "locationName" (key "location").
 */
class LocationFilterBottomSheetFragment : BottomSheetDialogFragment()
