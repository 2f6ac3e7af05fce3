/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor fixes a case
 * index and two payloads, and onClick casts the payloads to the types that case expects before
 * acting on them. Cases close dialogs and finish screens, send verification or reload events
 * through a screen's viewModel, return picker results with setResult, open detail screens, or edit
 * an adapter's list in place. Several cases hand off to a further listener attached to a dialog
 * they build (DispatchingClickListener, CommodityVariantClickListener, DialogActionClickListener).
 * Apart from its three constructor values it keeps no state, so one instance can serve repeated
 * clicks.
 */
package com.sybelix.common.ui.activities.addMember

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.coupon.CouponDataModel
import com.sybelix.listing.databinding.ActivityBuyLeadsDetailsBinding
import app.databinding.TradeStatusItemBinding
import app.rfq.model.AllRfqData
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.R
import com.sybelix.common.business.domain.model.commodities.CommodityVariantDetailModel
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.coupons.CouponsActivity
import com.sybelix.common.ui.activities.coupons.CouponsAdapter
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerActivity
import com.sybelix.common.ui.activities.kyc.document.DocumentVerificationFragment
import com.sybelix.common.ui.activities.kyc.document.OnSoltaTec
import com.sybelix.common.ui.activities.kyc.document.OnVerifyAadhaar
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.myTeam.active.TeamActiveFragment
import com.sybelix.common.ui.activities.myTeam.inactive.TeamInactiveFragment
import com.sybelix.common.ui.activities.myTeam.invited.TeamInvitedFragment
import com.sybelix.common.ui.activities.myTeam.pending.TeamPendingFragment
import com.sybelix.common.ui.activities.myTeam.reject.RejectFragment
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.notification.NotificationAdapter
import com.sybelix.common.ui.activities.notification.NotificationMarkAsRead
import com.sybelix.common.ui.activities.personalDetails.detailsView.ExitEffect
import com.sybelix.common.ui.activities.personalDetails.detailsView.PersonalDetailsViewFragment
import com.sybelix.common.ui.activities.personalDetails.updatenumber.OTPConformActivity
import com.sybelix.common.ui.activities.selectCommodity.CommodityVariantClickListener
import com.sybelix.common.ui.activities.selectCommodity.CommodityViewHolder
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityAdapter
import com.sybelix.listing.ui.buyLeads.BuyLeadViewHolder
import com.sybelix.listing.ui.buyLeadsDetails.BuyLeadsDetailsActivity
import com.sybelix.listing.ui.createQuote.CreateQuoteActivity
import com.sybelix.listing.ui.createBusinessListing.ImageUploadAdapter
import com.sybelix.listing.ui.createBusinessListing.ListingImageViewHolder
import com.sybelix.listing.ui.createBusinessListing.chooseProductService.ChooseProductServiceFragment
import com.sybelix.listing.ui.createBusinessListing.chooseProductService.DialogActionClickListener
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.readFormValue
import com.sybelix.listing.business.domain.utils.validateFormViews
import com.sybelix.listing.databinding.FragmentChooseProductServiceBinding
import com.sybelix.common.business.domain.utils.hideKeyboardFromView
import com.sybelix.common.business.domain.utils.showShortToast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import notification.NotificationDataModel
import soltatec.SoltaTecRequest
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [caseIndex] selects the handler and [first] and
 * [second] carry the objects it acts on (each case casts them to the types its caller passes).
 * Indices with no case here do nothing.
 */
