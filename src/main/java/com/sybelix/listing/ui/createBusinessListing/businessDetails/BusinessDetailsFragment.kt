/*
 * Drives the business-details step of creating a listing, filling the shared view model's
 * submitListingRequest from the form. The view is bound in onViewCreated, which must run before
 * anything else here touches binding. It then attaches listeners and restores the saved dial code
 * and flag. It observes mobile validation, OTP, country list and contact-person states, and
 * collects one-off events from the view model's eventFlow. Mobile verification flows from
 * validation to GetOtp to OTPConformActivity. A per-number flag in SharedPreferences, written on
 * OTP success and read in onResume, decides whether the verify box stays checked.
 */
package com.sybelix.listing.ui.createBusinessListing.businessDetails

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contact.ContactPerson
import app.model.OtpResponse
import app.model.country.CountryData
import app.model.country.CountryListResponse
import app.result.ResultError
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import app.result.LoadingState as ResultLoading
import app.result.ResultSuccess
import com.sybelix.listing.R.color as ColorValues
import app.resources2.StringResources as CommonStrings
import app.res2.DrawableResources
import app.resources6.DrawableIds
import com.sybelix.listing.R.layout as LayoutIds
import app.resources6.StringResources
import com.sybelix.listing.R.style as StyleIds
import com.sybelix.listing.R.id as ViewIds
import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.listing.databinding.FragmentBusinessDetailsBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.bankAccount.BankAccountTextWatcher
import com.sybelix.common.ui.activities.kyc.document.DialogActionListener
import com.sybelix.common.ui.activities.kyc.document.SingleChoicePositionListener
import com.sybelix.common.ui.activities.personalDetails.updatenumber.OTPConformActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.createBusinessListing.CancelListingAction
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingViewModel
import com.sybelix.listing.ui.createBusinessListing.GetOtp
import com.sybelix.listing.ui.createBusinessListing.SetBusinessName
import com.sybelix.listing.ui.createBusinessListing.SetContactPersonName
import com.sybelix.listing.ui.createBusinessListing.SetContactPersons
import com.sybelix.listing.ui.createBusinessListing.SubmitListingAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Ref

/**
 * The fragment passes itself as the BusinessDetailsCallback to each listener, adapter and dialog
 * action it creates, so their events come back to this instance.
 */
