/*
 * Carries a newly chosen city as a ListingAction.
 */
package com.sybelix.listing.ui.main

data class SetCurrentCityEvent(
    val currentCity: String,
) : ListingAction() {
    /**
     * The override prints the name SetCurrentCity instead of the class name.
     */
    override fun toString(): String = "SetCurrentCity(currentCity=$currentCity)"
}
