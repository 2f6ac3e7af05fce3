/*
 * Maps one network wallet record to the domain transaction-log model; the transaction-logs flow
 * calls it once per record of a page.
 */
package com.sybelix.trading.business.data.network.wallet

import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionLogsDomain
import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletRecordNetworkData

/**
 * Five fields are copied one for one with no conversion or defaulting.
 */
internal fun WalletRecordNetworkData.toTransactionLogsDomain(): WalletTransactionLogsDomain =
    WalletTransactionLogsDomain(
        amount = amount,
        description = description,
        note = note,
        createdAt = createdAt,
        amountSign = amountSign
    )
