/*
 * A single click listener serves many selection dialogs from different screens. The integer action
 * picks one branch, and that branch casts the untyped extra, payload and target slots to the types
 * it expects. It then reads the chosen position, writes the chosen value into a view, view model
 * or preferences, and closes the dialog. The secondary constructors only reorder their arguments
 * into the primary one, and the third also fixes action to 13. A caller must give slots that match
 * its action, because a wrong pairing fails with ClassCastException when the user taps, not when
 * the listener is built.
 */
package com.sybelix.common.ui.activities.kyc.document

import android.content.DialogInterface
import android.content.Intent
import app.ui.binding.DetailFormBinding
import app.ui.binding.FormBinding
import app.business2.MyBusinesses
import app.businessunit3.BusinessUnitListResponse
import com.sybelix.common.business.domain.model.commodities.QcParamsModel
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.ThemeUtils
import com.sybelix.common.ui.activities.memberDetails.ChangeBusinessUnit
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.listing.ui.buyLeadsDetails.BuyLeadsDetailsActivity
import com.sybelix.listing.ui.createBusinessListing.businessDetails.BusinessDetailsFragment
import com.sybelix.listing.ui.createQuote.CreateQuoteActivity
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.listing.ui.profile.SwitchLanguage as ChangeLanguage
import com.sybelix.listing.ui.profile.ProfileFragmentListing
import com.sybelix.qc.business.domain.model.qcReportDetails.Result1
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsActivity
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.qc.ui.profile.ProfileFragmentQC
import com.sybelix.qc.ui.profile.SwitchLanguage as SwitchLanguageEvent
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.qc.ui.sampleImages.sampleImageView.SampleImageReportDetailsActivity
import com.sybelix.qc.ui.settings.QcSettingsFragment
import com.sybelix.qc.ui.upload.QcUploadFragment
import com.sybelix.qc.ui.upload.slcm.QcUploadSLCMFragment
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.profile.ProfileFragmentTrading
import com.sybelix.trading.ui.profile.SwitchLanguage
import com.sybelix.trading.ui.settings.TradingSettingsFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.profile.ProfileFragment
import com.project.sybelix.ui.transaction.TransactionFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref
import logging.Logger
import markets.MarketItem
import soltatec.GstinDetails
import app.businessunit2.BusinessUnitListResponse as QcBusinessUnit
import app.quality.SpecificationModel
import app.resources2.StringResources

/**
 * The slot roles differ between branches: in some the screen sits in target and the list in
 * payload, in others it is the reverse. The order in each branch must be read before passing
 * arguments. Extra is typed Serializable, so only Serializable values can go there; the Ref
 * holders and ArrayList used by the constructors compile against it.
 */
