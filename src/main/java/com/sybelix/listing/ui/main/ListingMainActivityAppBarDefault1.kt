/*
 * Supplies a shared no-argument function that returns false on every call.
 */
package com.sybelix.listing.ui.main

public object ListingMainActivityAppBarDefault1 : () -> kotlin.Boolean {
    override fun invoke() = false

}