class SwitchedClickListener(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {

    /**
     * Each cast throws ClassCastException when a payload has another type, so a caller must pass
     * first and second in the order and types its case reads them.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            // A coupon row asks for confirmation; confirming hands the coupon back to the caller.
            4 -> {
                // The adapter comes first and the tapped coupon second; the screen is reached
                // through the adapter's listener, so that adapter must have been built with a
                // CouponsActivity as its listener.
                val adapter = first as CouponsAdapter
                val item = second as CouponDataModel
                val activity = adapter.listener as CouponsActivity
                // The dialog's body is the cancel-subscription layout, inflated with no parent
                // because the dialog attaches it itself.
                val dialog = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                    .setView(LayoutInflater.from(activity).inflate(R.layout.dialog_cancel_subscription, null))
                    .create()
                // show() comes before the lookups below: the dialog's content views exist only
                // after it is shown, and before that findViewById returns null and the safe calls
                // would leave the buttons unwired.
                dialog.show()
                dialog.findViewById<MaterialTextView>(R.id.dialogTitle)?.text = item.couponCode
                // OK passes the dialog, mode 4, the coupon and the activity to
                // DispatchingClickListener, which carries out the confirmation; Cancel below only
                // dismisses, so nothing reaches the caller.
                dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
                    ?.setOnClickListener(DispatchingClickListener(dialog, 4, item, activity))
                dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)
                    ?.setOnClickListener { dialog.dismiss() }
            }
            // Favourites saved: the success dialog's button closes the dialog and the picker.
            5 -> {
                (first as AlertDialog).dismiss()
                (second as FavoritePickerActivity).finish()
            }
            // Verify: PAN numbers go to the PAN check, anything else to the Aadhaar check.
            6 -> {
                val fragment = first as DocumentVerificationFragment
                val binding = second as com.sybelix.common.databinding.FragmentDocumentVerificationBinding
                // Trimmed first, so input of only spaces counts as empty and a number with stray
                // spaces is sent without them.
                val number = binding.documentInput.text.toString().trim()
                // An empty number shows the required message under the field and sends no request.
                if (number.isEmpty()) {
                    binding.textViewError.visibility = View.VISIBLE
                    binding.textViewError.text = fragment.getString(R.string.required)
                    return
                }
                // The number is stored on the fragment before the event goes out, so the fragment
                // holds the number that was sent.
                fragment.documentNumber = number
                // Only the exact string "PAN" picks the PAN check; any other type, null included,
                // goes to Aadhaar, and the typed number is wrapped unchanged in either request.
                if (fragment.type == "PAN") {
                    fragment.viewModel.setStateEvent(OnSoltaTec(SoltaTecRequest(number)))
                } else {
                    fragment.viewModel.setStateEvent(OnVerifyAadhaar(VerifyAadhaarRequest(number)))
                }
            }
            // Member action done: the result dialog closes and so does the details screen.
            7 -> {
                (first as AlertDialog).dismiss()
                (second as MemberDetailsActivity).finish()
            }
            // Apply in the team filter sheets: the checked chip sets the sort and the list reloads.
            9 -> {
                // Cases 9 to 13 share one pattern for the five team tabs: read the sort from the
                // fragment's own bottom sheet, store it on the fragment, reload with the current
                // search text, then close the sheet passed as second.
                val fragment = first as TeamActiveFragment
                // Stored before the reload so the fragment's field matches the list just
                // requested; e.g. with the descending chip checked, sortBy becomes "nameDsc" and
                // the list is fetched with it.
                fragment.sortBy = sortKey(fragment.bottomSheet)
                fragment.viewModel.getActiveTeamMembers(fragment.searchName, fragment.sortBy)
                (second as BottomSheetDialog).dismiss()
            }
            10 -> {
                // Same steps for the inactive tab, whose fields are sortOrder and searchQuery.
                val fragment = first as TeamInactiveFragment
                fragment.sortOrder = sortKey(fragment.bottomSheet)
                fragment.viewModel.getInactiveTeamMembers(fragment.searchQuery, fragment.sortOrder)
                (second as BottomSheetDialog).dismiss()
            }
            11 -> {
                // Invited tab; same steps as case 9 with searchQuery in place of searchName.
                val fragment = first as TeamInvitedFragment
                fragment.sortBy = sortKey(fragment.bottomSheet)
                fragment.viewModel.getInvitedTeamMembers(fragment.searchQuery, fragment.sortBy)
                (second as BottomSheetDialog).dismiss()
            }
            12 -> {
                // Pending tab; same steps as case 11.
                val fragment = first as TeamPendingFragment
                fragment.sortBy = sortKey(fragment.bottomSheet)
                fragment.viewModel.getPendingTeamMembers(fragment.searchQuery, fragment.sortBy)
                (second as BottomSheetDialog).dismiss()
            }
            13 -> {
                // Rejected tab; same fields as case 10.
                val fragment = first as RejectFragment
                fragment.sortOrder = sortKey(fragment.bottomSheet)
                fragment.viewModel.getRejectedTeamMembers(fragment.searchQuery, fragment.sortOrder)
                (second as BottomSheetDialog).dismiss()
            }
            // Delete cancelled: the swiped row was already taken out, so the list is reloaded.
            14 -> {
                // The notification screen comes second and the confirmation dialog first.
                val activity = second as NotificationActivity
                (first as AlertDialog).dismiss()
                // The reload passes the screen's current showAll flag, so the list comes back in
                // the same mode it was shown in, with the swiped row restored.
                activity.viewModel.getNotificationList(activity.showAll)
            }
            // Notification tapped: an unread one is marked read, then its redirect is resolved.
            15 -> {
                // The adapter's listener is cast to NotificationActivity, so this case works only
                // for adapters built with that screen as listener.
                val adapter = first as NotificationAdapter
                val item = second as NotificationDataModel
                val activity = adapter.listener as NotificationActivity
                // Only unread items send a mark-as-read event, so tapping an already read one
                // makes no call.
                if (!item.isRead) {
                    activity.viewModel.setStateEvent(NotificationMarkAsRead(item._id))
                }
                // Without data the tap ends here, after any mark-as-read event.
                val data = item.data ?: return
                // A null redirectPath is passed as an empty string; where to go is left to
                // getUserStatus.
                activity.viewModel.getUserStatus(data, data.redirectPath.orEmpty())
            }
            // Deactivate confirmed.
            16 -> {
                (first as AlertDialog).dismiss()
                (second as PersonalDetailsViewFragment).viewModel.setStateEvent(ExitEffect.INSTANCE)
            }
            // Number verified: the success dialog's Done closes the dialog and the OTP screen.
            18 -> {
                (first as AlertDialog).dismiss()
                (second as OTPConformActivity).finish()
            }
            // Commodity picked: commodity-only pickers return it at once (5001) with its variants;
            // otherwise a variant is chosen first (CommodityVariantClickListener returns 5000).
            19 -> {
                val adapter = first as SelectCommodityAdapter
                val holder = second as CommodityViewHolder
                // absoluteAdapterPosition indexes filteredItems, so the tapped row is looked up in
                // the filtered list the adapter shows.
                val commodity = adapter.filteredItems[holder.absoluteAdapterPosition]
                // The adapter's listener must be the SelectCommodityActivity, since the result is
                // set and the dialog built on it.
                val activity = adapter.listener as SelectCommodityActivity
                // Unchecked cast: with erasure only the list itself is checked here, and an
                // element of another type fails later where it is read as
                // CommodityVariantDetailModel.
                @Suppress("UNCHECKED_CAST")
                val variants = commodity.commodityVariantDetailModel as List<CommodityVariantDetailModel>
                if (adapter.isFavoriteMode) {
                    // Variants go back as a map of id to name; with variants a named Red and b
                    // named Green the extra holds {a=Red, b=Green}, and a repeated _id keeps the
                    // last name.
                    val variantMap = HashMap<String, String>()
                    variants.forEach { variantMap[it._id] = it.name }
                    val intent = Intent()
                    intent.putExtra("KEY_COMMODITY_ID", commodity._id)
                    intent.putExtra("KEY_COMMODITY_NAME", commodity.name)
                    intent.putExtra("KEY_COMMODITY_NAME_TRANSLATED", commodity.nameTranslated)
                    // A HashMap is Serializable, so it travels as a serializable extra.
                    intent.putExtra("KEY_VARIANTS", variantMap)
                    // Setting the result before finish() is what delivers 5001 and these extras to
                    // the caller.
                    activity.setResult(5001, intent)
                    activity.finish()
                } else {
                    // An IntRef lets the single-choice callback store the chosen row where the OK
                    // listener can read it later; it starts at 0, matching the first item
                    // preselected below.
                    val position = Ref.IntRef()
                    MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                        .setTitle(commodity.nameTranslated)
                        .setSingleChoiceItems(
                            variants.map { it.nameTranslated }.toTypedArray(), 0
                        ) { _, which -> position.element = which }
                        .setPositiveButton(
                            activity.getString(android.R.string.ok),
                            CommodityVariantClickListener(
                                adapter, commodity._id, commodity.name,
                                commodity.nameTranslated, variants, position
                            )
                        )
                        .setNegativeButton(activity.getString(android.R.string.cancel)) { d, _ -> d.dismiss() }
                        .show()
                }
            }
            // Buy lead tapped: its details open.
            23 -> {
                val holder = first as BuyLeadViewHolder
                val item = second as AllRfqData
                // The row's own context starts the details screen, so no activity has to be passed
                // in.
                val context = holder.itemView.context
                context.startActivity(
                    Intent(context, BuyLeadsDetailsActivity::class.java).apply {
                        putExtra("RFQID", item._id)
                        putExtra("Title", item.headingName)
                        // The address is shortened with CommonUtils.shortenAddress; a null
                        // location leaves the Location extra null.
                        putExtra("Location", item.location?.let { CommonUtils.shortenAddress(it) })
                    }
                )
            }
            // "See more"/"see less" on a buy lead: the spec list expands to all rows or back to one.
            24 -> {
                val activity = first as BuyLeadsDetailsActivity
                val binding = second as ActivityBuyLeadsDetailsBinding
                // With no adapter set yet, the tap does nothing.
                val adapter = activity.listingDetailsAdapter ?: return
                // The label's current text decides the direction: reading see_more means expand,
                // anything else collapse; label and list change together below, so they stay in
                // step.
                val expand = (binding.detailView as android.widget.TextView).text == activity.getString(R.string.see_more)
                // A fresh list replaces items: with four specs, expanding shows all four and
                // collapsing only the first; collapsing reads specList[0], so specList must not be
                // empty.
                adapter.items = ArrayList<Any>().apply {
                    if (expand) addAll(activity.specList) else add(activity.specList[0])
                }
                // The whole list was swapped, so a full refresh is used rather than a ranged one.
                adapter.notifyDataSetChanged()
                (binding.detailView as android.widget.TextView).text =
                    activity.getString(if (expand) R.string.see_less else R.string.see_more)
                (binding.detailView as android.widget.TextView).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (expand) R.drawable.arrow_up_tiny else R.drawable.arrow_down_tiny, 0
                )
            }
            // Remove on an uploaded image: the image leaves the list.
            25 -> {
                val holder = first as ListingImageViewHolder
                val adapter = second as ImageUploadAdapter
                val position = holder.absoluteAdapterPosition
                // NO_POSITION (-1) comes while the row is being removed or is not yet bound; the
                // tap is then ignored rather than removing at a wrong index.
                if (position == RecyclerView.NO_POSITION) return
                // imageUrls and the rows share indices, so removing at the same position keeps
                // them aligned; with three images, removing the second drops index 1 and the third
                // moves up to 1.
                adapter.imageUrls.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
            // Next on choose product/service: the form must be valid; on the last step (terms
            // shown) the ticked terms lead to a confirmation whose OK saves the draft, otherwise
            // the entered values are kept and the next step opens.
            26 -> {
                val fragment = first as ChooseProductServiceFragment
                val binding = second as FragmentChooseProductServiceBinding
                // The keyboard is hidden before validation, so it closes even when the form is
                // rejected.
                fragment.requireContext().hideKeyboardFromView(binding.btnNext)
                val viewModel = fragment.viewModel
                // A false result ends the click: nothing is saved and no screen opens.
                if (!FormViewFactory.validateFormViews(viewModel.productItems)) return
                if (binding.containerCbxTermsPolicy.isVisible) {
                    // Unticked terms show a toast and stop before the confirmation.
                    if (!binding.cbxTermsPolicy.isChecked) {
                        fragment.requireContext().showShortToast(fragment.getString(R.string.accept_terms_and_conditions))
                        return
                    }
                    // Shown with no-op button listeners, then OK is rewired: getButton returns a
                    // button only after show(), and a listener set straight on the button replaces
                    // the one that dismisses, so DialogActionClickListener mode 5 decides when the
                    // dialog closes; No still dismisses.
                    val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.confirm_submission)
                        .setMessage(R.string.confirm_submission_content)
                        .setPositiveButton(R.string.text_yes, null)
                        .setNegativeButton(R.string.text_No, null)
                        .show()
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setOnClickListener(DialogActionClickListener(dialog, fragment, 5))
                } else {
                    // Cleared first, so pressing Next again after coming back replaces the values
                    // instead of adding a second copy.
                    viewModel.submitListingRequest.basicDetails.clear()
                    viewModel.productItems.forEach {
                        // One value per form view, in productItems order.
                        viewModel.submitListingRequest.basicDetails.add(FormViewFactory.readFormValue(it))
                    }
                    // hasDetails picks the next step: specification details when true, otherwise
                    // additional details.
                    fragment.findNavController().navigate(
                        if (viewModel.hasDetails) R.id.nav_specificationDetails else R.id.nav_additionalDetails
                    )
                }
            }
            // Submit on create quote.
            28 -> (first as CreateQuoteActivity).submitQuote()
            else -> {}
        }
    }

    /** Sort key of the chip checked in a team filter sheet; newest when neither name chip is. */
    private fun sortKey(sheet: View): String = when {
        // Ascending is tested first, so it wins if both chips are checked.
        sheet.findViewById<Chip>(R.id.rb_ascending).isChecked -> "nameAsc"
        sheet.findViewById<Chip>(R.id.rb_descending).isChecked -> "nameDsc"
        else -> "newest"
    }
}
