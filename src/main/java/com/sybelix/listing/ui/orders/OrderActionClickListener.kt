/*
 * Routes clicks from many screens through one View.OnClickListener: the integer action picks a
 * branch, and that branch casts the two untyped constructor arguments to the dialog, adapter,
 * binding, activity or fragment it needs. A mismatch between action and arguments shows up only at
 * click time, as a ClassCastException, so each caller must pass objects that fit the casts of its
 * branch. Most branches either dismiss a dialog and give an event to the owning screen's view
 * model, or read form fields, build a request or Intent, and open the next screen. Several
 * branches return early so that later steps, such as navigation, do not run.
 */
package com.sybelix.listing.ui.orders

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.businessunit.Address
import app.businessunit.BUAddClientRequest
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.validateFormViews
import com.sybelix.listing.business.domain.utils.readFormValue
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import com.sybelix.listing.ui.profile.HideMyTeamMenu
import com.sybelix.listing.ui.profile.ProfileFragmentListing
import com.sybelix.listing.ui.quoteNegotiation.buyer.BuyerNegotiationDefault
import com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerActivity
import com.sybelix.listing.ui.quoteNegotiation.seller.QuoteNegotiationSellerActivity
import com.sybelix.listing.ui.quoteNegotiation.seller.SellerNegotiationDefault
import com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsActivity
import com.sybelix.listing.ui.quoteSentDetails.CancelQuote
import com.sybelix.listing.ui.rfqReceivedDetails.RfqReceivedDetailsActivity
import com.sybelix.listing.ui.sellerPayEmd.SellerEMDActivity
import com.sybelix.listing.ui.sellerPayEmd.SellerEMDInvoice
import com.sybelix.qc.business.domain.model.qcInspection.CommodityDetail
import com.sybelix.qc.business.domain.utils.enums.ReportStatus
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsActivity
import com.sybelix.qc.ui.businessUnitDetails.BusinessUnitDetailsActivity
import com.sybelix.qc.ui.businessUnitDetails.DismissDialogClickListener
import com.sybelix.qc.ui.businessUnits.BusinessUnitViewHolder
import com.sybelix.qc.ui.businessUnits.BusinessUnitsActivity
import com.sybelix.qc.ui.businessUnits.BusinessUnitAdapter
import com.sybelix.qc.ui.manualQC.ManualQCActivity
import com.sybelix.qc.ui.manualQC.btUtilities.ConnectThread
import com.sybelix.qc.ui.manualQC.btUtilities.DeviceAdapter
import com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListFragment
import com.sybelix.qc.ui.myQualityStandardList.StandardListAdapter
import com.sybelix.qc.ui.myQualityStandardList.StandardViewHolder
import com.sybelix.qc.ui.profile.ProfileFragmentQC
import com.sybelix.qc.ui.profile.RefreshProfile
import com.sybelix.qc.ui.qualityStandardDetails.QualityStandardDetailsActivity
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListActivity
import com.sybelix.qc.ui.reports.PagedReportAdapter
import com.sybelix.qc.ui.reports.ReportHeaderHolder
import com.sybelix.qc.ui.reports.QcReportAdapter
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.qc.ui.reports.ReportItemHolder
import com.sybelix.qc.ui.upload.AdditionalFieldsActivity
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.sybelix.trading.ui.buySell.BuySellActivity
import com.sybelix.trading.ui.buySell.torneToList.TorneToListAdapter
import com.sybelix.trading.ui.buySell.sellList.SellOfferListAdapter
import com.sybelix.trading.ui.torneto.emdWallet.MakePaymentFragment
import com.sybelix.trading.ui.home.CommoditiesHomeAdapter
import com.sybelix.trading.ui.home.TradingHomeFragment
import com.sybelix.trading.ui.home.TradingHomeViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import app.resources3.DrawableIds as CommonDrawables
import app.resources2.StringResources
import com.sybelix.listing.R
import app.binding.ScreenBinding
import logging.Logger
import databinding.ActivityAdditionalFieldsBinding
import com.sybelix.qc.databinding.ActivityAddBusinessUnitDetailsBinding
import adapters.QualityParamAdapter
import sharedbinding.ClientDetailsBinding
import com.sybelix.listing.databinding.ActivityRfqReceivedDetailsBinding
import databinding.ActivityQuoteNegotiationBuyerBinding
import com.sybelix.listing.databinding.ActivityQuoteNegotiationSellerBinding

