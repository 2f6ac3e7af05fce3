package com.sybelix.common.ui.activities.address.addnewaddress

/**
 * Sent by AddNewAddressViewModel once the default address is set; the fragment then shows the
 * success dialog and leaves the screen.
 */
object AddressSelectedEvent
