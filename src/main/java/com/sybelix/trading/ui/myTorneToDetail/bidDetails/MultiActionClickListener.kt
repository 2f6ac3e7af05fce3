/*
 * Routes clicks from many trading screens through one View.OnClickListener. An integer action code
 * picks a branch of onClick, and two untyped arguments are cast inside that branch to the screen,
 * adapter, view holder, dialog or record it expects. A branch either acts directly (starting an
 * activity, opening the dialer, showing an image viewer, posting a view-model state event, closing
 * a dialog) or hands both arguments to a helper on another class. The caller must pair each code
 * with arguments of the matching types, because a mismatch shows up as a ClassCastException only
 * when the view is clicked. Codes outside 0 to 28 all reach the final withdrawal branch.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes
import ui.binding.ProfileFormBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.trading.business.domain.model.bidRecievedDetails.Records
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.sellerlist.SellerListRecord
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewReceivedTradeRequestDataDomain
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewSentTradeRequestDataDomain
import com.sybelix.trading.ui.torneto.TorneToActivity
import com.sybelix.trading.ui.marketTorneToDetails.MarketTorneToDetailsActivity
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails.BidRecieveRequestDetailFragment
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment.ReceivedRequestEMDPayment
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.CommodityImageAdapter
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsFragment
import com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedActivity
import com.sybelix.trading.ui.myTrades.buyer.BuyerFragment
import com.sybelix.trading.ui.myTrades.buyer.BuyerTradeAdapter
import com.sybelix.trading.ui.myTrades.buyer.shipments.BuyerShipmentFragment
import com.sybelix.trading.ui.myTrades.seller.SellerFragment
import com.sybelix.trading.ui.myTrades.seller.SellerListAdapter
import com.sybelix.trading.ui.myTrades.seller.SellerTradeDetailActivity
import com.sybelix.trading.ui.profile.ProfileDefaultState
import com.sybelix.trading.ui.profile.ProfileFragmentTrading
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.sybelix.trading.ui.selloffer.commoditydetails.SellCommodityDetailsFragment
import com.sybelix.trading.ui.selloffer.qualityType.QualityTypeFragment
import com.sybelix.trading.ui.tradeRequestBuyer.choosebid.ActivityResultHandler
import com.sybelix.trading.ui.tradeRequestBuyer.choosebid.TorneToViewHolder
import com.sybelix.trading.ui.tradeRequestBuyer.choosebid.BuyRequestChooseBidFragment
import com.sybelix.trading.ui.tradeRequestBuyer.choosebid.ChooseBidAdapter
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.BuyerRequestMakePaymentFragment
import com.sybelix.trading.ui.tradeRequestBuyer.requestmatching.BuyerRequestMatchingFragment
import com.sybelix.trading.ui.tradeRequestBuyer.requestmatching.RequestDialogClickListener
import com.sybelix.trading.ui.tradeRequestSeller.chooseOffer.ChooseOfferAdapter
import com.sybelix.trading.ui.tradeRequestSeller.chooseOffer.ChooseOfferFragment
import com.sybelix.trading.ui.tradeRequestSeller.chooseOffer.ChooseOfferViewHolder
import com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller.SellerRequestMakePaymentFragment
import com.sybelix.trading.ui.tradeRequestSeller.offerDetail.OfferDetailFragment
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.RequestMatchingViewHolder
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.ShipmentPlanAdapter
import com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo.ViewTorneToFragmentFragment
import com.sybelix.trading.ui.tradeRequests.receiveRequest.ReceiveRequestAdapter
import com.sybelix.trading.ui.tradeRequests.sendRequest.SentRequestsAdapter
import com.sybelix.trading.ui.wallet.walletDetails.AddMoneyActivity
import com.sybelix.trading.ui.wallet.walletDetails.AddMoneyWallet
import com.sybelix.trading.ui.wallet.walletDetails.WithdrawMoney
import com.sybelix.trading.ui.wallet.walletDetails.WithdrawMoneyActivity
import com.stfalcon.imageviewer.StfalconImageViewer
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import shipment.ShipmentPlanItem
import app.binding.BindingClass

/**
 * Click listener shared by several trading screens; [clickAction] selects the action,
 * [secondArg] and [firstArg] carry the objects that action works on.
 */
