/*
 * One View.OnClickListener serves many screens. The constructor fixes a case number and three
 * untyped values, and each click routes by that number to a handler that casts the values to the
 * types that case expects. Most handlers act on a dialog confirmation: they push a state event
 * into a screen's view model, or call a static helper on the screen, and then close the dialog.
 * Others toggle list-item selection, reset or apply filter chips, add weight chips, or open
 * pickers. The casts are checked only at click time, so each case number must be paired with
 * arguments of exactly the matching types and order, or the click throws ClassCastException.
 */
package com.sybelix.common.ui.activities.addMember

import android.app.DatePickerDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.businessunit3.BusinessUnitListResponse
import app.coupon.CouponDataModel
import app.databinding.ListItemBinding2
import app.quality.SpecificationModel
import app.resources2.StringResources
import com.sybelix.common.R.layout as LayoutRes
import com.sybelix.common.R.style as StyleRes
import com.sybelix.common.R.id as IdRes
import app.trading.FragmentQualityDetailsBinding
import adapters.QualityParamAdapter
import adapters.QualityParamSelectAdapter
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import com.sybelix.common.business.domain.model.businessDetails.DataModel
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.enums.ApproveRejectStatus
import com.sybelix.common.business.domain.utils.enums.MemberStates
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.ui.activities.address.myaddress.MyAddressFragment
import com.sybelix.common.ui.activities.bankAccount.AddBankAccountActivity
import com.sybelix.common.ui.activities.bankAccount.DeleteBankAccount
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.activities.coupons.CouponsActivity
import com.sybelix.common.ui.activities.favoriteCommodities.DeleteFavorite
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesActivity
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerActivity
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerAdapter
import com.sybelix.common.ui.activities.kyc.document.DocumentVerificationFragment
import com.sybelix.common.ui.activities.memberDetails.ActivateDeactivateMember
import com.sybelix.common.ui.activities.memberDetails.Action
import com.sybelix.common.ui.activities.memberDetails.ApproveRejectMember
import com.sybelix.common.ui.activities.memberDetails.CancelInvite
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.notification.DeleteNotificationList
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.personalDetails.detailsView.PersonalDetailsViewFragment
import com.sybelix.common.ui.activities.personalDetails.detailsView.ValidateNumber
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.utils.DatePickerListener
import com.sybelix.listing.ui.buyLeads.BuyLeadsFragment
import com.sybelix.listing.ui.catalogueList.CatalogueListAdapter
import com.sybelix.listing.ui.catalogueList.CatalogueListViewHolder
import com.sybelix.listing.ui.customerReviews.CustomerReviewsActivity
import com.sybelix.listing.ui.listingDetails.SpecificationViewHolder
import com.sybelix.listing.ui.myRFQ.cancelledRFQ.CancelledRFQFragment
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity
import com.sybelix.qc.ui.addEditQualityStandard.QualityStandardSpecAdapter
import com.sybelix.qc.ui.businessUnitDetails.DismissDialogClickListener
import com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListFragment
import com.sybelix.qc.ui.upload.QcUploadFragment
import com.sybelix.qc.ui.upload.UploadStateIdle
import com.sybelix.qc.ui.upload.slcm.QcUploadSLCMFragment
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.sybelix.trading.datasource.network.models.torneto.tornetoNetworkResponse
import com.sybelix.trading.datasource.network.models.torneto.modifyTornetoNetworkResponse
import com.sybelix.trading.ui.torneto.emdWallet.MakePaymentFragment
import com.sybelix.trading.ui.torneto.qualityDetails.QualityDetailsFragment
import com.sybelix.trading.ui.torneto.qualityDetails.QualityParamSelectionListener
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.BidDetailsFragment
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.CancelTorneTo
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails.BidRecieveRequestDetailFragment
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.CancelSellOffer
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [caseIndex] selects which handler runs
 * and the three arguments carry the values that handler needs.
 */
