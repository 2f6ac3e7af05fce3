/*
 * Screen for creating a sell offer or modifying one, chosen by whether the navigation arguments
 * carry modSellData. onViewCreated copies the arguments into fields, wires the views, and observes
 * three view-model states: create, modify and trade request. A create success either opens
 * SuccessScreenActivity or shows a confirmation dialog whose confirm button leads on to
 * executeSellOffer. executeSellOffer loads the shipment plan and duration type from default shared
 * preferences and sends them with the created offer's data to viewModel.execute. Shipment plan
 * items picked through RequestMatchingListener add to the shipped quantity and are removed from
 * the list shown.
 */
package com.sybelix.trading.ui.selloffer.emdWallet

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.MultiLayoutBinding2
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import app.parcel2.CreateSellOfferResponse
import shipment.ShipmentPlanItem
import com.sybelix.trading.databinding.FragmentSellEmdWalletPaymentBinding

import com.sybelix.common.business.domain.utils.makeTextClickable
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferResponse
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.FunctionObserver
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.biddetail.ActionClickListener
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.RequestMatchingListener
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.ShipmentPlanAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson

/**
 * The RequestMatchingListener callbacks come from the ShipmentPlanAdapter that onRequestSelected
 * builds with this fragment as its listener.
 */
class SellEMDWalletFragment :
    EmdWalletFragmentBase(com.sybelix.trading.R.layout.fragment_sell_emd_wallet_payment),
    RequestMatchingListener{

    /**
     * Non-null only when the arguments carry modSellData; it selects the modify title, and
     * ModifyOfferTimestampListener reads its recordId with `!!`.
     */
    var sellOfferList: SellOfferListData? = null
    lateinit var modifySellOfferData: ModifySellOfferRequest
    /**
     * Assigned only on a create success; the trade-request observer reads it, so reaching that
     * observer's success branch first throws UninitializedPropertyAccessException.
     */
    lateinit var sellOfferResponseData: CreateSellOfferResponse
    lateinit var marketEMDValue: MarketEMD


    /**
     * Takes the offer's totalQuantity only when isEmdEnabled is true; otherwise it stays 0, and so
     * does the progress bar maximum.
     */
    var totalQuantity: Int = 0
    var shippedQuantity: Int = 0

    /**
     * Starts empty on each onViewCreated, is replaced from preferences in executeSellOffer, and
     * shrinks as items are selected.
     */
    lateinit var shippingPlanList: ArrayList<ShipmentPlanItem>
    lateinit var binding: FragmentSellEmdWalletPaymentBinding
    lateinit var indicatorBinding: MultiLayoutBinding2
    /**
     * Stays 0 until one of the timestamp listeners runs.
     */
    var selectedTimestamp = 0L

    /**
     * Scoped to the activity, so other fragments in the same activity get the same instance and
     * its LiveData state.
     */
    val viewModel: SellEMDWalletViewModel by activityViewModels()

    val args : SellEMDWalletFragmentArgs by navArgs()

    var durationValue = 1
    /**
     * Default until executeSellOffer replaces it with the value stored under "SHIPMENT"; the
     * adapter receives whatever value it holds.
     */
    var durationType = "weeks"
    lateinit var sellOfferData: CreateSellOfferRequest

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSellEmdWalletPaymentBinding.bind(view)
        indicatorBinding = MultiLayoutBinding2.bindCircleImages(view)
        // sellOfferList is only set when modSellData is present, so a create flow leaves it null.
        args.modSellData?.let {
            sellOfferList = it
        }

        (activity as AppCompatActivity?)!!.supportActionBar?.apply {
            setHomeAsUpIndicator(com.sybelix.trading.R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            if (sellOfferList != null) {
                title = getString(com.sybelix.trading.R.string.modify_offer)
            } else {
                title = getString(com.sybelix.trading.R.string.create_offer)
            }
        }


        sellOfferData = args.sellData
        marketEMDValue = args.marketEMD
        // The `!!` makes modSellType required in both create and modify flows; a missing value
        // throws NullPointerException here.
        modifySellOfferData = args.modSellType!!

        if(::sellOfferData.isInitialized){
            // checkType runs before isEmdEnabled is read on the next line.
            viewModel.checkType()

            if (viewModel.isEmdEnabled == true) {
                binding.toolbarView.visibility = View.VISIBLE
                totalQuantity = sellOfferData.totalQuantity
            }
        }

        binding.listView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }

        // One listener class serves several views; the integer index (0 to 4 in this file) tells
        // them apart.
        binding.valueText.setOnClickListener(SellEmdWalletClickListener(this, 0))
        binding.progressView.progress = 0
        // Has to follow the totalQuantity assignment above; when EMD is disabled the maximum is 0.
        binding.progressView.max = totalQuantity // Set the maximum value of the progress bar
        binding.headerView.setOnClickListener(SellEmdWalletClickListener(this, 1))
        shippingPlanList = arrayListOf()
        // Styles the step indicator: three tick icons, a blue background, white text, and the
        // left, footer and right views hidden.
        indicatorBinding.run {
            (primaryButton as ImageView).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, com.sybelix.trading.R.drawable.ic_tick_circle, null
                )
            )
            leftImage.visibility = View.GONE
            (overlayView as ImageView).setImageDrawable(ResourcesCompat.getDrawable(resources, com.sybelix.trading.R.drawable.ic_tick_circle, null))

            footerView.visibility = View.GONE
            (secondaryButton as ImageView).setImageDrawable(ResourcesCompat.getDrawable(resources, com.sybelix.trading.R.drawable.ic_tick_circle, null))

            rightView.visibility = View.GONE
            (frameRoot as ImageView).setImageDrawable(
                ResourcesCompat.getDrawable(
                resources,
                com.sybelix.trading.R.drawable.ic_icon_background_blue, null))
            (container as TextView).setTextColor(Color.WHITE)
        }

        binding.actionButton.setOnClickListener(SellEmdWalletClickListener(this, 2))

        // The create-offer observer is registered only when both fields are initialized.
        if(::sellOfferData.isInitialized && ::marketEMDValue.isInitialized){
            viewModel.createSellOfferStateLive.observe(viewLifecycleOwner, FunctionObserver({ state ->
                when (state) {
                    is LoadingState -> {}
                    is Error -> {
                        // When the fragment is detached, context is null and no toast is shown.
                        context?.let { _context ->
                            showShortToast(_context, state.exception.message)
                        }
                    }

                    is Success -> {
                        state.data.toString()
                        // Throws ClassCastException if the success payload is of a different type.
                        val response = state.data as CreateSellOfferResponse
                        // Kept so that the trade-request observer can check isActive later.
                        sellOfferResponseData = response
                        response.data.result.let {
                            // Active with EMD enabled shows the confirmation dialog. Active with
                            // EMD disabled goes to the success screen. Inactive with EMD enabled
                            // also shows the dialog. Inactive with EMD disabled does nothing.
                            if (it.isActive) {
                                if (viewModel.isEmdEnabled == true) {
                                    val uniqueId = it.uniqueId
                                    showConfirmationDialog(response)
                                } else {
                                    val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                                    intent.putExtra("screenStatus", "offerSuccessScreen")
                                    requireContext().startActivity(intent)
                                    // Finishing after starting the success screen keeps Back from
                                    // returning to this flow.
                                    requireActivity().finish()
                                }
                            } else {
                                if (viewModel.isEmdEnabled == true) {
                                    val uniqueid = it.uniqueId
                                    showConfirmationDialog(response)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }, 21))
        }

        // Registered unconditionally, unlike the create observer.
        viewModel.modifySellOfferStateLive.observe(viewLifecycleOwner, FunctionObserver({ state ->
            when (state) {
                is LoadingState -> {}
                is Error -> {
                    context?.let { _context ->
                        showShortToast(_context, state.exception.message)
                    }
                }

                is Success -> {
                    state.data.toString()
                    // A null data or isActive value throws NullPointerException; a false value
                    // leaves the screen unchanged.
                    if ((state.data as ModifySellOfferResponse).data?.isActive!!) {
                        val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                        // A status value separate from the create flow's "offerSuccessScreen".
                        intent.putExtra("screenStatus", "modofferSuccessScreen")
                        requireContext().startActivity(intent)
                        requireActivity().finish()
                    }
                }

                else -> {}
            }
        }, 21))

        viewModel.tradeRequestStateLive.observe(viewLifecycleOwner, FunctionObserver({ state ->
            when (state) {
                is LoadingState -> {}
                is Error -> {
                    context?.let { _context ->
                        showShortToast(_context, state.exception.message)
                    }
                }

                is Success -> {
                    // Navigates only when the offer stored from the create response was active.
                    if (sellOfferResponseData.data.result.isActive) {
                        val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                        intent.putExtra("screenStatus", "offerSuccessScreen")
                        // Key and value are the same string.
                        intent.putExtra("tradeTypeStatus", "tradeTypeStatus")
                        requireContext().startActivity(intent)
                        requireActivity().finish()
                    }

                }

                else -> {}
            }
        }, 21))

        // Each clickable label gets its own listener index, 3 for the English label and 4 for the
        // other.
        binding.footerText.makeTextClickable(
            "Terms And Conditions",
            SellEmdWalletClickListener(this, 3)
        )
        binding.footerText.makeTextClickable(
            "नियम और शर्तें",
            SellEmdWalletClickListener(this, 4)
        )
    }

    /**
     * Renders a text label to a bitmap. It inflates the thumb layout, writes the progress number
     * (25 becomes "25"), measures with no size limit, lays out at that size, draws onto an
     * ARGB_8888 canvas, and wraps the result as a drawable.
     */
    fun createSeekBarThumb(progress: Int): BitmapDrawable {
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(com.sybelix.trading.R.layout.layout_seekbar_thumb, null, false)
        val textView = view.findViewById<TextView>(com.sybelix.trading.R.id.tvProgress)
        textView.text = progress.toString()

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // draw needs the bounds that layout sets; measure alone does not position child views.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Shows a dialog that cannot be dismissed by Back or outside taps, so only its two buttons
     * close it.
     */
    fun showConfirmationDialog(data: CreateSellOfferResponse) {
        val builder = MaterialAlertDialogBuilder(requireContext(),
            com.sybelix.trading.R.style.MaterialAlertDialog_Rounded
        )
        val dialogView =
            layoutInflater.inflate(com.sybelix.trading.R.layout.dialog_confirmation_traderequest, null)
        builder.setView(dialogView)
        builder.create()
            .apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()

                // Called after show(), because AlertDialog views are only found once the dialog is
                // shown. The `!!` throws if the layout lacks dialogDescription.
                findViewById<MaterialTextView>(com.sybelix.trading.R.id.dialogDescription)!!.text = getString(com.sybelix.trading.R.string.please_confirm_to_send_a_trade_n_request_onsell_offer)
                val mrId = findViewById<MaterialTextView>(com.sybelix.trading.R.id.request_id_tv)
                val confirmButton = findViewById<Button>(com.sybelix.trading.R.id.dialogButtonOk)
                val cancelButton = findViewById<Button>(com.sybelix.trading.R.id.dialogButtonCancel)

                mrId?.visibility = View.GONE

                cancelButton?.setOnClickListener(OfferDialogClickListener(this, this@SellEMDWalletFragment))

                // The confirm listener gets the fragment, index 2, the create response and this
                // dialog; executeSellOffer takes the same three kinds of values.
                confirmButton?.setOnClickListener(ActionClickListener(this@SellEMDWalletFragment, 2, data, this))
            }
    }

    /**
     * Returns false and shows a toast when the checkbox is unchecked; with no context it still
     * returns false, but silently.
     */
    fun isTermsChecked(): Boolean {
        if (!binding.subtitleView.isChecked) {
            context?.let { showShortToast(it, getString(com.sybelix.trading.R.string.checkBox_error)) }
            return false
        }

        return true
    }

    /**
     * Adds the item's quantity and shows what remains. For example, with a total of 100, picking
     * 30 and then 20 gives shipped 50, progress 50 and the label "50 <unit>".
     */
    override fun onRequestSelected(request: ShipmentPlanItem) {
        shippedQuantity += request.quantity
        binding.progressView.progress = totalQuantity - shippedQuantity

        binding.detailText.text =
            "$shippedQuantity ${sellOfferData.measurementUnit}"

        // remove matches by equals; if nothing matches, the quantity has still been added. A new
        // adapter is built so the list redraws without the item.
        shippingPlanList.remove(request)
        binding.listView.adapter = ShipmentPlanAdapter(
            shippingPlanList,
            durationType,
            sellOfferData.measurementUnit,
            this
        )
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Loads the saved shipment list and duration type into the fragment before calling
         * viewModel.execute, which reads both fields. The dialog is dismissed last, so if any
         * earlier step throws, the dialog stays open.
         */
        fun executeSellOffer(fragment: SellEMDWalletFragment, data: CreateSellOfferResponse, dialog: AlertDialog) {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())
            val gson = Gson()
            val json = sharedPrefs.getString("SHIPMENT_LIST", null)

            // A missing key makes json null, and toString turns that into the text "null" that is
            // passed to Gson.
            fragment.shippingPlanList = gson.fromJson(json.toString(), ShipmentListType().type)

            val sharedPrefsSingle = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())

            val jsonSingle = sharedPrefsSingle.getString("SHIPMENT", null)

            // durationType is parsed as a String, matching the field it is stored in.
            fragment.durationType = gson.fromJson(jsonSingle.toString(), String::class.java)

            // The trade lead ids and company names come from the created offer's result and from
            // the view model; a null userId or companyId throws before the dialog is dismissed.
            fragment.viewModel.execute(
                shipmentPlan = fragment.shippingPlanList,
                durationType = fragment.durationType,
                totalQuantity = fragment.totalQuantity,
                pricePerUnit = data.data.result.pricePerUnit,
                measurementUnit = data.data.result.measurementUnit,
                fromTradeLeadId = data.data.result._id,
                toTradeLeadID = fragment.viewModel.userId!!,
                fromCompanyName =  data.data.result.companyName,
                toCompanyName = fragment.viewModel.companyId!!)

            dialog.dismiss()
        }
    }

}
