/*
 * Maps one network transaction-request record to WalletTransactionRequestDomain; the
 * transaction-request flow calls it once per record when building a page.
 */
package com.sybelix.trading.business.data.network.wallet

import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionRequestDomain
import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletTransactionRequestRecord

/**
 * All six fields are copied as they are, with no conversion, defaulting or check of status or
 * amount sign.
 */
internal fun WalletTransactionRequestRecord.toWalletTransactionRequestDomain(): WalletTransactionRequestDomain =
    WalletTransactionRequestDomain(
        description = description,
        createdAt = createdAt,
        amount = amount,
        amountSign = amountSign,
        transactionStatus = transactionStatus,
        referenceNumber = referenceNumber
    )