class DispatchingClickListener(
    val target: Any?, val caseIndex: Int, val firstArg: Any?, val secondArg: Any?
) : View.OnClickListener {

    /**
     * The clicked view is never read; everything comes from the constructor values, so an instance
     * behaves the same whichever view it is attached to.
     */
    override fun onClick(view: View) {
        // Branches 0 through 28 are explicit; every other value, including negative ones, falls
        // through to the sell-offer cancellation in the final branch.
        when (caseIndex) {
            0 -> {
                val activity = target as AddNewMemberActivity
                val unitView = firstArg as View
                val selectedUnit = secondArg as BusinessUnitListResponse
                // The unit's row view and its entry in selectedBusinessUnits are removed together,
                // so what is shown and what is held stay in step; removing only one would leave a
                // row with no selection behind it, or a selection with no row.
                activity.binding.businessContainer.removeView(unitView)
                activity.selectedBusinessUnits.remove(selectedUnit)
            }
            1 -> {
                // Delete confirmation for an address: the dialog, the address and the fragment go
                // to the fragment's static handler in that order.
                MyAddressFragment.onDeleteConfirmed(target as AlertDialog, firstArg as Address, secondArg as MyAddressFragment)
            }
            2 -> {
                // The argument order differs from case 1: here the activity comes first and the
                // dialog last, matching the helper's parameters.
                AddBankAccountActivity.onAccountDetailsConfirmed(target as AddBankAccountActivity, firstArg as AccountDetailsRequest, secondArg as AlertDialog)
            }
            3 -> {
                val activity = target as BankAccountListActivity
                val item = firstArg as BankAccountListResponse.Data
                val dialog = secondArg as AlertDialog
                // Sends the deletion by the account's _id before closing the dialog; no item is
                // removed from the list here.
                activity.viewModel.setStateEvent(DeleteBankAccount(item._id))
                dialog.dismiss()
            }
            4 -> {
                val dialog = target as AlertDialog
                val discount = firstArg as CouponDataModel
                val activity = secondArg as CouponsActivity
                // The dialog closes first. The chosen coupon then goes back through the result
                // intent, and the coupons screen finishes.
                dialog.dismiss()
                val intent = Intent()
                discount.toString()
                // Extras are stored under these four keys with result code 500; whatever reads the
                // result must use the same keys and code.
                intent.putExtra("couponCode", discount.couponCode)
                intent.putExtra("COUPON_ID", discount._id)
                intent.putExtra("DISCOUNT_TYPE", discount.discountType)
                intent.putExtra("DISCOUNT", discount.discount)
                activity.setResult(500, intent)
                activity.finish()
            }
            5 -> {
                val dialog = target as AlertDialog
                val commodityId = firstArg as String
                val activity = secondArg as FavoriteCommoditiesActivity
                dialog.dismiss()
                // Unlike case 3, the dialog is dismissed before the delete event is sent; the
                // event carries only the commodity id.
                activity.viewModel.setStateEvent(DeleteFavorite(commodityId))
            }
            6 -> {
                val itemBinding = target as com.sybelix.common.databinding.FavoritePickerItemBinding
                val adapter = firstArg as FavoritePickerAdapter
                val holder = secondArg as FavoritePickerAdapter.FavoritePickerViewHolder
                // The indicator's visibility is this row's selection state: visible means
                // selected.
                val selectionOverlay = itemBinding.indicator
                val listener = adapter.listener
                // Tapping a selected row removes its commodity id from the activity's set and
                // hides the indicator. Tapping an unselected row shows the indicator and adds the
                // id. Either way, refreshSelection runs after the set has changed, so it sees the
                // new contents.
                if (selectionOverlay.visibility == View.VISIBLE) {
                    // The id is looked up in filteredItems at the holder's absolute position, so
                    // the position indexes the filtered list the adapter shows; position 2 in a
                    // filtered list picks that list's third item, not the third item of the full
                    // list.
                    val commodityId = adapter.filteredItems[holder.absoluteAdapterPosition].id
                    // The adapter's listener is cast to FavoritePickerActivity, so this case works
                    // only when that activity is the listener.
                    val activity = listener as FavoritePickerActivity
                    activity.selectedCommodityIds.remove(commodityId)
                    activity.refreshSelection()
                    selectionOverlay.visibility = View.GONE
                } else {
                    selectionOverlay.visibility = View.VISIBLE
                    val commodityId = adapter.filteredItems[holder.absoluteAdapterPosition].id
                    val activity = listener as FavoritePickerActivity
                    activity.selectedCommodityIds.add(commodityId)
                    activity.refreshSelection()
                }
            }
            7 -> {
                // Confirmation of company details for document verification, forwarded with the
                // fragment first, then the data model, then the dialog.
                DocumentVerificationFragment.onCompanyDetailsConfirmed(target as DocumentVerificationFragment, firstArg as DataModel, secondArg as AlertDialog)
            }
            8 -> {
                val dialog = target as AlertDialog
                val action = firstArg as Action
                val activity = secondArg as MemberDetailsActivity
                // The dialog closes before the action is dispatched, so it also closes for actions
                // that no branch handles.
                dialog.dismiss()
                // Each action becomes one state event. APPROVE and REJECT send ACCEPTED or
                // REJECTED; ACTIVATE and DEACTIVATE send ACTIVE or INACTIVE. All four take the
                // member id from the static MemberDetailsActivity.memberId.
                when (action) {
                    Action.APPROVE -> {
                        val viewModel = activity.viewModel
                        viewModel.setStateEvent(ApproveRejectMember(MemberDetailsActivity.memberId, ApproveRejectStatus.ACCEPTED))
                    }
                    Action.REJECT -> {
                        val viewModel = activity.viewModel
                        viewModel.setStateEvent(ApproveRejectMember(MemberDetailsActivity.memberId, ApproveRejectStatus.REJECTED))
                    }
                    Action.ACTIVATE -> {
                        val viewModel = activity.viewModel
                        viewModel.setStateEvent(ActivateDeactivateMember(MemberDetailsActivity.memberId, MemberStates.ACTIVE))
                    }
                    Action.DEACTIVATE -> {
                        val viewModel = activity.viewModel
                        viewModel.setStateEvent(ActivateDeactivateMember(MemberDetailsActivity.memberId, MemberStates.INACTIVE))
                    }
                    Action.CANCEL_INVITE -> {
                        val viewModel = activity.viewModel
                        // Cancelling an invite reads memberId from the view model, not from the
                        // static field the other four actions use.
                        viewModel.setStateEvent(CancelInvite(viewModel.memberId))
                    }
                    else -> {}
                }
            }
            9 -> {
                val activity = target as NotificationActivity
                val id = firstArg as String
                val dialog = secondArg as AlertDialog
                // Deletes by the notification id, then dismisses the confirmation dialog.
                activity.viewModel.setStateEvent(DeleteNotificationList(id))
                dialog.dismiss()
            }
            10 -> {
                // Handles confirmation of a new mobile number. The checks run in order: empty
                // input, the view model's validity flag, the first digit, then whether the number
                // differs from the one on record. The first check that fails sets its message on
                // the input layout, and the dialog stays open.
                val editText = target as TextInputEditText
                val fragment = firstArg as PersonalDetailsViewFragment
                val inputLayout = secondArg as TextInputLayout
                val message: String
                // For example, empty text sets "Please enter mobile number". Text equal to
                // fragment.mobile passes every other check and ends with "Try with new mobile
                // number".
                if (editText.text.toString().length > 0) {
                    if (!fragment.viewModel.isMobileNumberValid) {
                        inputLayout.error = "Please enter a valid mobile number"
                        return
                    }
                    CommonUtils.hideKeyboard(fragment)
                    // The number is stored on the fragment before the first-digit check, so a
                    // rejected entry still overwrites mobileNumber.
                    fragment.mobileNumber = editText.text.toString()
                    // Numbers starting with 0-5 are rejected
                    val pattern = Pattern.compile("^[0-5]")
                    // first() is reached only for non-empty text, so it cannot throw here; the
                    // pattern is matched against that single character alone.
                    val matcher = pattern.matcher(fragment.mobileNumber.first().toString())
                    if (matcher.matches()) {
                        inputLayout.error = "Please enter a valid mobile number"
                        return
                    }
                    // Only a changed number reaches validation. The dialog held in alertDialog is
                    // then dismissed, and the method returns without setting any error.
                    if (fragment.mobileNumber != fragment.mobile) {
                        fragment.viewModel.setStateEvent(ValidateNumber(fragment.mobileNumber))
                        fragment.alertDialog!!.dismiss()
                        return
                    }
                    // Reached only when the entered number equals the current one.
                    message = "Try with new mobile number"
                } else {
                    message = "Please enter mobile number"
                }
                inputLayout.error = message
            }
            11 -> {
                // The date sits in a Ref.ObjectRef so the same holder can be shared with the
                // picker's listener and read again on the next tap.
                val selectedDate = target as Ref.ObjectRef<Calendar?>
                val container = firstArg as LinearLayout
                val editText = secondArg as TextInputEditText
                // With no stored date, the picker opens on today; once the holder has a date,
                // later taps reopen it on that date. The month stays zero-based as Calendar
                // returns it, which is what DatePickerDialog takes.
                val calendar = Calendar.getInstance()
                var year = calendar.get(Calendar.YEAR)
                var month = calendar.get(Calendar.MONTH)
                var day = calendar.get(Calendar.DAY_OF_MONTH)
                if (selectedDate.element != null) {
                    year = selectedDate.element!!.get(Calendar.YEAR)
                    month = selectedDate.element!!.get(Calendar.MONTH)
                    day = selectedDate.element!!.get(Calendar.DAY_OF_MONTH)
                }
                val context = container.context
                // DatePickerListener is registered as the dialog's date-set callback and receives
                // the edit text and the shared holder.
                val listener = DatePickerListener(editText, selectedDate, 0)
                DatePickerDialog(context, listener, year, month, day).show()
            }
            12 -> {
                val fragment = target as BuyLeadsFragment
                val chip = firstArg as Chip
                val chipGroup = secondArg as ChipGroup
                // Resets every buy-lead filter to its default: the choose-directory label, an
                // empty catalogue id, no commodity, state or district, and sort "Newest". The
                // label goes to both the field and the button so the two agree.
                val label = fragment.getString(StringResources.choose_catalogue_directory)
                fragment.catalogueLabel = label
                fragment.catalogueId = ""
                fragment.commodityFilter = null
                fragment.stateFilter = null
                fragment.districtFilter = null
                fragment.sortBy = "Newest"
                fragment.btnCatalogue.text = label
                // The clicked chip and the Newest chip are both checked before the list reloads,
                // so refreshList runs with the defaults already in place.
                chip.isChecked = true
                chipGroup.check(IdRes.chipNewest)
                fragment.refreshList()
            }
            13 -> {
                val adapter = target as CatalogueListAdapter
                val itemBinding = firstArg as ListItemBinding2
                val holder = secondArg as CatalogueListViewHolder
                // Selection for catalogue items. The overlay image's visibility is the row's
                // selected state, and listener.getCount() gives how many items are selected now.
                val context = adapter.context
                val maxSelection = adapter.maxSelection
                val listener = adapter.listener
                val selectionOverlay = itemBinding.commoditySelectImage
                // Four outcomes, tested in order. With maxSelection 1 and nothing selected, the
                // row is selected, showDetail runs, a toast confirms and hideLoading is called.
                // With maxSelection 3 and three selected, tapping a selected row deselects it
                // through showList, while tapping an unselected one shows the maximum toast. A
                // maxSelection of -1 skips the limit.
                if (maxSelection == 1 && listener.getCount() == 0) {
                    selectionOverlay.visibility = View.VISIBLE
                    listener.showDetail(adapter.filteredItems[holder.absoluteAdapterPosition])
                    Toast.makeText(context, "Catalogue item selected", Toast.LENGTH_SHORT).show()
                    listener.hideLoading()
                } else if (selectionOverlay.visibility == View.VISIBLE) {
                    listener.showList(adapter.filteredItems[holder.absoluteAdapterPosition])
                    selectionOverlay.visibility = View.GONE
                } else if (maxSelection != -1 && maxSelection <= listener.getCount()) {
                    Toast.makeText(context, "Maximum Catalogue item selected", Toast.LENGTH_SHORT).show()
                } else {
                    selectionOverlay.visibility = View.VISIBLE
                    listener.showDetail(adapter.filteredItems[holder.absoluteAdapterPosition])
                }
            }
            14 -> {
                val ratingGroup = target as ChipGroup
                val activity = firstArg as CustomerReviewsActivity
                val dialog = secondArg as BottomSheetDialog
                // Only the first checked chip is read, mapped to a minimum rating; chip4Up gives
                // "4". With nothing checked, or an unknown chip id, the filter is null.
                val checkedChipIds = ratingGroup.checkedChipIds
                activity.ratingFilter = if (checkedChipIds.isNotEmpty()) {
                    when (ratingGroup.checkedChipIds[0]) {
                        IdRes.chip5Up -> "5"
                        IdRes.chip4Up -> "4"
                        IdRes.chip3Up -> "3"
                        IdRes.chip2Up -> "2"
                        IdRes.chip1Up -> "1"
                        else -> null
                    }
                } else {
                    null
                }
                // The filter is set before loadReviews runs so the reload uses it; the sheet
                // closes afterwards.
                activity.loadReviews()
                dialog.dismiss()
            }
            15 -> {
                val holder = target as SpecificationViewHolder
                val currentItem = firstArg as ViewDetailsModel
                val option = secondArg as String
                val context = holder.binding.root.context
                // The options picker opens on the current option; a pick is shown in the row's value
                // (the picker and its listener stand nowhere: a single-choice dialog takes their place).
                val options = currentItem.valueArray
                // indexOf gives -1 when the current option is not in valueArray, and the list then
                // opens with no item checked.
                MaterialAlertDialogBuilder(context)
                    .setSingleChoiceItems(options.toTypedArray(), options.indexOf(option)) { dialog, which ->
                        holder.binding.txtValue.text = options[which]
                        // The dialog closes on the first pick; only the row's text changes, not
                        // currentItem.
                        dialog.dismiss()
                    }
                    .show()
            }
            16 -> {
                val fragment = target as CancelledRFQFragment
                val chip = firstArg as Chip
                val chipGroup = secondArg as ChipGroup
                // Same reset as the buy-leads case, for the cancelled RFQ list, except that
                // districtFilter is set to an empty string rather than null.
                val label = fragment.getString(StringResources.choose_catalogue_directory)
                fragment.catalogueLabel = label
                fragment.catalogueId = ""
                fragment.commodityFilter = null
                fragment.stateFilter = null
                fragment.districtFilter = ""
                fragment.sortBy = "Newest"
                fragment.btnCatalogue.text = label
                chip.isChecked = true
                chipGroup.check(IdRes.chipNewest)
                fragment.refreshList()
            }
            17 -> {
                val activity = target as AddEditQualityStandardActivity
                val specificationModel = firstArg as SpecificationModel
                val dialog = secondArg as AlertDialog
                // The spec is removed from the activity's list, and a new adapter is built from
                // that list, so the RecyclerView redraws without the removed entry.
                val specifications = activity.specifications
                specifications.remove(specificationModel)
                val recyclerView = activity.binding.recyclerView
                recyclerView.adapter = QualityStandardSpecAdapter(specifications, activity)
                dialog.dismiss()
            }
            18 -> {
                val fragment = target as MyQualityStandardListFragment
                val allChip = firstArg as Chip
                val userChip = secondArg as Chip
                // An empty filterType means no filter, the All state. Both chips are set
                // explicitly, and the list reloads with the current search text.
                fragment.filterType = ""
                allChip.isChecked = true
                userChip.isChecked = false
                fragment.viewModel.getQcStandards(fragment.searchQuery, fragment.filterType)
            }
            19 -> {
                val userChip = target as Chip
                val fragment = firstArg as MyQualityStandardListFragment
                val dialog = secondArg as BottomSheetDialog
                // The user chip decides the filter: checked gives "User", unchecked gives the
                // empty string. The list reloads with the current search text before the sheet
                // closes.
                if (userChip.isChecked) {
                    fragment.filterType = "User"
                } else {
                    fragment.filterType = ""
                }
                fragment.viewModel.getQcStandards(fragment.searchQuery, fragment.filterType)
                dialog.dismiss()
            }
            20 -> {
                val dialog = target as AlertDialog
                val qcList = firstArg as List<app.businessunit2.BusinessUnitListResponse>?
                val fragment = secondArg as QcUploadFragment
                // The dialog closes first in every outcome, including the null case.
                dialog.dismiss()
                // A null list returns the upload to the idle state. A list with more than one
                // entry disables next and offers the unit picker again. A single entry leaves the screen
                // only when no business unit id was set; otherwise the dialog just closes.
                if (qcList != null) {
                    if (qcList.size > 1) {
                        fragment.binding.btnNext.isEnabled = false
                        fragment.showBusinessUnitPicker(qcList)
                    } else if (fragment.viewModel.qcInspection.businessUnitId.length == 0) {
                        fragment.findNavController().popBackStack()
                    }
                } else {
                    fragment.viewModel.setStateEvent(UploadStateIdle.INSTANCE)
                }
            }
            21 -> {
                val weightInput = target as TextInputEditText
                val fragment = firstArg as QcUploadFragment
                val dialog = secondArg as AlertDialog
                // Weight entry for the QC upload screen. Empty input shows the required error and
                // keeps the dialog open.
                val text = weightInput.text
                if (text != null && text.length == 0) {
                    weightInput.error = fragment.getString(StringResources.required)
                } else {
                    // The text is parsed as a whole number of grams, and the chip's id is the
                    // weight itself, so chipGroup.check(weight) can find it later; "250" gives a
                    // chip with id 250 labelled "250g".
                    val weight = weightInput.text.toString().toInt()
                    val weightOptions = fragment.weightOptions
                    // A weight already in weightOptions shows the already-exists toast and adds no
                    // chip, but that chip is still checked and the dialog still closes.
                    if (weightOptions.contains(weight)) {
                        val activity = fragment.activity
                        if (activity != null) {
                            CommonUtils.showToast(activity, fragment.getString(StringResources.already_exist))
                        }
                    } else {
                        val chip = fragment.layoutInflater.inflate(LayoutRes.chip_template, null) as Chip
                        chip.id = weight
                        chip.text = "${weightInput.text}g"
                        fragment.binding.chipGroup.addView(chip)
                        // weightOptions and the chip group grow together, so the duplicate test
                        // above matches what is shown.
                        weightOptions.add(weight)
                    }
                    // Runs for new and existing weights alike.
                    fragment.binding.chipGroup.check(weight)
                    dialog.dismiss()
                }
            }
            22 -> {
                val weightInput = target as TextInputEditText
                val fragment = firstArg as QcUploadSLCMFragment
                val dialog = secondArg as AlertDialog
                val text = weightInput.text
                if (text != null && text.length == 0) {
                    weightInput.error = fragment.getString(StringResources.required)
                } else {
                    // Same flow as the previous case, for the SLCM upload screen, with chips added
                    // to and checked in scrollContainer instead of chipGroup.
                    val weight = weightInput.text.toString().toInt()
                    val weightOptions = fragment.weightOptions
                    if (weightOptions.contains(weight)) {
                        val activity = fragment.activity
                        if (activity != null) {
                            CommonUtils.showToast(activity, fragment.getString(StringResources.already_exist))
                        }
                    } else {
                        val chip = fragment.layoutInflater.inflate(LayoutRes.chip_template, null) as Chip
                        chip.id = weight
                        chip.text = "${weightInput.text}g"
                        fragment.binding.scrollContainer.addView(chip)
                        weightOptions.add(weight)
                    }
                    fragment.binding.scrollContainer.check(weight)
                    dialog.dismiss()
                }
            }
            23 -> {
                val dialog = target as AlertDialog
                val fragment = firstArg as MakePaymentFragment
                val torneTo = secondArg as tornetoNetworkResponse
                // Dismisses the dialog, then hands the payment response to the fragment.
                dialog.dismiss()
                fragment.onPaymentSuccess(torneTo)
            }
            24 -> {
                val dialog = target as AlertDialog
                val fragment = firstArg as MakePaymentFragment
                val torneTo = secondArg as modifyTornetoNetworkResponse
                // Same order as the previous case, for the modified-payment response.
                dialog.dismiss()
                fragment.onModifyPaymentSuccess(torneTo)
            }
            25 -> {
                val binding = target as FragmentQualityDetailsBinding
                val data = firstArg as TorneToListData?
                val fragment = secondArg as QualityDetailsFragment
                // Ignored while the progress bar shows, so no picker opens during a load.
                if (binding.progressBar.visibility != View.VISIBLE) {
                    // With bid data, the picker lists only the parameters the bid lacks; without
                    // it, every named quality parameter. Both branches then add "Custom" last and
                    // reset checkedItems.
                    if (data != null) {
                        // Offer only the parameters that the bid does not already have
                        val availableParams = fragment.qualityParams.toMutableList()
                        for (param in data.qcParams.toMutableList()) {
                            val existing = availableParams.firstOrNull { it.name == param.name }
                            if (existing != null) {
                                availableParams.remove(existing)
                            }
                        }
                        val names = ArrayList<String>()
                        for (params in availableParams) {
                            // toString turns a null name into the text "null" in this branch,
                            // while the branch without bid data drops null names.
                            names.add(params.name.toString())
                        }
                        // "Custom" always goes last. With A and C listed it sits at index 2, and
                        // checkedItems then has length 3.
                        names.add(names.size, "Custom")
                        // A fresh all-false array replaces checkedItems, so selections from an
                        // earlier picker do not carry over.
                        fragment.checkedItems = BooleanArray(names.size)
                        val builder = MaterialAlertDialogBuilder(fragment.requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                        val dialogView = LayoutInflater.from(fragment.requireContext())
                            .inflate(LayoutRes.dialog_quality_parameters_select, null, false)
                        builder.setView(dialogView)
                        // Back and outside touches cannot cancel the dialog, so it closes only
                        // when code dismisses it.
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        CommonUtils.applyDialogStyle(dialog)
                        val recyclerView = dialogView.findViewById<RecyclerView>(IdRes.lv_quality_parameters_select)
                        recyclerView?.layoutManager = LinearLayoutManager(fragment.context)
                        recyclerView.addItemDecoration(DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL))
                        // The OK listener below receives availableParams, whose order matches the
                        // names listed before "Custom".
                        recyclerView.adapter = QualityParamSelectAdapter(names, fragment, dialog)
                        // The cancel and OK listeners get 22 and 1 here, and 21 and 0 in the
                        // branch without bid data.
                        dialogView.findViewById<Button>(IdRes.btn_cancel_qp)!!
                            .setOnClickListener(DismissDialogClickListener(dialog, 22))
                        dialogView.findViewById<Button>(IdRes.btn_ok_qp)!!
                            .setOnClickListener(QualityParamSelectionListener(dialog, fragment, availableParams, 1))
                    } else {
                        // Without bid data, every quality parameter with a non-null name is
                        // offered.
                        val availableParams = fragment.qualityParams.toMutableList()
                        val names = ArrayList<String>()
                        for (params in availableParams) {
                            val name = params.name
                            if (name != null) {
                                names.add(name)
                            }
                        }
                        names.add(names.size, "Custom")
                        fragment.checkedItems = BooleanArray(names.size)
                        val builder = MaterialAlertDialogBuilder(fragment.requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                        val dialogView = LayoutInflater.from(fragment.requireContext())
                            .inflate(LayoutRes.dialog_quality_parameters_select, null, false)
                        builder.setView(dialogView)
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        CommonUtils.applyDialogStyle(dialog)
                        val recyclerView = dialogView.findViewById<RecyclerView>(IdRes.lv_quality_parameters_select)
                        recyclerView?.layoutManager = LinearLayoutManager(fragment.context)
                        recyclerView.addItemDecoration(DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL))
                        recyclerView.adapter = QualityParamSelectAdapter(names, fragment, dialog)
                        dialogView.findViewById<Button>(IdRes.btn_cancel_qp)!!
                            .setOnClickListener(DismissDialogClickListener(dialog, 21))
                        dialogView.findViewById<Button>(IdRes.btn_ok_qp)!!
                            .setOnClickListener(QualityParamSelectionListener(dialog, fragment, availableParams, 0))
                    }
                }
            }
            26 -> {
                val adapter = target as QualityParamAdapter
                val data = firstArg as QCParamType
                val dialog = secondArg as AlertDialog
                // Removes the parameter from both the shown items and the selected set, tells the
                // listener, then refreshes the whole list before closing the dialog.
                adapter.items.remove(data)
                adapter.selectedParams.remove(data)
                adapter.listener.onQcParamClick(data)
                adapter.notifyDataSetChanged()
                dialog.dismiss()
            }
            27 -> {
                val fragment = target as BidDetailsFragment
                val tradeLeadId = firstArg as String
                val dialog = secondArg as AlertDialog
                // Cancels by trade lead id, then dismisses the confirmation dialog.
                fragment.bidDetailsViewModel.setStateEvent(CancelTorneTo(tradeLeadId))
                dialog.dismiss()
            }
            28 -> {
                // Reject confirmation, forwarded with the fragment, the id and the dialog in that
                // order.
                BidRecieveRequestDetailFragment.onRejectConfirmed(target as BidRecieveRequestDetailFragment, firstArg as String, secondArg as AlertDialog)
            }
            else -> {
                // Any caseIndex not matched above lands here, cancelling the sell offer by trade
                // lead id before the dialog is dismissed.
                val fragment = target as OfferDetailsFragment
                val tradeLead = firstArg as String
                val dialog = secondArg as AlertDialog
                fragment.viewModel.setStateEvent(CancelSellOffer(tradeLead))
                dialog.dismiss()
            }
        }
    }

}
