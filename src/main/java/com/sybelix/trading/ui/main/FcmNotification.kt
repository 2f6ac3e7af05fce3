/*
 * Main UI event carrying a business id and a business-user flag.
 */
package com.sybelix.trading.ui.main

data class FcmNotification(val businessId: String,val isBusinessUser: Boolean) : MainUiEvent()
