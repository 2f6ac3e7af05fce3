/*
 * Collects a document number inside a KYC activity, looks it up through the view model, and shows
 * each result as an inline error, a dialog, a navigation step or an activity result. The host
 * intent's TYPE and TRADETYPE extras are read once in onViewCreated; TYPE picks the input format,
 * and the returned details go back to the caller only when TYPE is "PAN". Three LiveData results
 * feed the screen: a GSTIN list shown as a single-choice dialog, an Aadhaar check that moves to
 * mobile verification, and company details shown for confirmation. Confirming company details goes
 * through onCompanyDetailsConfirmed into the view model. The SetGstInNumber event on
 * stateEventFlow then hands the details to the calling activity with result code 90.
 */
package com.sybelix.common.ui.activities.kyc.document

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.sybelix.common.databinding.FragmentDocumentVerificationBinding
import com.sybelix.common.R as AppResources
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarResponse
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.common.business.domain.utils.dimDialogBackground
import com.sybelix.common.business.domain.utils.showShortToast
import logging.Logger
import com.sybelix.common.ui.activities.addMember.DialogCancelListener
import com.sybelix.common.ui.activities.addMember.DialogConfirmListener
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import gstinverify.CompanyDetailsResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import soltatec.SoltaTecResponse

@AndroidEntryPoint
class DocumentVerificationFragment :
    DocumentVerificationHiltFragment(AppResources.layout.fragment_document_verification) {
    /**
     * viewModels() scopes the view model to this fragment, so onCompanyDetailsConfirmed reaches
     * the same instance through fragment.viewModel.
     */
    val viewModel: DocumentVerificationViewModel by viewModels()
    /**
     * Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentDocumentVerificationBinding
    lateinit var type: String
    private lateinit var tradeType: String
    var documentNumber: String? = null

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        binding = FragmentDocumentVerificationBinding.bind(root)
        // Calling toString() on a null String? gives the text "null", so a missing extra takes the
        // non-PAN branch below and is ignored by the SetGstInNumber handler.
        type = requireActivity().intent.extras?.getString("TYPE").toString()
        tradeType = requireActivity().intent.extras?.getString("TRADETYPE").toString()
        (requireActivity() as BaseActivity).supportActionBar?.apply {
            setHomeAsUpIndicator(AppResources.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            // "PAN" gets free text with capital letters; every other type gets digits only, capped
            // at 12 characters by the length filter.
            if (type == "PAN") {
                title = resources.getString(AppResources.string.add_your_gst_in)
                binding.documentInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            } else {
                title = resources.getString(AppResources.string.kyc_verification)
                binding.documentInput.inputType = InputType.TYPE_CLASS_NUMBER
                (binding.documentInput as TextInputEditText).filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(12))
            }
        }
        // The progress bar stays hidden until a LoadingState asks for it.
        setLoading(false)

        binding.buttonNext.setOnClickListener(
            SwitchedClickListener(
                6,
                this,
                binding
            )
        )

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so no
        // result touches a binding from an old view.
        viewModel.resultOne.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> setLoading(it.isLoading)
                is ResultSuccess -> {
                    // This is an unchecked cast: data of any other type throws ClassCastException
                    // here.
                    val result = it.data as SoltaTecResponse
                    val gstinDetailsList = result.data.data.gstinList
                    // Selected position, shared between the choice and confirm listeners
                    val fixedItemCount = Ref.IntRef()
                    binding.textViewError.visibility = View.GONE
                    // Labels are added in the same order as gstinDetailsList, so a checked index
                    // points at the matching entry in that list.
                    val list = ArrayList<String>()
                    for (gstIn in gstinDetailsList) {
                        list.add(gstIn.gstin)
                    }
                    val dialogTitle = TextView(binding.root.context)
                    dialogTitle.text = getString(AppResources.string.select_gst)
                    dialogTitle.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            AppResources.color.primary
                        )
                    )
                    // setPadding takes raw pixels, so the title's spacing changes with screen
                    // density.
                    dialogTitle.setPadding(10, 40, 10, 40)
                    dialogTitle.gravity = Gravity.CENTER
                    dialogTitle.setTextColor(Color.WHITE)
                    dialogTitle.textSize = 16f
                    val builder =
                        MaterialAlertDialogBuilder(
                            binding.root.context,
                            AppResources.style.MaterialAlertDialog_Rounded
                        )
                    builder.setCustomTitle(dialogTitle)
                    builder.setSingleChoiceItems(
                        list.toTypedArray(),
                        fixedItemCount.element,
                        SingleChoicePositionListener(fixedItemCount, 0)
                    )
                    builder.setNegativeButton(
                        binding.root.context.getString(AppResources.string.btn_cancel),
                        DialogCancelListener(4)
                    )
                    builder.setPositiveButton(
                        binding.root.context.getString(AppResources.string.btn_ok),
                        DialogActionListener(
                            0,
                            fixedItemCount,
                            gstinDetailsList,
                            this
                        )
                    )
                    // Together with setCanceledOnTouchOutside(false), this blocks both the back
                    // button and taps outside, so the dialog closes only through its buttons.
                    builder.setCancelable(false)
                    val mDialog = builder.create()
                    mDialog.setCanceledOnTouchOutside(false)

                    // The dim is applied before show(), so the dialog appears already dimmed.
                    mDialog.dimDialogBackground()
                    mDialog.show()
                }
                is ResultError -> {
                    // Logs the exception message, which may be null.
                    Logger.d { "PAN:: error : ${it.exception.message}" }
                    binding.textViewError.visibility = View.VISIBLE
                    // If the exception has no message, setText(null) leaves the error view visible
                    // but empty.
                    binding.textViewError.text = it.exception.message
                }
            }
        }

        viewModel.resultTwo.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> setLoading(it.isLoading)
                is ResultSuccess -> {
                    binding.textViewError.visibility = View.GONE
                    Logger.d { it.data.toString() }
                    val result = it.data as VerifyAadhaarResponse
                    // Navigation happens only when if_number is true; otherwise the user stays
                    // here and sees the aadhaar_not_linked text.
                    if (result.data.if_number) {
                        val action =
                            ActionToMobileVerificationFragment(
                                result, binding.documentInput.text.toString(),
                                tradeType
                            )
                        // findNavController() throws if this fragment is not hosted by a
                        // NavHostFragment.
                        findNavController().navigate(action)
                    } else {
                        binding.textViewError.visibility = View.VISIBLE
                        binding.textViewError.text = getString(AppResources.string.aadhaar_not_linked)
                    }
                }
                is ResultError -> {
                    // Same as above: logs the exception message, which may be null.
                    Logger.d { "Aadhaar:: error : ${it.exception.message}" }
                    binding.textViewError.visibility = View.VISIBLE
                    binding.textViewError.text = it.exception.message
                }
            }
        }

        viewModel.resultThree.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> setLoading(it.isLoading)
                is ResultSuccess -> {
                    // Unwraps two levels of data; an unexpected response type throws
                    // ClassCastException, as with the GSTIN list above.
                    val result = (it.data as CompanyDetailsResponse).data.data
                    val dialogTitle = TextView(binding.root.context)
                    dialogTitle.text = getString(AppResources.string.company_details)
                    dialogTitle.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            AppResources.color.primary
                        )
                    )
                    dialogTitle.setPadding(10, 40, 10, 40)
                    dialogTitle.gravity = Gravity.CENTER
                    dialogTitle.setTextColor(Color.WHITE)
                    dialogTitle.textSize = 16f
                    val builder =
                        MaterialAlertDialogBuilder(
                            binding.root.context,
                            AppResources.style.MaterialAlertDialog_Rounded
                        )
                    builder.setCustomTitle(dialogTitle)
                    // The message shows the GSTIN, legal name and address in three blocks split by
                    // blank lines, for example "GSTIN", blank line, "Name", blank line, "Address".
                    builder.setMessage(
                        result.gstin + "\n\n" + result.legalName + "\n\n" + result.address
                    )
                    builder.setNegativeButton(
                        binding.root.context.getString(AppResources.string.btn_cancel),
                        DialogCancelListener(5)
                    )
                    builder.setPositiveButton(
                        binding.root.context.getString(AppResources.string.btn_ok),
                        DialogConfirmListener(1, this@DocumentVerificationFragment, result)
                    )
                    builder.setCancelable(false)
                    val mDialog = builder.create()
                    mDialog.setCanceledOnTouchOutside(false)

                    mDialog.dimDialogBackground()
                    mDialog.show()
                }
                is ResultError -> {
                    // Unlike the other two observers, this error leaves textViewError unchanged
                    // and only shows a toast.
                    Logger.d { it.exception.message }
                    // context is null once the fragment is detached; the toast is skipped then
                    // rather than calling requireContext and crashing.
                    context?.let { ctx ->
                        ctx.showShortToast(
                            getString(
                                AppResources.string.text_something_went_wrong
                            )
                        )
                    }
                }
            }
        }

        // collectLatestFlow cancels the handling of an earlier event when a newer one arrives.
        collectLatestFlow(viewModel.stateEventFlow) { event ->
            when (event) {
                is SetGstInNumber -> {
                    // callingActivity is non-null only when the activity was started for a result,
                    // so without a caller no result is set and the activity stays open.
                    activity?.callingActivity?.className?.let {
                        // Only the "PAN" type returns the details; any other type, including
                        // "null", does nothing.
                        when (type) {
                            "PAN" -> {
                                val intent =
                                    Intent(requireContext(), KYCVerification::class.java)
                                intent.putExtra("gstIn", event.gstDetails)
                                requireActivity().apply {
                                    // The caller receives result code 90 with the details under
                                    // the "gstIn" extra; finish() closes the whole activity, not
                                    // just this fragment.
                                    setResult(90, intent)
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden progress bar takes up no layout space.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** The company-details dialog's OK: keeps the confirmed GSTIN details and closes the dialog. */
        @JvmStatic
        fun onCompanyDetailsConfirmed(
            fragment: DocumentVerificationFragment,
            gstDetails: com.sybelix.common.business.domain.model.businessDetails.DataModel,
            dialog: androidx.appcompat.app.AlertDialog
        ) {
            // The view model gets the details here; the activity result itself is sent later by
            // the SetGstInNumber handler on stateEventFlow.
            fragment.viewModel.setGstINNumber(gstDetails)
            // Dismissing after the hand-off makes sure the dialog closes even when no caller is
            // waiting for a result.
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
        }
    }
}

