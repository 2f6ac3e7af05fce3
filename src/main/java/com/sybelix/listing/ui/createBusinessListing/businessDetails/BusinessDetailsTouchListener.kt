package com.sybelix.listing.ui.createBusinessListing.businessDetails

import android.view.MotionEvent
import android.view.View

/**
 * Opens the country list bottom sheet when a view is first pressed; both type branches behave the
 * same way.
 */
class BusinessDetailsTouchListener(private val fragment:BusinessDetailsFragment, private val type: Int): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(type){
           0->{
               when (event?.action) {
                   // Only ACTION_DOWN triggers the sheet, so a single tap opens it once and not
                   // again on move or release.
                   MotionEvent.ACTION_DOWN -> {
                       fragment.showCountryListBottomSheet()
                   }
               }
           }
            else->{
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.showCountryListBottomSheet()
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view keeps its normal touch
        // handling.
        return false
    }

}
