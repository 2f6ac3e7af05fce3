/*
 * Carries one AddressRequest as an AddressBase value with data-class equality.
 */
package com.sybelix.common.ui.activities.address.addnewaddress

import address.AddressRequest

data class AddNewAddress(val addressRequest: AddressRequest) : AddressBase()