class BusinessDetailsFragment : Fragment(LayoutIds.fragment_business_details), BusinessDetailsCallback {
    /**
     * activityViewModels scopes the view model to the host activity, so catalogue picks and the
     * submit request outlive this fragment's view and are shared with the activity's other
     * fragments.
     */
    val viewModel: CreateBusinessListingViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; setProgressVisible or any listener that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBusinessDetailsBinding
    /**
     * Stays null if the fragment has no context; getStoredString then returns null and saveString
     * writes nothing.
     */
    var preferences: SharedPreferences? = null
    /**
     * This one preferences file holds both the dial code and flag keys and the per-mobile-number
     * verification flags.
     */
    val preferenceName = "countryPreference"
    /**
     * Empty until countryListState succeeds; a country sheet opened before then gets an empty
     * list, because the adapter takes the list when it is built.
     */
    var countryItems: List<CountryData> = ArrayList()
    var countrys: ArrayList<CountryData>? = null
    val countryCodeKey = "countryCode"
    val countryFlagKey = "countryFlag"
    /**
     * Serves as both the preferences key for the verified flag and the number sent with GetOtp and
     * OTPConformActivity.
     */
    var mobileNumber: String = ""
    /**
     * selectedCountryCode feeds mobilePrefix for etMobile; selectedMobileCode feeds
     * altMobilePrefix for etMobileSelf.
     */
    var selectedCountryCode: String = ""
    var selectedFlag: String = ""
    var selectedMobileCode: String = ""
    /**
     * Reinflated on every showCountryListBottomSheet call, so it always refers to the latest
     * sheet.
     */
    lateinit var bottomSheetView: View
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Null until the first country sheet opens, then replaced by a new dialog on each open.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the fields around it do not
        // shift while loading.
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }



    /**
     * Set by the SetContactPersons event; updateContactVisibility checks isInitialized before
     * reading it.
     */
    lateinit var contactsList: List<ContactPerson>
    // The catalogue picker answers 1100 with the picked catalogues under "Catalogue"; they and
    // their ids go to the view model, which loads the listing form for them.
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1100) {
            // A missing intent or extra gives an empty list, so the steps below clear every
            // earlier pick and leave the button text empty.
            val picked = result.data?.getParcelableArrayListExtra<CatalogueList.Data>("Catalogue") ?: arrayListOf()
            // Clearing before addAll replaces the selection rather than appending, so picking
            // again does not pile up duplicates.
            viewModel.selectedCatalogues.clear()
            viewModel.selectedCatalogues.addAll(picked)
            viewModel.catalogIds.clear()
            viewModel.catalogIds.addAll(picked.map { it._id })
            // A new ArrayList copies the ids, so later changes to catalogIds do not alter the
            // request's list.
            viewModel.submitListingRequest.listingCatalog = ArrayList(viewModel.catalogIds)
            // Names are joined with a bare comma, e.g. picks named Rice and Oil give "Rice,Oil",
            // which also becomes the button text.
            viewModel.productOrService = picked.joinToString(",") { it.name }
            binding.btnCatalogue.text = viewModel.productOrService
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires an AppCompatActivity host; any other activity throws
        // ClassCastException here.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        // Without this the fragment would not receive the home item in onOptionsItemSelected.
        setHasOptionsMenu(true)

        // Binds to the view already inflated from the layout id given to the Fragment constructor.
        binding = FragmentBusinessDetailsBinding.bind(view)

        // Must come before getStoredString below, which returns null while preferences is null.
        preferences = context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

        // Sent on every view creation, before any of the observers below are registered.
        viewModel.setStateEvent(CancelListingAction)

        setProgressVisible(false)

        binding.btnCatalogue.setOnClickListener(BusinessDetailsClickListener(this, 0))
        binding.btnNext.setOnClickListener(BusinessDetailsClickListener(this, 2))


        // One watcher class serves all four fields, told apart by the number given; the first call
        // leaves that argument at its default.
        binding.etMobileSelf.addTextChangedListener(BusinessDetailsTextWatcher(this, binding))
        binding.etMobile.addTextChangedListener(BusinessDetailsTextWatcher(this, binding, 1))
        binding.inputBusinessName.addTextChangedListener(BusinessDetailsTextWatcher(this, binding, 2))
        binding.inputContactName.addTextChangedListener(BusinessDetailsTextWatcher(this, binding, 3))

        binding.inputContact.setOnClickListener(BusinessDetailsClickListener(this, 3))
        binding.edtContact.setEndIconOnClickListener(BusinessDetailsClickListener(this, 4))
        binding.radioGroupListingBy.setOnCheckedChangeListener(BusinessDetailsCheckedChangeListener(this, 0))
        binding.cbxVerifyMobile.setOnCheckedChangeListener(BusinessDetailsCompoundCheckListener(this, 0))
        binding.cbxVerifyMobileSelf.setOnCheckedChangeListener(BusinessDetailsCompoundCheckListener(this, 1))


        val storedCountryCode = getStoredString(countryCodeKey)
        // Both keys must be present; if only one is stored, the else branch overwrites both with
        // the defaults.
        if (storedCountryCode != null && getStoredString(countryFlagKey) != null) {
            binding.countryCode.setText(getStoredString(countryCodeKey))
            selectedCountryCode = binding.countryCode.text.toString()
            // Both dial-code fields start from the same stored code, so mobilePrefix and
            // altMobilePrefix are equal until a country is picked.
            viewModel.submitListingRequest.mobilePrefix = selectedCountryCode
            binding.countryCodeSelf.setText(getStoredString(countryCodeKey))
            selectedMobileCode = binding.countryCodeSelf.text.toString()
            viewModel.submitListingRequest.altMobilePrefix = selectedMobileCode
            binding.flagIv.loadUrl(getStoredString(countryFlagKey)!!)
            binding.flagIvSelf.loadUrl(getStoredString(countryFlagKey)!!)
        } else {
            // Nothing stored yet: fall back to the +91 dial code and its flag
            saveString(countryCodeKey, "+91")
            saveString(countryFlagKey, "https://static.example/images/flags/in.svg")
            // The defaults go to both fields and both request prefixes, mirroring the stored-value
            // branch.
            binding.countryCode.setText("+91")
            selectedCountryCode = "+91"
            selectedMobileCode = "+91"
            viewModel.submitListingRequest.altMobilePrefix = selectedMobileCode
            viewModel.submitListingRequest.mobilePrefix = selectedCountryCode
            binding.countryCodeSelf.setText("+91")
            binding.flagIv.loadUrl("https://static.example/images/flags/in.svg")
            binding.flagIvSelf.loadUrl("https://static.example/images/flags/in.svg")
        }

        binding.countryCode.setOnClickListener(BusinessDetailsClickListener(this, 5))
        binding.countryCodeSelf.setOnClickListener(BusinessDetailsClickListener(this, 6))
        binding.downArrow.setOnClickListener(BusinessDetailsClickListener(this, 7))
        binding.downArrowSelf.setOnClickListener(BusinessDetailsClickListener(this, 1))

        binding.flagIv.setOnTouchListener(BusinessDetailsTouchListener(this, 0))
        binding.flagIvSelf.setOnTouchListener(BusinessDetailsTouchListener(this, 1))

        // Either validation outcome can end in GetOtp: success sends it at once, while an error
        // asks first and sends it only if the user taps Yes.
        viewModel.mobileValidationState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultError -> {
                    val message = result.exception.message!!
                    val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialog_Rounded)
                    val dialogView = LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_cancel_rfq_confirmation, null, false)
                    builder.setView(dialogView)
                    val dialog = builder.create()
                    // Not cancelable, so only Yes or Cancel closes the dialog.
                    dialog.setCancelable(false)
                    dialog.show()
                    val title = dialog.findViewById<MaterialTextView>(ViewIds.text_title)
                    title?.text=message
                    val content = dialog.findViewById<MaterialTextView>(ViewIds.text_content)
                    content?.text=getString(StringResources.content_continue)

                    val yesButton = dialog.findViewById<MaterialButton>(ViewIds.btn_yes)
                    val noButton = dialog.findViewById<MaterialButton>(ViewIds.btn_cancel)
                    val doNotShowAgainCheckBox = dialog.findViewById<MaterialCheckBox>(ViewIds.checkboxDoNotShowAgain)
                    val icon = dialog.findViewById<CircleImageView>(ViewIds.icon)
                    icon?.setImageResource(DrawableIds.ic_location_warning)
                    // The shared confirmation layout's checkbox is hidden because this prompt does
                    // not offer it.
                    doNotShowAgainCheckBox?.visibility = View.GONE
                    yesButton?.text = getString(StringResources.text_yes)
                    noButton?.text = getString(StringResources.btn_cancel)
                    yesButton?.setOnClickListener{
                        // Yes requests the OTP for the same number even though validation returned
                        // an error.
                        viewModel.setStateEvent(GetOtp(mobileNumber))
                        dialog.dismiss()
                    }

                    noButton?.setOnClickListener {
                        dialog.dismiss()
                    }
                }
                is ResultLoading -> {
                    setProgressVisible(result.isLoading)
                }
                is ResultSuccess -> {
                    viewModel.setStateEvent(GetOtp(mobileNumber))
                }
            }
        }

        // An error shows a toast and unchecks the verify box; success records the number as
        // unverified and opens OTPConformActivity.
        viewModel.otpState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultError -> {
                    result.exception.message
                    context?.let { context ->
                        CommonUtils.showShortToast(context, result.exception.message!!)
                    }
                    // Unchecking keeps the box from showing a verification that never started.
                    binding.cbxVerifyMobile.setChecked(false)
                }
                is ResultLoading -> {
                    setProgressVisible(result.isLoading)
                }
                is ResultSuccess -> {

                    val editor = preferences?.edit()
                    // onResume reads this same key; any stored value other than false there
                    // disables the box and marks the view model verified.
                    editor?.putBoolean(mobileNumber, false)
                    editor?.apply()
                    // result.data must be an OtpResponse; its Details go out under "otp", along
                    // with the number and a "BusinessListing" caller tag.
                    startActivity(Intent(context, OTPConformActivity::class.java).putExtra("mobileNumber",mobileNumber).putExtra("otp",(result.data as OtpResponse).Details).putExtra("callingFrom","BusinessListing"))
                }
            }
        }

        viewModel.countryListState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultError -> {
                    result.exception.message
                    val message = result.exception.message!!
                    val builder = MaterialAlertDialogBuilder(requireActivity(), StyleIds.MaterialAlertDialog_Rounded)
                    val dialogView = LayoutInflater.from(requireActivity()).inflate(LayoutIds.dialog_success, null, false)
                    builder.setView(dialogView)
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                    // dialog_success must contain dialogIcon, dialogTitle, dialogDescription and
                    // dialogButton, or these !! calls throw NullPointerException.
                    val icon =dialog.findViewById<CircleImageView>(ViewIds.dialogIcon)!!
                    val drawable = ResourcesCompat.getDrawable(resources, DrawableResources.ic_user_exists, null)
                    icon.setImageDrawable(drawable)
                    val title =   dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
                    title.text = getString(CommonStrings.txt_warning)
                    val description =  dialog.findViewById<MaterialTextView>(ViewIds.dialogDescription)!!
                    description.text = message
                    val  dialogButton = dialog.findViewById<MaterialButton>(ViewIds.dialogButton)!!
                    dialogButton.text = getString(CommonStrings.text_done)
                    dialogButton.setOnClickListener(DismissDialogClickListener(dialog,22))
                }
                is ResultLoading -> {
                    setProgressVisible(result.isLoading)
                }
                is ResultSuccess -> {
                    result.data.toString()
                    // Replaces the whole list; only sheets opened after this point show the new
                    // countries.
                    countryItems = (result.data as CountryListResponse).data
                }
            }
        }
        // Sent once per view creation, after the country list observer is attached.
        viewModel.setStateEvent(SubmitListingAction)

        // This state uses the state package types, not the ResultError and ResultSuccess family
        // used by the observers above.
        viewModel.contactPersonState.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is ErrorState -> {
                    CommonUtils.showShortToast(requireContext(), getString(StringResources.text_something_went_wrong))
                }
                is LoadingState -> {
                    setProgressVisible(resource.isLoading)
                }
                is SuccessState<*> -> {
                    resource.data.toString()
                    // The cast is unchecked; a non-list payload throws ClassCastException here.
                    viewModel.setContactPersons(resource.data as List<ContactPerson>)
                }
            }
        }

        CommonUtils.collectLatestFlowInFragment(this, viewModel.eventFlow) {
            when (it) {
                is SetBusinessName -> {
                    // The name goes both to the field and to the view model and request, and the
                    // event's businessId becomes request.business.
                    binding.inputBusiness.setText(it.businessName)
                    viewModel.businessName = it.businessName
                    viewModel.submitListingRequest.businessName=it.businessName
                    viewModel.submitListingRequest.business=it.businessId
                }
                is SetContactPersons -> {
                    contactsList = it.contacts as List<ContactPerson>
                    val categories = ArrayList<String>()

                    // Only names are collected; ids are read back through contactsList by index.
                    for (category in contactsList) {
                        categories.add(category.name)
                    }
                    // The first contact is preselected, e.g. contacts A with _id "x" and then B
                    // give the text A and contactPerson "x"; an empty list changes nothing.
                    if (categories.isNotEmpty()){
                        binding.inputContact.setText(categories[0])
                        viewModel.submitListingRequest.contactPerson=contactsList[0]._id
                    }
                }
                is SetContactPersonName -> {
                    // Only the field text changes here; the request's contactPerson id is left as
                    // it was.
                    binding.inputContact.setText(it.contactName)

                }
                else -> {}
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // getBoolean defaults to false, so an unseen number also unchecks. When preferences is
        // null, null == false is false and the else branch runs.
        if (preferences?.getBoolean(mobileNumber,false) == false){
            binding.cbxVerifyMobile.setChecked(false)
        }else{
            binding.cbxVerifyMobile.setEnabled(false)
            viewModel.isVerified = true
        }
    }


    /**
     * Everything is hidden first and then only one mode's views are shown, so switching modes
     * never leaves the other mode's fields visible.
     */
    fun updateContactVisibility(isSelfSelected: Boolean) {
        binding.edtBusiness.visibility = View.GONE
        binding.cardContact.visibility = View.GONE
        binding.titleMobileSelf.visibility = View.GONE
        binding.cardMobileNumberSelf.visibility = View.GONE
        binding.cbxVerifyMobileSelf.visibility = View.GONE
        binding.edtBusinessName.visibility = View.GONE
        binding.edtContactPerson.visibility = View.GONE
        binding.titleMobile.visibility = View.GONE
        binding.cardMobileNumber.visibility = View.GONE
        binding.cbxVerifyMobile.visibility = View.GONE

        // Show only the fields of the selected listing type
        if (isSelfSelected) {
            binding.edtBusiness.visibility = View.VISIBLE
            binding.cardContact.visibility = View.VISIBLE
            binding.titleMobileSelf.visibility = View.VISIBLE
            binding.cardMobileNumberSelf.visibility = View.VISIBLE
            binding.cbxVerifyMobileSelf.visibility = View.VISIBLE
            // Self mode reselects the first contact and sets both its id and name on the request.
            if (::contactsList.isInitialized && contactsList.isNotEmpty()){
                binding.inputContact.setText(contactsList[0].name)
                viewModel.submitListingRequest.contactPerson=contactsList[0]._id
                viewModel.submitListingRequest.contactPersonName=contactsList[0].name
            }
        } else {
            // setMargins takes raw pixels, so the 12 top margin is not scaled by screen density.
            val params = binding.titleChooseProduct.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 12, 0, 0)
            binding.titleChooseProduct.layoutParams = params
            binding.edtBusinessName.visibility = View.VISIBLE
            binding.edtContactPerson.visibility = View.VISIBLE
            binding.titleMobile.visibility = View.VISIBLE
            binding.cardMobileNumber.visibility = View.VISIBLE
            binding.cbxVerifyMobile.visibility = View.VISIBLE
            // The name is read from the field at switch time, and the id is cleared so the request
            // carries a typed name instead of a contact id.
            viewModel.submitListingRequest.contactPersonName=binding.inputContactName.text.toString()
            viewModel.submitListingRequest.contactPerson=""
        }
    }



    /**
     * Reads contactsList directly, so the SetContactPersons event must have arrived before this
     * runs.
     */
    fun showContactPersonDialog() {

        // One IntRef is passed to both the choice listener and the OK action, so they share a
        // single mutable index.
        val checkedIndex = Ref.IntRef()
        val categories = ArrayList<String>()

        for (category in contactsList) {
            categories.add(category.name)
        }

        // When names repeat, the last match wins; with no match the index stays at IntRef's
        // default 0, so the first contact is preselected.
        for (i in categories.indices){
            if (categories[i] == binding.inputContact.text.toString()){
                checkedIndex.element = i
            }
        }

        val title = TextView(binding.root.context)
        title.text = "" +"${getString(StringResources.contact_person)}"
        title.setBackgroundColor(ContextCompat.getColor(binding.root.context, ColorValues.primary))
        title.setPadding(10, 40, 10, 40)
        title.gravity = Gravity.CENTER
        title.setTextColor(Color.WHITE)
        title.textSize = 16F
        title.isAllCaps = true

        val builder: AlertDialog.Builder
        builder = MaterialAlertDialogBuilder(binding.root.context, StyleIds.MaterialAlertDialog_Rounded)
        builder.setCustomTitle(title)
        builder.setSingleChoiceItems(
            categories.toTypedArray(),
            checkedIndex.element,
            SingleChoicePositionListener(checkedIndex, 4)
        )
        builder.setNegativeButton(
            "${binding.root.context.getString(CommonStrings.btn_cancel)}"
        ) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(
            "${binding.root.context.getString(CommonStrings.btn_ok)}",
            DialogActionListener(categories, this, checkedIndex, 4)
        )
        val dialog = builder.create()
        dialog.show()
        // Called after show, once the dialog has its window.
        CommonUtils.dimDialogBackground(dialog)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up in the action bar behaves the same as the back button.
                requireActivity().onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }




    fun showCountryListBottomSheet() {
        // Each call builds a new view, dialog, adapter and search watcher; nothing from an earlier
        // sheet is reused.
        bottomSheetView = layoutInflater.inflate(LayoutIds.dialog_bottom_sheet_country_list, null, false)
        bottomSheetDialog = BottomSheetDialog(requireContext(), StyleIds.BottomSheetDialogTheme)
        // Taps outside the sheet do not close it.
        bottomSheetDialog!!.setCanceledOnTouchOutside(false)
        bottomSheetDialog?.setContentView(bottomSheetView)
        bottomSheetDialog?.show()

        val rvCountry = bottomSheetView.findViewById<RecyclerView>(ViewIds.country_list_rv)
        val editSearch = bottomSheetView.findViewById<TextInputEditText>(ViewIds.input_search_query)

        rvCountry.setLayoutManager(
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        )
        rvCountry.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // The adapter receives the current countryItems and this fragment, and the search watcher
        // below filters through the same adapter.
        val adapter = CountryListAdapter(countryItems, this)
        rvCountry.setAdapter(adapter)

        editSearch.addTextChangedListener(BankAccountTextWatcher(adapter,4))

        editSearch.setOnTouchListener(ClearButtonTouchListener(12,editSearch,this))

    }

    fun getStoredString(key: String): String? {
        // Returns null both when the key is absent and when preferences was never set.
        return preferences?.getString(key, null)
    }

    fun saveString(key: String, value: String) {
        val editor = preferences?.edit()
        editor?.putString(key, value)
        // apply writes to disk asynchronously, so it does not block the main thread.
        editor?.apply()
    }


}

/** Shows the country flag at [url] in this view. */
fun ImageView.loadUrl(url: String) {
    // Glide.with on the view ties the load to that view's lifecycle.
    Glide.with(this).load(url).into(this)
}
