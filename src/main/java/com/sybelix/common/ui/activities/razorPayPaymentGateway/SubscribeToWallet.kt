package com.sybelix.common.ui.activities.razorPayPaymentGateway

/**
 * Payment event that subscribes the given [amount] to the wallet.
 */
data class subscribeToWallet(val amount:String): PaymentEvent()
