package com.sybelix.listing.ui.main

/**
 * Event carrying the profiles to switch between and whether the user is a business user.
 */
data class SwitchBusiness(val data : MutableList<BusinessProfile>,
                          val isBusinessUser : Boolean) : MainEvent()
