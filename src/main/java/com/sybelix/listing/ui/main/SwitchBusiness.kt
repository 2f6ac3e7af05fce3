/*
 * A MainEvent subtype carrying a MyBusinesses list plus a business-user flag.
 */
package com.sybelix.listing.ui.main

import app.business2.MyBusinesses

data class SwitchBusiness(val businessList : List<MyBusinesses>,
                          val isBusinessUser : Boolean) : MainEvent()