class DialogActionListener(
    val action: Int,
    val extra: Serializable,
    val payload: Any?,
    val target: Any?,
) : DialogInterface.OnClickListener {

    /**
     * The chosen index arrives in a Ref.IntRef so that the caller can update its element while the
     * dialog is open. This listener reads the element only when the click happens.
     */
    constructor(payload: Any?, target: Any?, extra: Ref.IntRef, action: Int) :
        this(action, extra, payload, target)

    /**
     * This is the same as the previous constructor, except that payload is a non-null List and
     * target comes first.
     */
    constructor(target: Any?, payload: List<*>, extra: Ref.IntRef, action: Int) :
        this(action, extra, payload, target)

    /**
     * Action is fixed to 13 here, so this constructor only reaches the image filter branch. Extra
     * holds the filter titles and not an index holder.
     */
    constructor(extra: ArrayList<*>, target: SampleImageReportDetailsActivity, payload: List<*>?) :
        this(13, extra, payload, target)

    /**
     * Only branches 25, 26 and the fallback pass the dialog's which argument on. Every other
     * branch takes the position from extra or from the activity, so that value must already be set
     * when the click arrives.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // action selects which dialog's selection is being handled
        when (action) {
            // The GSTIN at the held index is sent to the fragment's view model to load company
            // details. The index must lie inside gstinList, or the list lookup throws before the
            // dialog is dismissed.
            0 -> {
                val gstinList = payload as List<GstinDetails>
                val selectedIndex = extra as Ref.IntRef
                val fragment = target as DocumentVerificationFragment
                val gstIn = gstinList[selectedIndex.element].gstin
                fragment.viewModel.getCompanyDetailsWithGSTIn(gstIn)
                dialog.dismiss()
            }
            // Payload is used only for logging here. The business unit ids that are sent come from
            // extra.
            1 -> {
                val defaultBizList = payload as ArrayList<BusinessUnitListResponse>
                val freshlyFetched = extra as ArrayList<BusinessUnitListResponse>
                val activity = target as MemberDetailsActivity
                // The toString results are discarded and Logger.log takes no arguments, so these
                // lines record only that the branch ran.
                defaultBizList.toString()
                Logger.log()
                freshlyFetched.toString()
                Logger.log()
                // The dialog closes before the state event is sent, so it is already gone even if
                // memberDetails is null and the !! below throws.
                dialog.dismiss()
                val businessIds = ArrayList<String>()
                // The ids keep the order of the fetched list; for example, units with ids a then b
                // give the list [a, b].
                for (unit in freshlyFetched) businessIds.add(unit.id)
                businessIds.toString()
                Logger.log()
                activity.viewModel.setStateEvent(
                    ChangeBusinessUnit(activity.memberDetails!!.id, businessIds)
                )
            }
            2 -> {
                val categoryList = payload as ArrayList<String>
                val inputField = target as MaterialAutoCompleteTextView
                val selectedIndex = extra as Ref.IntRef
                // With an empty list nothing is written, but the dialog is still dismissed below.
                if (categoryList.isNotEmpty()) {
                    inputField.error = null
                    inputField.setText(categoryList[selectedIndex.element])
                }
                dialog.dismiss()
            }
            3 -> {
                // This branch neither dismisses nor cancels the dialog itself. The dialog is
                // handed to the activity's companion function together with the list and index.
                BuyLeadsDetailsActivity.onBusinessSelected(
                    payload as List<MyBusinesses>, extra as Ref.IntRef, target as BuyLeadsDetailsActivity, dialog
                )
            }
            4 -> {
                val categories = payload as ArrayList<String>
                val fragment = target as BusinessDetailsFragment
                val selectedIndex = extra as Ref.IntRef
                if (categories.isNotEmpty()) {
                    fragment.binding.inputContact.setText(categories[selectedIndex.element])
                    // The contact id comes from fragment.contactsList at the same index as the
                    // displayed name. The name list and contactsList must therefore share order
                    // and length; the isNotEmpty guard only checks the name list.
                    fragment.viewModel.submitListingRequest.contactPerson = fragment.contactsList[selectedIndex.element]._id
                    fragment.binding.inputContact.error = null
                }
                dialog.dismiss()
            }
            5 -> {
                val commodities = payload as ArrayList<String>
                val activity = target as CreateQuoteActivity
                val selectedIndex = extra as Ref.IntRef
                if (commodities.isNotEmpty()) {
                    activity.binding.inputContact.setText(commodities[selectedIndex.element])
                    // As in branch 4, the id is looked up by position in a second list,
                    // activity.contactsList, which must line up with the shown names.
                    activity.viewModel.quoteForm.contactPerson =
                        activity.contactsList[selectedIndex.element]._id
                    activity.binding.inputContact.error = null
                }
                dialog.dismiss()
            }
            6 -> {
                val businesses = payload as List<MyBusinesses>
                val selectedIndex = extra as Ref.IntRef
                val activity = target as ListingMainActivity
                val businessName = businesses[selectedIndex.element].displayName
                // A null logo is stored as an empty string, and the other three fields are passed
                // through from the chosen business.
                activity.listingMainViewModel.setAppBusinessProfile(
                    businesses[selectedIndex.element].id,
                    businessName,
                    businesses[selectedIndex.element].logo ?: "",
                    businesses[selectedIndex.element].isActive
                )
                dialog.dismiss()
            }
            7 -> {
                // Here the fragment arrives in payload and the option names in target.
                val fragment = payload as ProfileFragmentListing
                val options = target as Array<String>
                val selectedIndex = extra as Ref.IntRef
                val prefName = options[selectedIndex.element]
                fragment.userName = prefName
                // The name goes to a code and back to a name, so only names CommonUtils recognises
                // give a consistent value; userName keeps the raw option text.
                val code = CommonUtils.languageNameFromCode(CommonUtils.languageCodeFromName(prefName))
                fragment.viewModel.setStateEvent(ChangeLanguage(code))
                // cancel() is used instead of dismiss(). On Android this also fires any cancel
                // listener set on the dialog before it closes.
                dialog.cancel()
            }
            8 -> {
                val activity = payload as AddBusinessUnitDetailsActivity
                val inspectionTypeList = target as Array<String>
                val selectedIndex = extra as Ref.IntRef
                (activity.binding.textFifth as MaterialAutoCompleteTextView).setText(inspectionTypeList[selectedIndex.element])
                activity.inspection!!.platformType = inspectionTypeList[selectedIndex.element]
                (activity.binding.textFifth as MaterialAutoCompleteTextView).error = null
                dialog.dismiss()
            }
            9 -> {
                // Because the list is held in an ObjectRef, the listener uses whichever list the
                // holder points to at click time, not the one present at construction.
                val filteredParams = payload as Ref.ObjectRef<List<QcParamsModel>>
                val selectedIndex = extra as Ref.IntRef
                val activity = target as AddEditQualityStandardActivity
                // Only the master id and name of the chosen parameter are filled in. The other
                // text fields are empty and the flag is false, and the dialog is opened in Add
                // mode.
                activity.showAddParamDialog(
                    SpecificationModel(
                        "",
                        "",
                        "",
                        "",
                        filteredParams.element[selectedIndex.element].masterId,
                        filteredParams.element[selectedIndex.element].name,
                        "",
                        "",
                        false
                    ),
                    "Add"
                )
                dialog.dismiss()
            }
            10 -> {
                val businesses = payload as List<MyBusinesses>
                val selectedIndex = extra as Ref.IntRef
                val activity = target as QcMainActivity
                val businessName = businesses[selectedIndex.element].displayName
                activity.mainViewModel.setAppBusinessProfile(
                    businesses[selectedIndex.element].id,
                    businessName,
                    businesses[selectedIndex.element].logo ?: "",
                    businesses[selectedIndex.element].isActive
                )
                // The same business id is also pushed into the shared view model, so two view
                // models receive it.
                val sharedViewModel = activity.sharedViewModel
                sharedViewModel.setSharedData(businesses[selectedIndex.element].id)
                dialog.dismiss()
            }
            11 -> {
                val fragment = payload as ProfileFragmentQC
                val options = target as Array<String>
                val selectedIndex = extra as Ref.IntRef
                val prefName = options[selectedIndex.element]
                // The raw option text is kept in pendingValue, while the view model gets the name
                // after it has gone to a code and back.
                fragment.pendingValue = prefName
                val code = CommonUtils.languageNameFromCode(CommonUtils.languageCodeFromName(prefName))
                fragment.viewModel.setStateEvent(SwitchLanguageEvent(code))
                dialog.cancel()
            }
            12 -> {
                val fragment = payload as QcReportsFragment
                val variantList = target as ArrayList<String>
                val selectedIndex = extra as Ref.IntRef
                // The button label, selectedVariant and the key below all come from the same entry
                // of variantList.
                fragment.btnVariant.text = variantList[selectedIndex.element]
                fragment.selectedVariant = variantList[selectedIndex.element]
                // The key is found by reverse lookup on the map's values. For example, with {k1:
                // Red, k2: Blue}, choosing Blue gives k2. If no value matches, first() throws
                // NoSuchElementException. If several keys share the value, the first in the map's
                // iteration order wins.
                fragment.selectedKey = fragment.variantHashMap.filterValues {
                    variantList[selectedIndex.element] == it
                }.keys.first()
                dialog.dismiss()
            }
            13 -> {
                // The position comes from activity.selectedIndex, not from a Ref holder, so the
                // activity must already hold the chosen position.
                val filterTitles = extra as ArrayList<String>
                val activity = target as SampleImageReportDetailsActivity
                val originalImageList = payload as List<Result1>?
                dialog.dismiss()
                // Both arms log the same way, so the comparison only affects which log call runs.
                if (filterTitles[activity.selectedIndex] == activity.getString(StringResources.text_all)) {
                    Logger.log()
                } else {
                    Logger.log()
                }
                val filteredImages = ArrayList<Result1>()
                // If the selected title equals the localized "all" text, every image is kept.
                // Otherwise only images whose classType exactly equals the title are kept; for
                // example, titles [All, Broken] at index 1 keep only Broken images. A null list
                // posts an empty list.
                originalImageList?.forEach { imageItemR ->
                    if ((filterTitles[activity.selectedIndex] == activity.getString(StringResources.text_all))
                        || imageItemR.classType == filterTitles[activity.selectedIndex]
                    ) {
                        filteredImages.add(imageItemR)
                    }
                }
                // postValue hands the list to LiveData from any thread, and observers receive it
                // later on the main thread, not during this call.
                activity.viewModel.sampleImagesLiveData.postValue(filteredImages)
            }
            14 -> {
                val fragment = payload as QcSettingsFragment
                val categories = target as Array<String>
                val selectedIndex = extra as Ref.IntRef
                // The language code is saved before recreate() below, so the rebuilt activity
                // starts after the preference has been written.
                fragment.basePreferences.setLanguage(
                    CommonUtils.languageCodeFromName(categories[selectedIndex.element])
                )
                fragment.binding.confirmButton.text = categories[selectedIndex.element]
                fragment.showThemeName()
                dialog.cancel()
                // When the fragment is no longer attached, activity is null and no recreation
                // happens.
                fragment.activity?.recreate()
            }
            15 -> {
                val fragment = payload as QcSettingsFragment
                // The holder's element is used both as the theme value and as the index into
                // categories, so theme values must match label positions. For example, element 1
                // gives setTheme(1), label categories[1] and applyLightTheme(1). A null element
                // throws at the first !!.
                val selectedIndex = extra as Ref.ObjectRef<Int?>
                val categories = target as Array<String>
                fragment.basePreferences.setTheme(selectedIndex.element!!)
                fragment.binding.cancelButton.text = categories[selectedIndex.element!!]
                dialog.cancel()
                ThemeUtils.applyLightTheme(selectedIndex.element!!)
            }
            16 -> {
                val fragment = target as QcUploadFragment
                val response = payload as List<QcBusinessUnit>
                val selectedIndex = extra as Ref.IntRef
                // The chosen unit is passed along with the whole list it came from.
                fragment.onBusinessUnitResult(response[selectedIndex.element], response)
                dialog.dismiss()
            }
            17 -> {
                val fragment = payload as QcUploadFragment
                val destinationList = target as Array<String>
                val selectedIndex = extra as Ref.IntRef
                // Only the button label changes, and nothing else is stored.
                fragment.binding.btnQcType.text = destinationList[selectedIndex.element]
                dialog.dismiss()
            }
            18 -> {
                val fragment = payload as QcUploadSLCMFragment
                val destinationList = target as Array<String>
                val selectedIndex = extra as Ref.IntRef
                (fragment.binding.shareButton as MaterialButton).text = destinationList[selectedIndex.element]
                dialog.dismiss()
            }
            19 -> {
                // Branches 19 and 22 do the same work; they differ only in the binding type that
                // target is cast to.
                val binding = target as FormBinding
                val marketList = payload as List<MarketItem>
                val selectedIndex = extra as Ref.IntRef
                binding.phoneInput.setText(marketList[selectedIndex.element].name)
                binding.phoneInput.error = null
                dialog.dismiss()
            }
            20 -> {
                val businesses = payload as List<MyBusinesses>
                val selectedIndex = extra as Ref.IntRef
                val activity = target as TradingMainActivity
                val businessName = businesses[selectedIndex.element].displayName
                activity.tradingViewModel.setAppBusinessProfile(
                    businesses[selectedIndex.element].id,
                    businessName,
                    businesses[selectedIndex.element].logo ?: "",
                    businesses[selectedIndex.element].isActive
                )
                dialog.dismiss()
                // After the business profile is saved, the activity starts its own intent again. A
                // null intent skips the restart, but the profile has already been set.
                val intent: Intent? = activity.intent
                if (intent != null) {
                    // Assigning flags replaces any flags the intent had, leaving only
                    // FLAG_ACTIVITY_CLEAR_TOP.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                    // Passing zero for both animations turns off the transition for this start.
                    activity.overridePendingTransition(0, 0)
                }
            }
            21 -> {
                val fragment = payload as ProfileFragmentTrading
                val options = target as Array<String>
                val selectedIndex = extra as Ref.IntRef
                // This follows the pattern of branches 7 and 11: the raw option is stored and the
                // name is normalized through a code before being sent.
                fragment.pendingText = options[selectedIndex.element]
                fragment.viewModel.setStateEvent(
                    SwitchLanguage(
                        CommonUtils.languageNameFromCode(CommonUtils.languageCodeFromName(options[selectedIndex.element]))
                    )
                )
                dialog.cancel()
            }
            22 -> {
                val binding = target as DetailFormBinding
                val marketList = payload as List<MarketItem>
                val selectedIndex = extra as Ref.IntRef
                binding.phoneInput.setText(marketList[selectedIndex.element].name)
                binding.phoneInput.error = null
                dialog.dismiss()
            }
            23 -> {
                // This mirrors branch 15 for the trading settings screen, with the same need for a
                // non-null element that is a valid index into categories.
                val fragment = payload as TradingSettingsFragment
                val selectedIndex = extra as Ref.ObjectRef<Int?>
                val categories = target as Array<String>
                fragment.basePreferences.setTheme(selectedIndex.element!!)
                fragment.binding.cancelButton.text = categories[selectedIndex.element!!]
                dialog.cancel()
                ThemeUtils.applyLightTheme(selectedIndex.element!!)
            }
            24 -> {
                // This mirrors branch 14, except that the theme label is refreshed through
                // refreshThemeLabel.
                val fragment = payload as TradingSettingsFragment
                val categories = target as Array<String>
                val selectedIndex = extra as Ref.IntRef
                fragment.basePreferences.setLanguage(
                    CommonUtils.languageCodeFromName(categories[selectedIndex.element])
                )
                fragment.binding.confirmButton.text = categories[selectedIndex.element]
                fragment.refreshThemeLabel()
                dialog.cancel()
                fragment.activity?.recreate()
            }
            25 -> {
                // The list is typed as businesses, and it is handed to the activity's companion
                // function along with which.
                val languages = payload as List<MyBusinesses>
                val selectedIndex = extra as Ref.IntRef
                val activity = target as LaunchpadActivity
                LaunchpadActivity.onItemSelected(languages, selectedIndex, activity, dialog, which)
            }
            26 -> {
                val fragment = payload as ProfileFragment
                val langList = target as Array<String>
                val selectedIndex = extra as Ref.IntRef
                ProfileFragment.applyLanguage(fragment, langList, selectedIndex, dialog, which)
            }
            else -> {
                // Any action not handled above, including negative values and values above 26,
                // lands here and is treated as the transaction type dialog.
                val fragment = payload as TransactionFragment
                val originalType = target as ArrayList<String>
                val selectedIndex = extra as Ref.IntRef
                TransactionFragment.onTransactionTypeConfirmed(
                    fragment,
                    originalType,
                    selectedIndex,
                    dialog,
                    which
                )
            }
        }
    }
}
