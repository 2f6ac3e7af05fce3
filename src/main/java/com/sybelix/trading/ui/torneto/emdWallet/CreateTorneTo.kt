package com.sybelix.trading.ui.torneto.emdWallet

import com.sybelix.trading.business.domain.model.torneto.TorneTo

/**
 * Wraps a new TorneTo so it can travel as an EmdWalletHolder.
 */
data class CreateTorneTo(val data:TorneTo) : EmdWalletHolder()
