/*
 * Builds a CancelTradeRequest for one trade request and dispatches it to the view model as a
 * RejectTradeRequest event. The business id comes from the business profile for members and from
 * the stored id otherwise. The action must be called from a coroutine, because each preference
 * read suspends until the store emits.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails

import app.trade.cancel.CancelTradeRequest
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.first

class RejectTradeAction constructor(

    private val model: BidRecieveRequestDetailedViewModel,
    private val tradeRequestId: String
) {

    suspend operator fun invoke() {
        val isMember = (model.basePreferencesManager as PreferencesDataStore).isMember().first()

        // Members use the business profile's id, others the stored business id
        val  businessId = if (isMember) {
            val businessProfile = model.basePreferencesManager.getBusinessProfile().first()
            businessProfile.businessId
        } else {
            model.basePreferencesManager.getBusinessId().first()
        }
        
        // This is kept on the model before dispatch, and the event reads it back from there.
        model.cancelRejectTradeRequest = CancelTradeRequest(
            tradeRequestId = tradeRequestId, businessId = businessId
        )
        model.setStateEvent(RejectTradeRequest(model.cancelRejectTradeRequest))

    }
}
