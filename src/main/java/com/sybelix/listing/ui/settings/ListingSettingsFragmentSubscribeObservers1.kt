/*
 * A String callback that ignores its argument and does nothing.
 */
package com.sybelix.listing.ui.settings

internal object ListingSettingsFragmentSubscribeObservers1 : Function1<String, Unit> {
    override fun invoke(value: String) {
    }
}
