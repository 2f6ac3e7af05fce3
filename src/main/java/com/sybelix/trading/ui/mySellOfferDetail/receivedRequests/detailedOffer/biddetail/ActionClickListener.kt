/*
 * Dispatches on type to one of five click actions, each on a different kind of screen. fragment,
 * item and extra are typed Any and cast only inside the matching branch. A caller passing the
 * wrong types therefore gets a ClassCastException at click time, not at construction. In the
 * REJECT and CONFIRM_DELIVERY branches extra is an AlertDialog that is dismissed after the call,
 * and ACCEPT_CONFIRM hands its dialog to executeSellOffer. The final branch swaps the roles: extra
 * is the fragment, while fragment and item are two text fields.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.biddetail

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.myTrades.buyer.ShipmentConfirmDelivery
import com.sybelix.trading.ui.myTrades.buyer.shipments.BuyerShipmentFragment
import com.sybelix.trading.ui.selloffer.emdWallet.SellEMDWalletFragment
import com.sybelix.trading.ui.tradeRequestBuyer.biddetails.MyBidDetailsFragment
import com.google.android.material.textfield.TextInputEditText
import com.project.sybelix.ui.transaction.TransactionFragment
import app.parcel2.CreateSellOfferResponse
import shipment.ShipmentConfirmDeliveryRequest

class ActionClickListener constructor(
    val fragment: Any,
    val type: Int,
    val item: Any,
    val extra: Any,
) : View.OnClickListener {

    /**
     * Compared against type in onClick; CLEAR_FILTER has no branch of its own, so it and any
     * unlisted value reach the else branch.
     */
    companion object {
        const val ACCEPT_BID = 3
        const val ACCEPT_CONFIRM = 2
        const val REJECT = 0
        const val CONFIRM_DELIVERY = 1
        const val CLEAR_FILTER = 4
    }

    override fun onClick(view: View?) {
        when (type) {

            // item is the trade request id; the dialog is dismissed right after rejectTradeRequest
            // returns.
            REJECT -> (fragment as ReceivedRequestDetailsBidFragment).run {
                viewModelDelegate.rejectTradeRequest(
                    tradeRequestId = item as String
                )
                (extra as AlertDialog).dismiss()
            }

            // item is the shipment id, wrapped in a request and then a state event for the view
            // model.
            CONFIRM_DELIVERY -> (fragment as BuyerShipmentFragment).run {
                viewModel.setStateEvent(
                    ShipmentConfirmDelivery(ShipmentConfirmDeliveryRequest(shipmentId = item as String))
                )
                (extra as AlertDialog).dismiss()
            }

            // Unlike the branches above, this one does not dismiss the dialog itself; it passes
            // the dialog to executeSellOffer.
            ACCEPT_CONFIRM -> (fragment as SellEMDWalletFragment).run {
                SellEMDWalletFragment.executeSellOffer(
                    fragment = this,
                    data = item as CreateSellOfferResponse,
                    dialog = (extra as AlertDialog)
                )

            }

            // No dialog is involved: item is the chosen bid and extra the sell offer data, both
            // passed to proceed.
            ACCEPT_BID ->{
                (fragment as MyBidDetailsFragment).run{
                    viewModel.proceed(
                        chooseBid = item as ChooseTorneToList,
                        sellOfferList =(extra as SellOfferListData)
                    )
                }

            }
            else->{
                // view is the clicked View from onClick, possibly null, passed through unchanged.
                with(extra as TransactionFragment){
                    TransactionFragment.onClearFilterClick(
                        etTradeType=(fragment as TextInputEditText),
                        etTradeQuantity=(item as TextInputEditText),
                        fragment = this,
                        view = view
                    )
                }
            }

        }
    }
}