/**
 * Shared click listener; [action] selects which screen's handler runs, with [dialog] and [extra]
 * carrying the objects that handler works on.
 */
class OrderActionClickListener(val action: Int, val dialog: Any, val extra: Any) : View.OnClickListener {

    /**
     * Typed overload for callers that hold an AlertDialog. The upcast to Any makes this delegate
     * to the primary constructor instead of calling itself.
     */
    constructor(action: Int, dialog: AlertDialog, extra: Any) : this(action, dialog as Any, extra)

    /**
     * The listener keeps no mutable state of its own, so each click runs its whole branch again,
     * including any launches or requests.
     */
    override fun onClick(v: View) {
        // Values 0 to 27 have their own branches. Any other value falls to the else branch, which
        // expects a commodities adapter and one of its view holders.
        when (action) {
            0 -> {
                val alertDialog = dialog as AlertDialog
                val view = extra as AcceptDeliveryActivity
                // The dialog is dismissed before the activity finishes. The activity's caller then
                // receives result code 500 with an empty Intent that carries no extras.
                alertDialog.dismiss()
                view.setResult(500, Intent())
                view.finish()
            }
            1 -> {
                val view = extra as ProfileFragmentListing
                val alertDialog = dialog as AlertDialog
                // Gives the HideMyTeamMenu event to the profile's view model before closing the
                // dialog.
                view.viewModel.setStateEvent(HideMyTeamMenu)
                alertDialog.dismiss()
            }
            2 -> {
                val view = extra as QuoteNegotiationBuyerActivity
                val alertDialog = dialog as AlertDialog
                // Unlike branch 0, the buyer screen is finished first with result code 200, and
                // the dialog is dismissed afterwards.
                view.setResult(200, Intent())
                view.finish()
                alertDialog.dismiss()
            }
            3 -> {
                // Here the dialog argument holds the activity and the extra holds its binding, the
                // reverse of most branches.
                val view = dialog as QuoteNegotiationBuyerActivity
                val binding = extra as ActivityQuoteNegotiationBuyerBinding
                // Hides the soft keyboard using the submit button before the form is checked.
                CommonUtils.hideKeyboardFromView(view, binding.btnSubmit)
                // Nothing is sent unless validateFormViews returns true for the pending form
                // views. If it returns false, the branch ends without touching submitRequest.
                val validation = FormViewFactory.validateFormViews(view.viewModel.pendingEvents)
                if (validation) {
                    view.viewModel.submitRequest.attributes.clear()
                    if (view.viewModel.pendingEvents.isNotEmpty()) {
                        for (formComponentView in view.viewModel.pendingEvents) {
                            // Each form value is appended to the request's attributes; the list is
                            // cleared first, so a second valid submit does not repeat the values.
                            view.viewModel.submitRequest.attributes.add(FormViewFactory.readFormValue(formComponentView!!))
                        }
                    }
                    // rfqId comes from the activity's field, but quoteId comes from the launching
                    // Intent. The !! throws if the QUOTE_ID extra was not supplied.
                    view.viewModel.submitRequest.rfqId = view.rfq_Id
                    view.viewModel.submitRequest.quoteId = view.intent.getStringExtra("QUOTE_ID")!!
                    // The note is read as typed, so an empty field gives an empty string, not
                    // null.
                    view.viewModel.submitRequest.additionalNote = (view.binding.etAdditionalNote as TextInputEditText).text.toString()
                    Gson().toJson(view.viewModel.submitRequest)
                    // The state event is set only after every request field is filled, so the view
                    // model sees the current attributes, ids and note.
                    view.viewModel.setStateEvent(BuyerNegotiationDefault)
                }
            }
            4 -> {
                // Seller counterpart of branch 3, with the same order: validate, clear, refill,
                // then set the event. Here the form views come from items, and both rfqId and
                // quoteId come from Intent extras, each of which throws through !! if it is
                // absent.
                val view = dialog as QuoteNegotiationSellerActivity
                val binding = extra as ActivityQuoteNegotiationSellerBinding
                CommonUtils.hideKeyboardFromView(view, binding.actionButton)
                val validation = FormViewFactory.validateFormViews(view.viewModel.items)
                if (validation) {
                    view.viewModel.submitRequest.attributes.clear()
                    if (view.viewModel.items.isNotEmpty()) {
                        for (formComponentView in view.viewModel.items) {
                            view.viewModel.submitRequest.attributes.add(FormViewFactory.readFormValue(formComponentView))
                        }
                    }
                    view.viewModel.submitRequest.rfqId = view.intent.getStringExtra("RFQ_ID")!!
                    view.viewModel.submitRequest.quoteId = view.intent.getStringExtra("QUOTE_ID")!!
                    // The seller's note is read from etRemarks instead of etAdditionalNote.
                    view.viewModel.submitRequest.additionalNote = (view.binding.etRemarks as TextInputEditText).text.toString()
                    Gson().toJson(view.viewModel.submitRequest)
                    view.viewModel.setStateEvent(SellerNegotiationDefault)
                }
            }
            5 -> {
                val view = extra as QuoteNegotiationSellerActivity
                val alertDialog = dialog as AlertDialog
                // Same finish order as branch 2, applied to the seller negotiation screen.
                view.setResult(200, Intent())
                view.finish()
                alertDialog.dismiss()
            }
            6 -> {
                val view = extra as QuoteReceivedDetailsActivity
                val alertDialog = dialog as AlertDialog
                val viewModel = view.viewModel
                val quoteId = view.id
                // Passes the activity's id with the status text "Rejected" to handleAction, then
                // closes the dialog without waiting for any outcome.
                viewModel.handleAction(CancelQuote(quoteId, "Rejected"))
                alertDialog.dismiss()
            }
            7 -> {
                // Switches the specification list between a one-row preview and the full list. The
                // current adapter's size decides which state is showing.
                val view = dialog as RfqReceivedDetailsActivity
                val binding = extra as ActivityRfqReceivedDetailsBinding
                // specList is lateinit; nothing happens until it has been set
                val specListReady = try {
                    view.specList
                    true
                } catch (e: UninitializedPropertyAccessException) {
                    false
                }
                if (specListReady) {
                    val specAdapter = view.specAdapter
                    // If no adapter has been set yet, the click is ignored.
                    if (specAdapter != null) {
                        val size = specAdapter.items.size
                        val showMoreBottomSheet = binding.specsTitle
                        val recyclerViewNew = binding.itemsRecycler
                        val textViewShowMore = binding.seeMoreText
                        // Example: with four specs shown, size is 4, so the list collapses to
                        // specList[0] with the See more label and a down arrow. With one shown,
                        // size is 1, so the full list returns with See less and an up arrow. If
                        // specList holds a single spec, size stays 1, so every click rebuilds the
                        // full list and keeps See less.
                        if (size > 1) {
                            val tempList = arrayListOf<Any>(view.specList[0])
                            val adapter = ListingDetailsAdapter()
                            adapter.items = tempList
                            // A new adapter replaces the old one on both the activity and the
                            // RecyclerView, so the next click measures the new size.
                            view.specAdapter = adapter
                            (recyclerViewNew as RecyclerView).adapter = adapter
                            val toggle = textViewShowMore as MaterialTextView
                            toggle.text = view.getString(StringResources.see_more)
                            toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonDrawables.arrow_down_tiny, 0)
                            (showMoreBottomSheet as MaterialTextView).requestFocus()
                        } else {
                            // The cast requires specList to be an ArrayList. The adapter receives
                            // that same list object, because an as-cast does not copy.
                            val fullList = view.specList as ArrayList<Any>
                            val adapter = ListingDetailsAdapter()
                            adapter.items = fullList
                            view.specAdapter = adapter
                            (recyclerViewNew as RecyclerView).adapter = adapter
                            val toggle = textViewShowMore as MaterialTextView
                            toggle.text = view.getString(StringResources.see_less)
                            toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonDrawables.arrow_up_tiny, 0)
                            (showMoreBottomSheet as MaterialTextView).clearFocus()
                        }
                    }
                }
            }
            8 -> {
                val view = extra as SellerEMDActivity
                val alertDialog = dialog as AlertDialog
                val viewModel = view.viewModel
                // emdDetails must already be loaded, because the !! throws otherwise. The same
                // holds for the _id extra read below.
                val emdDetails = view.emdDetails!!
                // The invoice event takes the EMD percentage, the id from the launching Intent and
                // the total EMD amount, in that order.
                viewModel.setStateEventList(SellerEMDInvoice(emdDetails.emdPercentage, view.intent.getStringExtra("_id")!!, emdDetails.totalAmountEmd))
                alertDialog.dismiss()
            }
            // Both the dismissal and the navigation are handled by AddBusinessUnitActivity's own
            // helper.
            9 -> AddBusinessUnitActivity.dismissAndNavigate(extra as AddBusinessUnitActivity, dialog as AlertDialog)
            10 -> {
                // dialog holds the details binding, and extra holds the activity, referred to
                // below as binding.
                val detailsBinding = dialog as ActivityAddBusinessUnitDetailsBinding
                val binding = extra as AddBusinessUnitDetailsActivity
                // While the progress indicator is visible the click is ignored, so a tap during
                // loading cannot launch the image screen a second time.
                if ((detailsBinding.progress as CircularProgressIndicator).visibility != View.VISIBLE) {
                    // When a platform type is already set, only platformName follows the text
                    // field. Example: if the field reads a name, that name is stored; if the field
                    // is empty, platformName becomes an empty string and the type is kept.
                    if (binding.inspection!!.platformType.isNotEmpty()) {
                        if (BuyLeadsHelper.getTextLength(binding.binding.textField as TextInputEditText) == 0) binding.inspection!!.platformName = ""
                        else binding.inspection!!.platformName = (binding.binding.textField as TextInputEditText).text.toString()
                    } else {
                        // With no platform type, an empty field clears both the name and the type.
                        // A non-empty field leaves the inspection as it was.
                        if (BuyLeadsHelper.getTextLength(binding.binding.textField as TextInputEditText) == 0) {
                            binding.inspection!!.platformName = ""
                            binding.inspection!!.platformType = ""
                        }
                    }
                    // The image screen receives a sample count of 2 and the inspection updated
                    // above. Its result comes back through the activity's activityResultLauncher.
                    val intent = Intent(binding, ImageSelectionActivity::class.java)
                            .putExtra("sample_count", 2)
                            .putExtra("QC_INSPECTION", binding.inspection)
                    binding.activityResultLauncher.launch(intent)
                }
            }
            11 -> {
                val adapter = dialog as BusinessUnitAdapter
                val holder = extra as BusinessUnitViewHolder
                // The position is read at click time, so it matches the item currently bound to
                // this holder.
                val adapterPosition = holder.adapterPosition
                val data = adapter.items[adapterPosition]
                // The adapter's listener must be a BusinessUnitsActivity. It serves as the context
                // for opening the details screen with the unit id.
                val activity = adapter.listener as BusinessUnitsActivity
                val intent = Intent(activity, BusinessUnitDetailsActivity::class.java)
                intent.putExtra("UNIT_ID", data.id)
                activity.startActivity(intent)
            }
            12 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val activity = extra as BusinessUnitsActivity
                // Closes the bottom sheet, then hides the keyboard and removes focus from the
                // search box. Branches 15, 18 and 19 repeat this for other search screens.
                bottomSheetDialog.dismiss()
                CommonUtils.hideActivityKeyboard(activity)
                (activity.binding.inputSearchQuery as TextInputEditText).clearFocus()
            }
            13 -> {
                val deviceAdapter = dialog as DeviceAdapter
                val device = extra as BluetoothDevice
                val context = deviceAdapter.context
                // Each click builds and starts a new ConnectThread for the chosen device, using
                // the adapter's context.
                ConnectThread(deviceAdapter, device, context).start()
            }
            // Item clicks on the standards list are handled by StandardViewHolder's own helper.
            14 -> StandardViewHolder.handleItemClick(dialog as StandardListAdapter, extra as StandardViewHolder)
            15 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val fragment = extra as MyQualityStandardListFragment
                bottomSheetDialog.dismiss()
                CommonUtils.hideFragmentKeyboard(fragment)
                // Unlike branches 12 and 19, the search field is used here without a cast.
                fragment.binding.inputSearchQuery.clearFocus()
            }
            16 -> {
                val binding = extra as ProfileFragmentQC
                val alertDialog = dialog as AlertDialog
                // Sends the single RefreshProfile instance to the QC profile view model, then
                // closes the dialog.
                binding.viewModel.setStateEvent(RefreshProfile.INSTANCE)
                alertDialog.dismiss()
            }
            // What happens to the dialog on deletion is left to deleteStandard, which receives it.
            17 -> (extra as QualityStandardDetailsActivity).deleteStandard(dialog as AlertDialog)
            18 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val activity = extra as QualityStandardListActivity
                bottomSheetDialog.dismiss()
                CommonUtils.hideActivityKeyboard(activity)
                activity.binding.inputSearchQuery.clearFocus()
            }
            19 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                // Same steps as branch 12, applied to the reports fragment and its search box.
                val binding = extra as QcReportsFragment
                bottomSheetDialog.dismiss()
                CommonUtils.hideFragmentKeyboard(binding)
                (binding.binding.inputSearchQuery as TextInputEditText).clearFocus()
            }
            20 -> {
                val binding = dialog as QcReportAdapter
                val holder = extra as ReportItemHolder
                // Only a report whose status string equals "Report Ready" opens. Any other status
                // makes the click do nothing.
                val absolutePosition = holder.absoluteAdapterPosition
                val reports = binding.reports
                if (reports[absolutePosition].status == "Report Ready") {
                    val pdfD = reports[holder.adapterPosition]._id
                    (binding.listener as QcReportsFragment).openReportDetails(pdfD)
                }
            }
            21 -> {
                // Decision order for a paged report row. A row with no position, or with status
                // IN_PROGRESS, ignores the click. A MANUAL_PENDING row whose manual QC is not
                // completed and whose commodity variant has no AI model opens ManualQCActivity.
                // Every other row opens the report details.
                val holder = dialog as ReportHeaderHolder
                val platformType = extra as PagedReportAdapter
                // -1 is RecyclerView's NO_POSITION, returned when the holder is no longer bound,
                // so nothing is peeked.
                if (holder.absoluteAdapterPosition != -1) {
                    val position = holder.absoluteAdapterPosition
                    // peek reads an already loaded item without triggering a page load. The !!
                    // throws if that slot is still an unloaded placeholder.
                    val data = platformType.peek(position)!!
                    val inProgress = ReportStatus.IN_PROGRESS.label
                    if (data.status != inProgress) {
                        val statusItem = platformType.peek(holder.absoluteAdapterPosition)!!
                        val manualPending = ReportStatus.MANUAL_PENDING.label
                        val isManualPending = statusItem.status == manualPending
                        val listener = platformType.listener
                        if (isManualPending) {
                            val manualItem = platformType.peek(holder.absoluteAdapterPosition)!!
                            // isManualQcCompleted and isAIModelAvailable are nullable. A null in
                            // either one throws before any navigation happens.
                            val isManualQcCompleted = manualItem.isManualQcCompleted!!
                            if (!isManualQcCompleted) {
                                val commodityItem = platformType.peek(holder.absoluteAdapterPosition)!!
                                val qcCompleted = commodityItem.commodityVariantData.isAIModelAvailable!!
                                if (!qcCompleted) {
                                    val reportItem = platformType.peek(holder.absoluteAdapterPosition)!!
                                    val manualQc = listener as QcReportsFragment
                                    val reportId = reportItem._id
                                    val activity = manualQc.activity
                                    val intent = Intent(activity, ManualQCActivity::class.java)
                                    intent.putExtra("REPORT_ID", reportId)
                                    // ManualQCActivity is started through the fragment's launcher
                                    // with the report id. The return then skips opening the
                                    // details screen.
                                    manualQc.activityResultLauncher.launch(intent)
                                    return
                                }
                            }
                        }
                        // Reached for every status other than IN_PROGRESS unless the manual QC
                        // launch above returned. Example: MANUAL_PENDING with isManualQcCompleted
                        // true falls through to here and opens the details.
                        val item = platformType.peek(holder.absoluteAdapterPosition)!!
                        (listener as QcReportsFragment).openReportDetails(item._id)
                    }
                }
            }
            22 -> {
                // Collects commodity and client details from the form into the inspection. It then
                // links a loaded client, saves a new one, or stops.
                val layout = dialog as ActivityAdditionalFieldsBinding
                val bottomSheetLayout = extra as AdditionalFieldsActivity
                val commodityLayout = layout.extraView as DetailsFormBinding
                val variety = (commodityLayout.etVariety as TextInputEditText).text.toString()
                val commodity = (commodityLayout.etCommodity as TextInputEditText).text.toString()
                val detailText = (commodityLayout.detailView as TextInputEditText).text.toString()
                val quantityText = (commodityLayout.etQuantity as TextInputEditText).text.toString()
                // An empty quantity or bag count becomes "0", so CommodityDetail never receives an
                // empty string for either. The other text fields are stored as typed.
                val quantity = if (quantityText.isEmpty()) "0" else quantityText
                val bagCountText = (commodityLayout.etBagCount as TextInputEditText).text.toString()
                val bagCount = if (bagCountText.isEmpty()) "0" else bagCountText
                val unitMeasurement = bottomSheetLayout.qcInspection!!.unitMeasurement
                // A blank unit or package type on the inspection defaults to "kg" or "Jute bag".
                // Example: unitMeasurement "" and packageType "Crate" give unit "kg" and packaging
                // "Crate".
                val unit = if (unitMeasurement.isEmpty()) "kg" else unitMeasurement
                val packageType = bottomSheetLayout.qcInspection!!.packageType
                val packaging = if (packageType.isEmpty()) "Jute bag" else packageType
                val commodityDetail = CommodityDetail(commodity, variety, bagCount, quantity, detailText, unit, packaging)
                // The commodity detail is stored before any client check, so it stays on the
                // inspection even when the click later stops without navigating.
                bottomSheetLayout.qcInspection!!.commodityDetail = commodityDetail
                val clientLayout = layout.clientLayout as ClientDetailsBinding
                val buildingName = (clientLayout.actvClientName as MaterialAutoCompleteTextView).text.toString()
                val areaName = (clientLayout.etAddressLine as TextInputEditText).text.toString()
                val landMark = (clientLayout.etArea as TextInputEditText).text.toString()
                val pinCode = (clientLayout.etPincode as TextInputEditText).text.toString()
                val clientDetails = bottomSheetLayout.clientDetails
                // The block runs when a client record is loaded or when all four fields are
                // filled. Otherwise the click only stores the commodity detail.
                if (clientDetails != null || (buildingName.isNotEmpty() && areaName.isNotEmpty() && landMark.isNotEmpty() && pinCode.isNotEmpty())) {
                    // A loaded client counts as unchanged only if the name, line1, area and the
                    // pincode's string form all equal the field texts. Example: a stored pincode
                    // 560001 matches the text "560001" but not "0560001".
                    val sameClient = clientDetails != null && buildingName == clientDetails.name
                    if (clientDetails != null && sameClient
                            && areaName == clientDetails.addressClient.line1
                            && landMark == clientDetails.addressClient.area
                            && pinCode == clientDetails.addressClient.pincode.toString()
                    ) {
                        // The unchanged client is linked by its id, and no new client is created.
                        bottomSheetLayout.qcInspection?.clientDetailId = clientDetails._id
                    } else if (buildingName.isNotEmpty() && areaName.isNotEmpty() && landMark.isNotEmpty() && pinCode.isNotEmpty()) {
                        // Client details were edited, so they are saved as a new client first
                        val area = ((bottomSheetLayout.binding.clientLayout as ClientDetailsBinding).etArea as TextInputEditText).text.toString()
                        // These read the same fields again, through the activity's own binding, to
                        // build the add-client request.
                        val addressLine = ((bottomSheetLayout.binding.clientLayout as ClientDetailsBinding).etAddressLine as TextInputEditText).text.toString()
                        var sampleCount1 = 0
                        // An empty pincode field leaves the value at 0. Otherwise the text is
                        // parsed with toInt.
                        if (BuyLeadsHelper.getTextLength((bottomSheetLayout.binding.clientLayout as ClientDetailsBinding).etPincode as TextInputEditText) != 0) {
                            sampleCount1 = ((bottomSheetLayout.binding.clientLayout as ClientDetailsBinding).etPincode as TextInputEditText).text.toString().toInt()
                        }
                        val productCondition = Address(area, addressLine, sampleCount1)
                        val businessUnitId = bottomSheetLayout.qcInspection!!.businessUnitId
                        val clientName = ((bottomSheetLayout.binding.clientLayout as ClientDetailsBinding).actvClientName as MaterialAutoCompleteTextView).text.toString()
                        val requestAddClientReq = BUAddClientRequest(productCondition, businessUnitId, clientName)
                        // The add-client request goes to the client view model and the branch
                        // returns, so this click does not navigate.
                        bottomSheetLayout.clientViewModel.sendStateEvent(requestAddClientReq)
                        return
                    } else {
                        // Reached only when a client is loaded and at least one field is empty.
                        // The loaded client's id is linked, and the partial edits are not saved.
                        bottomSheetLayout.qcInspection?.clientDetailId = clientDetails!!._id
                    }
                    // Runs when a loaded client is kept; with no loaded client record and
                    // incomplete fields the click neither saves nor navigates.
                    bottomSheetLayout.navigateNext()
                }
            }
            23 -> {
                val activity = dialog as ImageSelectionActivity
                val binding = extra as ScreenBinding
                val viewModel = activity.imageViewModel
                // currentImageIndex and requiredImageCount are read through the
                // ImageSelectionActivity class, not from this activity instance.
                val index = ImageSelectionActivity.currentImageIndex
                val samples = viewModel.imageSlots
                // Both images of the current slot must be present. Otherwise a toast asks for all
                // sample images and nothing moves forward.
                if (samples.value!![index].firstUrl != null && samples.value!![index].secondUrl != null) {
                    val position = ImageSelectionActivity.currentImageIndex
                    // On the last slot the click uploads instead of paging, and earlier slots page
                    // forward. Example: with requiredImageCount 2, index 0 moves the pager to 1,
                    // and index 1 starts the upload.
                    if (position == ImageSelectionActivity.requiredImageCount - 1) {
                        // While the loading spinner is visible, the click on the last slot does
                        // nothing.
                        if ((binding.loadingSpinner as CircularProgressIndicator).visibility != View.VISIBLE) {
                            Logger.log()
                            // When pendingImageIndex is below 1, the view model's currentIndex is
                            // set to it before uploading. Otherwise uploadNextImage continues from
                            // the view model's own index.
                            if (activity.pendingImageIndex < 1) {
                                activity.imageViewModel.currentIndex = activity.pendingImageIndex
                                activity.imageViewModel.uploadNextImage()
                                return
                            }
                            activity.imageViewModel.uploadNextImage()
                        }
                        return
                    }
                    // Moves the pager to the next sample slot with smooth scrolling.
                    activity.binding.pagerSamples.setCurrentItem(position + 1, true)
                    return
                }
                Toast.makeText(activity.applicationContext, activity.getString(StringResources.text_select_all_sample_images), Toast.LENGTH_SHORT).show()
            }
            24 -> {
                val adapter = dialog as TorneToListAdapter
                val data = extra as TorneToListData
                // Passes the clicked item to the adapter's listener. Branch 25 does the same for
                // sell offers.
                adapter.listener.onTorneToClicked(data)
            }
            25 -> {
                val adapter = dialog as SellOfferListAdapter
                val data = extra as SellOfferListData
                adapter.listener.onSellOfferClicked(data)
            }
            // Here dialog holds the TorneToListData, and extra holds the fragment that handles it.
            26 -> (extra as MakePaymentFragment).handleTorneToData(dialog as TorneToListData)
            27 -> {
                val adapter = dialog as QualityParamAdapter
                val type = extra as QCParamType
                val context = adapter.context
                // Builds a rounded delete confirmation from the dialog_cancel_torneto layout,
                // reusing its title, description and button ids.
                val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
                builder.setView(LayoutInflater.from(context).inflate(R.layout.dialog_cancel_torneto, null))
                val alertDialog = builder.create()
                // The dialog is shown before its views are looked up, because AlertDialog's
                // content view is only created once it is shown. Each lookup is nullable, and the
                // ?. calls skip any view that is absent.
                alertDialog.show()
                val alertTitle: TextView? = alertDialog.findViewById<TextView>(R.id.dialogTitle)
                val alertMessage: TextView? = alertDialog.findViewById<TextView>(R.id.dialogDescription)
                val buttonOk: MaterialButton? = alertDialog.findViewById(R.id.dialogButtonOk)
                val buttonCancel: MaterialButton? = alertDialog.findViewById(R.id.dialogButtonCancel)

                alertTitle?.text = context.getString(StringResources.delete_confirmation)
                alertMessage?.text = context.getString(StringResources.are_you_sure_you_want_to_delete)

                // Tapping outside the dialog also closes it.
                alertDialog.setCanceledOnTouchOutside(true)
                buttonCancel?.setOnClickListener(DismissDialogClickListener(alertDialog, 23))
                // The OK button gives the adapter, the param type and this dialog to
                // DispatchingClickListener with action 26, so the confirmed step runs there and
                // not in this class.
                buttonOk?.setOnClickListener(DispatchingClickListener(adapter, 26, type, alertDialog))
            }
            else -> {
                // Fallback for commodity tiles on the trading home screen: dialog holds the
                // adapter, and extra holds the view holder.
                val context = dialog as CommoditiesHomeAdapter
                val holder = extra as TradingHomeViewHolder
                val adapterPosition = holder.adapterPosition
                val commodities = context.commodities
                // The commodity id and translated name are both stored on the fragment's view
                // model before BuySellActivity opens. That activity receives only the name, as the
                // commodityName extra.
                val commodityId = commodities[adapterPosition]._id
                val commodityName = commodities[holder.adapterPosition].nameTranslated
                // The adapter's listener must be a TradingHomeFragment; any other listener makes
                // this cast throw ClassCastException.
                val item1 = context.listener as TradingHomeFragment
                item1.getViewModel().updateCommodityId(commodityId)
                item1.getViewModel().updateCommodityVariant(commodityName)
                val fragmentContext = item1.context
                item1.startActivity(Intent(fragmentContext, BuySellActivity::class.java).putExtra("commodityName", commodityName))
            }
        }
    }
}
