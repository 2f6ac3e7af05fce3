package com.sybelix.trading.ui.buySell.sellList

/**
 * Sent when the user's Aadhaar KYC is not done: the screen opens KYC verification.
 */
object KycVerificationOption : SellListOption()
