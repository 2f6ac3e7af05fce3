/*
 * Click handler that passes its form component to an EventListener; both branches of the mode
 * switch make the same onEvent call, so mode does not change what happens.
 */
package com.sybelix.listing.business.domain.utils

import android.view.View
import app.form.FormComponentView
import app.events.EventListener

class ComponentClickListener(
    private val formInterface : EventListener,
    private val component: FormComponentView,
    private val mode: Int
) :
    View.OnClickListener {
    
    override fun onClick(view: View?) {
        
        when (mode) {
            0 -> {
                formInterface.onEvent(component)
            }
            
            else -> {
                formInterface.onEvent(component)
            }
        }
        
        
    }
}
