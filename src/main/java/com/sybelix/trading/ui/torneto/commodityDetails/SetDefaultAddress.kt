/*
 * A CommodityDetailsHolder variant that carries one non-null Address.
 */
package com.sybelix.trading.ui.torneto.commodityDetails

import com.sybelix.common.business.domain.model.address.Address

data class SetDefaultAddress(
    val address: Address
) : CommodityDetailsHolder()
