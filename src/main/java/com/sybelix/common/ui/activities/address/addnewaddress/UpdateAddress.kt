/*
 * Carries one AddressRequest as an AddressBase subtype separate from AddNewAddress.
 */
package com.sybelix.common.ui.activities.address.addnewaddress

import address.AddressRequest

data class UpdateAddress(val addressRequest: AddressRequest) : AddressBase()
