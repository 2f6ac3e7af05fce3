/*
 * A MainEvent subtype carrying a business id and a business-user flag.
 */
package com.sybelix.listing.ui.main

data class FcmNotification(val businessId : String,
                           val isBusinessUser : Boolean) :
    MainEvent()
