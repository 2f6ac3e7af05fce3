/*
 * Event carrying one role string. It equals another instance only when the roles match, and it
 * hashes by the role alone so equal instances hash alike.
 */
package com.sybelix.listing.ui.listingDetails

class SetDeleteListingMenu(val role: String): ListingSortOption() {
    override fun toString(): String {
        return "SetDeleteListingMenu(role=$role)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetDeleteListingMenu) return false
        if (role != other.role) return false
        return true
    }

    override fun hashCode(): Int {
        return role.hashCode()
    }
}
