/*
 * Holds a list of sent-request Records and, unlike its neighbours, is not a SendRequestState.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest

import com.sybelix.trading.business.domain.model.bidSentDetails.Records

data class SetSentRequestList(val list:List<Records>)
