/*
 * Carries a search string as an event for the sent-quotes screen. Equality and hash use only
 * searchValue, so two events with the same text compare equal and hash alike.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes

class GetFilterData(val searchValue: String) : SentQuotesBase() {
    override fun toString(): String {
        return "GetFilterData(searchValue=$searchValue)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFilterData) return false
        if (searchValue != other.searchValue) return false
        return true
    }

    override fun hashCode(): Int {
        return searchValue.hashCode()
    }
}
