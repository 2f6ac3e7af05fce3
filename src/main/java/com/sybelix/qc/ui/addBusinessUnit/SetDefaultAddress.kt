/*
 * UI event carrying an address to be set as the default.
 */
package com.sybelix.qc.ui.addBusinessUnit

import com.sybelix.common.business.domain.model.address.Address

data class SetDefaultAddress(val address: Address) : AddBusinessUnitUiEvent()
