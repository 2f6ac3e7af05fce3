/*
 * Serializable wrapper holding a single integer market price.
 */
package com.sybelix.trading.business.domain.model.torneto

import java.io.Serializable

data class MarketEMD(
    val marketPrice: Int
) : Serializable
