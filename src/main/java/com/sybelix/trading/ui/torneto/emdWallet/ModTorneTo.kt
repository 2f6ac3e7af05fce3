package com.sybelix.trading.ui.torneto.emdWallet

import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo

/**
 * Wraps a ModifyTorneTo so it can travel as an EmdWalletHolder.
 */
data class ModTorneTo(val data: ModifyTorneTo):EmdWalletHolder()
