/*
 * Shows the quality-parameter step of creating or modifying a bid, backed by the activity-scoped
 * view model. onViewCreated binds the layout, sets the action bar, starts loading with
 * setStateEvent and, when a bid to edit is passed, hands each of its parameters to
 * viewModel.addQualityParam. onResume then attaches two observers: one rebuilds the RecyclerView
 * adapter from the selected parameters, the other fills description, imageUrl and qualityParams
 * from the load result. The adapter reports back through onQcParamClick and onSelectionChanged,
 * and onDismiss opens a bottom sheet for adding a custom parameter. binding must be assigned in
 * onViewCreated before the observers in onResume can touch it.
 */
package com.sybelix.trading.ui.torneto.qualityDetails

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.R
import adapters.QualityParamAdapter
import adapters.QualityParamListener
import adapters.QualityPictureListener
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DecimalInputFilter
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.activities.myTeam.active.DismissDialogListener
import com.sybelix.listing.ui.bulletinBoard.quotes.ClickActionListener
import androidx.lifecycle.Observer
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParams
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QualityParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import app.trading.FragmentQualityDetailsBinding

class QualityDetailsFragment :
    QualityDetailsHiltFragment(R.layout.fragment_quality_details),
    QualityParamListener,
    QualityPictureListener {


    private val navArgs: QualityDetailsFragmentArgs by navArgs()
    private lateinit var binding: FragmentQualityDetailsBinding

    /**
     * Stays null until the state observer receives a Success, and is set back to null if that
     * Success carries null data.
     */
    var description: String? = null
    var imageUrl: String? = null
    /**
     * Holds the last non-empty selection; empty emissions leave it unchanged.
     */
    var selectedQcParams: Set<QCParamType> = emptySet()
    var checkedItems: BooleanArray = BooleanArray(0)
    /**
     * Replaced wholesale on each Success, so Standard items appended earlier by onQcParamClick are
     * dropped when a later result arrives.
     */
    var qualityParams: MutableList<QCParams> = mutableListOf()
    var customParamCount = 1

    override fun onDismiss() {
        // customParamCount starts at 1, so this dialog opens only while the count is 3 or less;
        // adding a custom parameter raises it and removing one (onQcParamClick) lowers it.
        if (customParamCount > 3) {
            CommonUtils.showShortToast(
                requireContext(),
                "Custom Params should not be more than three"
            )
        } else {
            // Inflated without a parent, so the root's layout params are not applied until
            // setContentView attaches the view to the dialog.
            val view: View = layoutInflater.inflate(
                R.layout.fragment_add_quality_param,
                null,
                false
            )

            val dialog: BottomSheetDialog =
                BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

            // Touching outside the sheet does not close it, which leaves the two buttons as the
            // intended way out.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(view)
            dialog.show()

            // The buttons are looked up as nullable, so a layout without them simply gets no
            // listener; the EditText lookups are typed non-null and would throw instead.
            val btnCancel: Button? = view.findViewById(R.id.btn_cancel)

            val input: EditText = view.findViewById(R.id.inputChooseParams)

            // Both value fields get the same input type and DecimalInputFilter arguments; their
            // watchers differ only in the second argument, 0 here and 1 for the rejection field.
            val baseValueInput: EditText = view.findViewById(R.id.input_base_value)
            baseValueInput.addTextChangedListener(DecimalInputWatcher(baseValueInput, 0))
            baseValueInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            baseValueInput.filters = arrayOf<InputFilter>(DecimalInputFilter(3, 1))

            val rejectionValueInput: EditText = view.findViewById(R.id.input_rejection_value)
            rejectionValueInput.addTextChangedListener(DecimalInputWatcher(rejectionValueInput, 1))
            rejectionValueInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            rejectionValueInput.filters = arrayOf<InputFilter>(DecimalInputFilter(3, 1))

            val btnOk: Button? = view.findViewById(R.id.btn_ok)


            btnCancel?.setOnClickListener(DismissDialogListener(dialog, 9))

            // The OK listener receives all three inputs, this fragment and the dialog, so whatever
            // it does with the entered values goes through those references.
            btnOk?.setOnClickListener(
                ClickActionListener(
                    input,
                    baseValueInput,
                    rejectionValueInput,
                    this@QualityDetailsFragment,
                    dialog,
                    9
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume would otherwise add another observer with the same owner, and every emission
        // would then be handled once per resume.
        viewModel.selectedParamsData.removeObservers(viewLifecycleOwner)
        viewModel.state.removeObservers(viewLifecycleOwner)

        viewModel.selectedParamsData.observe(
            viewLifecycleOwner,
            Observer { state: Set<QCParamType> ->
                        if (state.isNotEmpty()) {
                            selectedQcParams = state
                            val value: ArrayList<QCParamType> = arrayListOf()
                            value.addAll(state)

                            // A new layout manager and adapter are created on every non-empty
                            // emission; the adapter gets a copy of the set as a list plus
                            // viewModel.selectedParams, and this fragment as its listener.
                            binding.recyclerViewQuality.layoutManager =
                                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

                            binding.recyclerViewQuality.adapter = QualityParamAdapter(
                                value,
                                requireContext(),
                                viewModel.selectedParams,
                                this
                            )

                        }

                    })


        viewModel.state.observe(
            viewLifecycleOwner,
            Observer { dataState ->
                when (dataState) {
                    is Error -> {
                        // Skipped when the fragment is detached, since the toast needs a context.
                        context?.let {
                            CommonUtils.showShortToast(
                                context = it,
                                message = dataState.exception.message
                            )
                        }
                    }
                    is LoadingState -> {
                        // isInvisible keeps the progress bar's space in the layout, so hiding it
                        // does not shift the other views.
                        binding.progressBar.isInvisible = !dataState.isLoading
                    }
                    is Success<*> -> {
                        // The result is cast to QualityParams, so the view model's Success is
                        // expected to carry that type.
                        val data = dataState.data as QualityParams?
                        data?.toString()
                        description = data?.description
                        imageUrl = data?.let {
                            it.image
                        }
                        qualityParams = data?.qcParams as MutableList<QCParams>

                    }
                }

            }
        )


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        val torneToEdit = navArgs.mbuyBidData


        // Casting activity to AppCompatActivity and applying !! means the fragment must be hosted
        // by an AppCompatActivity; the null-safe calls below only cover a missing action bar.
        with((activity as AppCompatActivity?)!!.supportActionBar)
        {
            this?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            this?.setDisplayHomeAsUpEnabled(true)

            // A torneToListData argument means an existing bid is being edited, which selects the
            // modify title rather than the create title.
            this?.title = if (torneToEdit != null) getString(R.string.modify_bid)
            else
                getString(R.string.create_bid)
        }
        // The local shadows the field; the next line stores it so the observers set up in
        // onResume, which runs after onViewCreated, find the lateinit field initialised.
        val binding = FragmentQualityDetailsBinding.bind(view)

        (this@QualityDetailsFragment).binding = binding

        val arg1 = navArgs.torneToType
        val variantArg = navArgs.marketEMD
        val modifyBidArg = navArgs.mbuyBidType
        // Loading starts from the commodity variant of the bid argument; this throws if torneTo or
        // its commodityVariantId is null.
        viewModel.setStateEvent(QualityDetailsHolder.VariantId(arg1?.commodityVariantId!!))


        // Styles the step indicator: tick icon, hidden key view, blue background image and white
        // text.
        binding.progressIndicator.apply {
            imageUri.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_tick_circle,
                    null
                )
            )
            key.isVisible = false
            settings.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_icon_background_blue,
                    null
                )
            )
            mediaMetadata.setTextColor(Color.WHITE)
        }

        // Appends a red asterisk to the label through HTML markup to mark the section as required.
        binding.qualityParamAdd.text = Html.fromHtml(
            "${resources.getString(R.string.quality_parameters)}<font color='#FF0000'>*</font>"
        )

        binding.qualityParamAdd.setOnClickListener(DispatchingClickListener(binding, 25, torneToEdit, this))

        // Preload the quality params of the bid being modified
        torneToEdit?.let { data ->
            data.qcParams.toMutableList().indices.forEach {
                // Each parameter is rebuilt as a QCParamType with masterId turned into a string,
                // so a masterId of 12 is passed as "12".
                viewModel.addQualityParam(
                    QCParamType(
                        data.qcParams[it].name,
                        data.qcParams[it].baseValue,
                        data.qcParams[it].rejectionValue,
                        data.qcParams[it].qcParamType,
                        data.qcParams[it].masterId.toString()
                    )
                )
            }
        }

        binding.btnNext.setOnClickListener(
            ClickActionListener(this, torneToEdit, modifyBidArg, arg1, variantArg, 8)
        )


    }

    override fun onQcParamClick(item: QCParamType) {
        // Only "Standard" parameters go into qualityParams, keyed by masterId as a string; any other
        // type changes only customParamCount and adds nothing here.
        if (item.qcParamType == "Standard") {
            // QCParams takes masterId first, while QCParamType carries it last.
            qualityParams.add(
                QCParams(
                    item.masterId.toString(),
                    item.name,
                    item.baseValue,
                    item.rejectionValue
                )
            )
        } else customParamCount--
    }

    override fun onSelectionChanged(Item: BooleanArray) {
        // Stores the adapter's array reference itself; no copy is made.
        checkedItems = Item
    }


    /**
     * Scoped to the activity, so parameters added here are shared with other fragments of the same
     * activity and outlive this fragment's view.
     */
    val viewModel: QualityDetailsViewModels by activityViewModels()

    companion object {
        const val NO_VALUE = 0
    }


}