class MultiActionClickListener(
    val clickAction: Int,
    val secondArg: Any,
    val firstArg:Any
    ) : View.OnClickListener {
    /**
     * Secondary constructor for branches that close a dialog: the dialog goes into firstArg and
     * the owner into secondArg, the reverse of the primary parameter order. AlertDialog is more
     * specific than Any, so a positional call whose second argument is typed as AlertDialog
     * resolves here. For example, MultiActionClickListener(6, dialog, fragment) gives firstArg =
     * dialog and secondArg = fragment, which is what branch 6 casts.
     */
    constructor(clickAction: Int, alertDialog: AlertDialog, owner: Any):this(clickAction,firstArg= alertDialog,secondArg = owner)
    /**
     * Dispatch uses clickAction alone; no branch reads the clicked View v.
     */
    override fun onClick(v: View?) {
        when(clickAction){
            0->{
                (secondArg as BidDetailsFragment).run {
                    val dialog = firstArg as AlertDialog
                    // Starts TorneToActivity with the fragment's bidListData under the key
                    // TorneToData, and only then dismisses the dialog; the receiving activity must
                    // read the same key.
                    val intent = Intent(requireActivity(), TorneToActivity::class.java)
                    intent.putExtra("TorneToData", bidListData)
                    startActivity(intent)
                    dialog.dismiss()
                }
            }
            1->{
                (secondArg as AlertDialog).dismiss()
                firstArg as Records
                // the owning screen is always null here, so this action fails
                throw NullPointerException()
            }
            2->{
                (secondArg as BidRecieveRequestDetailFragment).run {
                    // Wraps the received request's qcParams in a one-element list, so start
                    // position 0 is the only page; the viewer is built and shown at once with the
                    // fragment's context.
                    val images = arrayListOf((firstArg as ViewReceivedTradeRequestDataDomain).fromTradeLeadId.qcParams)
                    StfalconImageViewer.Builder(requireContext(), images, CallbackRouter(this, 19)).apply {
                        withStartPosition(0)
                        build()
                        show()
                    }
                }
            }
            3->{
                // Trade creation and any handling of the confirmation dialog happen in the
                // fragment's companion helper; this branch only supplies the fragment and the
                // dialog.
                BidRecieveRequestDetailFragment.createTrade(
                    secondArg as BidRecieveRequestDetailFragment,
                    firstArg as AlertDialog
                )
            }
            4->{
                val dialog = firstArg  as AlertDialog
                (secondArg as ReceivedRequestEMDPayment).apply {
                    // The dialog is dismissed before the payment activity finishes, so it is
                    // closed while its host window still exists.
                    dialog.dismiss()
                    finish()
                }
            }
            5->{
                (secondArg as CommodityImageAdapter).run {
                    val images = arrayListOf(firstArg as String)
                    // Adapters have no requireContext, so the adapter's own context property feeds
                    // the viewer; the single image is the string passed as firstArg.
                    StfalconImageViewer.Builder(context, images, CallbackRouter(this, 20)).apply {
                        withStartPosition(0)
                        build()
                        show()
                    }
                }
            }
            6->{
                (firstArg  as AlertDialog).dismiss()
                (secondArg as OfferDetailsFragment).run {
                    // By this point the dialog above is already dismissed; the current sellOffer
                    // travels to SellOfferActivity under the key SellOfferData.
                    val intent = Intent(requireContext(), SellOfferActivity::class.java)
                    intent.putExtra("SellOfferData", sellOffer)
                    startActivity(intent)
                }
            }

            7->{
                (secondArg as OfferDetailsFragment).run {
                    // Same single-image viewer as the other branches, fed with the offer's quality
                    // certificate image.
                    val images = arrayListOf((firstArg as SellOfferListData).qualityCertificateImg)
                    StfalconImageViewer.Builder(requireContext(), images, CallbackRouter(this, 21)).apply {
                        withStartPosition(0)
                        build()
                        show()
                    }
                }
            }

            8->{
                (secondArg as BuyerDetailedActivity).run {
                    val dialog = firstArg as AlertDialog
                    val i = Intent(Intent.ACTION_DIAL)
                    // the help line number may not be loaded yet
                    val number = try { helpLineNumber } catch (e: UninitializedPropertyAccessException) { null }
                    if (number != null) {
                        // Builds a tel: URI and adds a leading plus only when the number has none,
                        // so 911234 becomes tel:+911234 and +911234 stays tel:+911234. ACTION_DIAL
                        // opens the dialer with the number filled in and does not place the call.
                        i.data = Uri.parse(
                            when(number.contains("+")){
                                true->{"tel:$number"}
                                else->{"tel:+$number"}
                            }
                        )
                        startActivity(i)
                    }
                    // The dialog closes whether or not a number was available, so a missing number
                    // gives no feedback beyond closing it.
                    dialog.dismiss()
                }
            }
            9->{
                (secondArg as BuyerTradeAdapter).run {
                    val item = firstArg as com.sybelix.trading.business.domain.model.myTrade.buy.Records
                    // listener is cast to BuyerFragment, so this branch works only when the
                    // adapter's listener is that fragment. The trade id travels under TradeLeadId,
                    // and the activity is started from the fragment's context.
                    val fragment = listener as BuyerFragment
                    val intent = Intent(fragment.requireContext(), BuyerDetailedActivity::class.java)
                    intent.putExtra("TradeLeadId", item.tradeId)
                    fragment.requireContext().startActivity(intent)
                }
            }
            10->{
                (secondArg as BuyerShipmentFragment).run {
                    val dialog = firstArg as AlertDialog
                    val i = Intent(Intent.ACTION_DIAL)
                    // the trade details may not be loaded yet
                    val buyer = try { tradeDetails } catch (e: UninitializedPropertyAccessException) { null }
                    // Both the loaded trade details and their nullable helpLineNumber must be
                    // present before dialing. The same plus-prefix rule as the buyer activity then
                    // applies. The when over a nullable Boolean would send null to else, but this
                    // check keeps null from reaching it.
                    if (buyer != null && buyer.helpLineNumber != null) {
                        i.data = Uri.parse(
                            when(buyer.helpLineNumber?.contains("+")){
                                true->{"tel:${buyer.helpLineNumber}"}
                                else->{"tel:+${buyer.helpLineNumber}"}
                            }
                        )
                        startActivity(i)
                    }
                    dialog.dismiss()
                }
            }
            11->{
                (secondArg as SellerListAdapter).run {
                    val item = (firstArg as SellerListRecord)
                    val fragment = listener as SellerFragment
                    val intent = Intent(fragment.requireContext(), SellerTradeDetailActivity::class.java)
                    // The extra key comes from a string resource rather than a literal, so
                    // SellerTradeDetailActivity must read the record back with the same resource.
                    intent.putExtra(fragment.getString(StringIds.seller_record), item)
                    fragment.requireContext().startActivity(intent)
                }
            }
            12->{
                (secondArg as SellerTradeDetailActivity).run {
                    val dialog = firstArg as AlertDialog
                    val i = Intent(Intent.ACTION_DIAL)
                    // the help line number may not be loaded yet
                    val number = try { helpLineNumber } catch (e: UninitializedPropertyAccessException) { null }
                    if (number != null) {
                        // Mirrors the buyer branch: add a plus only when it is missing, and
                        // dismiss the dialog even when no number was loaded.
                        i.data = Uri.parse( when(number.contains("+")){
                            true->{"tel:$number"}
                            else->{"tel:+$number"}
                        }
                        )
                        startActivity(i)
                    }
                    dialog.dismiss()
                }
            }
            13->{
                (secondArg as ProfileFragmentTrading).run {
                    val dialog = firstArg as AlertDialog
                    // The state event is posted to the view model before the dialog closes.
                    viewModel.setStateEvent(ProfileDefaultState.INSTANCE)
                    dialog.dismiss()
                }
            }

            14->{
                (secondArg as SellCommodityDetailsFragment).run {
                    val dialog = firstArg as AlertDialog
                    // Clears the error on the hint field, then uses cancel rather than dismiss, so
                    // any cancel listener set on the dialog also runs.
                    binding.hintText.error = null
                    dialog.cancel()
                }
            }
            15->{
                // All the work is in the fragment's companion helper, which takes the binding
                // first and the fragment second.
                QualityTypeFragment.addQualityParamIfIdle(
                    secondArg as ProfileFormBinding,
                    firstArg as QualityTypeFragment
                )
            }

            16->{
                (secondArg as BuyRequestChooseBidFragment).run {
                    val dialog = firstArg as AlertDialog
                    dialog.dismiss()
                    // The dialog is dismissed before MyBusinessesActivity starts from the hosting
                    // activity; the fragment and its activity stay open underneath.
                    startActivity(Intent(requireActivity(), MyBusinessesActivity::class.java))
                }
            }

            17->{
                val adapter = secondArg as ChooseBidAdapter
                val torneToList = firstArg as ChooseTorneToList
                // The view holder's companion does the work with the adapter and the selected list
                // entry.
                TorneToViewHolder.executeTorneTo(adapter, torneToList)
            }

            18->{
                (secondArg as BuyerRequestMakePaymentFragment).run {
                        val dialog = firstArg as AlertDialog
                        dialog.dismiss()
                        // Finishing the hosting activity closes the whole screen rather than just
                        // this fragment; the dialog is dismissed first.
                        requireActivity().finish()
                }
            }

            19->{
                (secondArg as BuyerRequestMatchingFragment).run {
                    val binding = firstArg as BindingClass
                    val context = requireContext()
                    // The keyboard is hidden and focus is cleared before validation, so neither
                    // stays over whichever dialog follows.
                    CommonUtils.hideKeyboardFromView(context, binding.btnExecute)

                    val view: View? = requireActivity().currentFocus
                    view?.clearFocus()

                    if (isInputValid()){
                        // Compares the typed quantity with the bid's remainingQuantity. With 40
                        // remaining, entering 50 shows the warning dialog, while 40 or less goes
                        // to the confirmation dialog. toInt() throws NumberFormatException on text
                        // that is not a whole number.
                        if (binding.inputRequiredQuantity.text.toString().toInt() > chooseBid.remainingQuantity) {
                            val dialog = MaterialAlertDialogBuilder(
                                    requireActivity(),
                                    StyleRes.MaterialAlertDialog_Rounded
                                ).setView(LayoutInflater.from(requireActivity()).inflate(LayoutRes.dialog_cart_success, null)).create()
                            dialog.run {
                                // Only outside touches are blocked here, so back still closes this
                                // warning dialog, unlike the confirmation dialog below.
                                setCanceledOnTouchOutside(false)
                                show()

                                // The lookups run after show(), because AlertDialog attaches the
                                // view given to setView when it is shown.
                                val dialogIcon: CircleImageView? = findViewById(IdResources.dialogIcon)
                                val dialogTitle: TextView? =
                                    findViewById<MaterialTextView>(IdResources.dialogTitle)
                                val dialogDescription: TextView? =
                                    findViewById<MaterialTextView>(IdResources.dialogDescription)

                                dialogIcon?.setImageResource(DrawableIds.ic_location_warning)
                                // The title and description views are force-unwrapped, so
                                // dialog_cart_success must contain both ids; the icon lookup
                                // allows a missing view.
                                dialogTitle!!.text = getString(StringIds.txt_warning)
                                dialogDescription!!.text =
                                    getString(StringIds.trade_request_warning)

                                // Cancel closes the dialog through DismissDialogClickListener. OK
                                // passes the fragment and this dialog to
                                // RequestDialogClickListener with code 1, while the confirmation
                                // path below uses code 0.
                                dialog.findViewById<MaterialButton>(IdResources.dialogNoButtonCancel)
                                    ?.setOnClickListener(
                                        DismissDialogClickListener(dialog,27)
                                    )
                                (dialog.findViewById<MaterialButton>(IdResources.dialogYesButton))!!.apply {
                                    text = getString(StringIds.ok)
                                    setOnClickListener(
                                        RequestDialogClickListener(secondArg,dialog,1)
                                    )
                                }
                            }
                        }else{
                            if (isInputValid()) {
                                val uniqueId = sellOfferData.uniqueId!!
                                val dialog = MaterialAlertDialogBuilder(requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                                    .setView(layoutInflater.inflate(LayoutRes.dialog_confirmation_traderequest, null)).create()
                                dialog.run {
                                    // Back press and outside touch are both disabled, so the two
                                    // buttons are the only ways to close this confirmation.
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                    show()
                                    val tvSellId: TextView? =
                                        findViewById<MaterialTextView>(IdResources.request_id_tv)
                                    val dialogButtonYes = findViewById<Button>(IdResources.dialogButtonOk)
                                    val dialogButtonNo = findViewById<Button>(IdResources.dialogButtonCancel)

                                    findViewById<MaterialTextView>(IdResources.dialogDescription)?.text =
                                        resources.getString(StringIds.please_confirm_to_buy_send_a_trade_n_request_onsell_offer)
                                    // The request id view is hidden here; tvSellId is
                                    // force-unwrapped, so the layout must contain request_id_tv.
                                    tvSellId!!.visibility = View.GONE
                                    dialogButtonNo?.setOnClickListener(
                                        DismissDialogClickListener(dialog,26))
                                    // Yes passes the fragment and the dialog to
                                    // RequestDialogClickListener with code 0; No only closes the
                                    // dialog.
                                    dialogButtonYes?.setOnClickListener(RequestDialogClickListener(secondArg,dialog,0))
                                }
                            }
                        }
                    }
                }
            }
            20->{
                (secondArg as ChooseOfferFragment).run {
                    val dialog = firstArg as AlertDialog
                    dialog.dismiss()
                    // Same as the choose-bid branch, but started from the seller's choose-offer
                    // screen.
                    startActivity(Intent(requireActivity(), MyBusinessesActivity::class.java))
                }
            }
            21->{
                val adapter = secondArg as ChooseOfferAdapter
                val offerData = firstArg as ChooseOfferDomain
                // The view holder's companion receives the adapter and the chosen offer.
                ChooseOfferViewHolder.executeOffer(adapter, offerData)
            }
            22->{
                (secondArg as SellerRequestMakePaymentFragment).run {
                    val dialog = firstArg as AlertDialog
                    dialog.dismiss()
                    // Same order as the buyer payment branch: dismiss the dialog, then finish the
                    // hosting activity.
                    requireActivity().finish()
                }
            }
            23->{
                (secondArg as OfferDetailFragment).run {
                    val images = arrayListOf((firstArg as ChooseOfferDomain).qualityCertificateImg)
                    // Same single-image viewer, but the callback object is ActivityResultHandler
                    // rather than CallbackRouter.
                    StfalconImageViewer.Builder(requireContext(), images, ActivityResultHandler(this, 2)).apply {
                        withStartPosition(0)
                        build()
                        show()
                    }
                }
            }

            24->{
                (secondArg as RequestMatchingViewHolder).run {
                        val adapter = firstArg as ShipmentPlanAdapter
                        // absoluteAdapterPosition is NO_POSITION (-1) when the holder has no bound
                        // position, for example while it is being removed. The check keeps
                        // dataSet.get from being called with that index.
                        if (absoluteAdapterPosition != RecyclerView.NO_POSITION){
                            val position = absoluteAdapterPosition
                            val item = adapter.dataSet.get(position)
                            adapter.listener.onRequestSelected(item)
                        }
                }
            }

            25->{
                val tradeRequest = secondArg as ViewSentTradeRequestDataDomain
                (firstArg as ViewTorneToFragmentFragment).run {
                    // Opens the market details only while the target lead still has quantity left
                    // and the request is active. For example, remainingQuantity 5 with isActive
                    // true opens MarketTorneToDetailsActivity, while 0 or an inactive request
                    // shows the expired dialog. A null toTradeLeadId or remainingQuantity throws
                    // at the !! instead.
                    if (tradeRequest.toTradeLeadId?.remainingQuantity!! > 0  && tradeRequest.isActive){
                        val intent = Intent(requireContext(), MarketTorneToDetailsActivity::class.java)
                        intent.putExtra("TorneToList", torneToData)
                        intent.putExtra("Status", getString(StringIds.buy_bid))
                        intent.putExtra("TradeRequestId", "")
                        // The activity is started from the fragment's context with the fragment's
                        // torneToData and the buy_bid status string.
                        requireContext().startActivity(intent)
                    }else{
                        showExpiredDialog()
                    }
                }
            }


            26->{
                val adapter = secondArg as ReceiveRequestAdapter
                val data = firstArg as Records
                // Only the received record's id, status and type reach the adapter's callback; the
                // record object itself is not passed on.
                adapter.onClickListener.onRequestResponded(data.id, data.status, data.type)
            }
            27->{
                    val action = secondArg as SentRequestsAdapter
                    val item = firstArg as com.sybelix.trading.business.domain.model.bidSentDetails.Records
                    // The sent record is passed whole, and also split into its toTradeLeadId, type
                    // and id.
                    action.listener.onSendRequest(item.toTradeLeadId, item.type, item, item.id)
            }
            28->{
                val dialog=firstArg as AlertDialog
                (secondArg as AddMoneyActivity).run {
                    // Empty or non-numeric input gives no amount, in which
                    // case no state event is sent and the dialog stays open.
                    val amount = binding.inputAmountToPay.text.toString().toLongOrNull() ?: return@run
                    val description = binding.inputPaymentReference.text.toString()
                    // The account number comes from the activity's bankAccount, and the payment
                    // reference text is sent as typed, even when blank.
                    viewModel.setStateEvent(AddMoneyWallet(amount = amount, accountNumber = bankAccount.accountNumber, referenceNumber = description))
                    dialog.dismiss()
                }
            }
            else->{
                // Every code not matched above, including negative ones, lands here and is handled
                // as a withdrawal.
                val dialog= firstArg as AlertDialog
                (secondArg as WithdrawMoneyActivity).run {
                    // Same parsing rule as adding money: an empty or non-numeric amount returns
                    // before the withdrawal event is sent and before the dialog is dismissed.
                    val amount = (binding.label as com.google.android.material.textfield.TextInputEditText).text.toString().toLongOrNull() ?: return@run
                    // selectedBankDetails is passed as the bank account id, and the dialog closes
                    // only after the event is posted.
                    viewModel.setStateEvent(WithdrawMoney(amount = amount, bankAccountId = selectedBankDetails))
                    dialog.dismiss()
                }
            }
        }
    }
}
