/*
 * Shows the buyer request passed in through navigation arguments as a card, fills a sell form from
 * the chosen offer, and lets the user split the sell quantity into shipment plans picked in
 * dialogs. Four pieces of state move together: shippingPlanList holds the plans, shippedQuantity
 * is the quantity still unplanned, progressBar2 shows the planned total, and maxQuantity caps both
 * the typed quantity and the bar. The quantity watcher, the unit dialog, the planner dialog and
 * onRequestSelected each update that state and rebuild the list adapter. Two ViewModel streams
 * drive the spinner and toasts, and a successful status opens the success screen. validateInputs
 * gates sending on the form fields and on a complete plan.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.addEditTextErrorWatcher
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.formatRupees
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.business.domain.utils.toLocalTimeText
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import com.sybelix.trading.datasource.network.models.tradeLeadWallet.TradeLeadCurrentWalletBalanceResponse
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentOfferDetailBinding
import app.res2.DrawableResources
import app.input.DecimalDigitsInputFilter
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState
import shipment.ShipmentPlanItem

@AndroidEntryPoint
class SellerRequestMatchingFragment: RequestMatchingListener, SellerRequestMatchingFragmentBase(LayoutRes.fragment_seller_request_matching) {

    /**
     * Both torneToData and chooseOfferData are read with !! in onViewCreated, so navigating here
     * without either argument throws there.
     */
    private val navArgs: RequestMatchingArgs by navArgs()
    lateinit var torneToData: TorneToListData
    lateinit var binding: FragmentOfferDetailBinding
    /**
     * Set once in onViewCreated to the smaller of the two remaining quantities; it is also
     * progressBar2.max.
     */
    var maxQuantity: Int=0
    /**
     * Quantity not yet covered by a plan: it falls when a plan is added and rises when one is
     * removed. With maxQuantity 50 and one plan of 20 it is 30.
     */
    var shippedQuantity: Int=0
    /**
     * Must be assigned before the quantity watcher first fires, because the watcher sums it.
     */
    lateinit var shippingPlanList: ArrayList<ShipmentPlanItem>
    lateinit var chooseOfferData : ChooseOfferDomain
    var mode: Int=1 // 1- weeks 2-months
    /**
     * Passed to every ShipmentPlanAdapter built here; it stays in step with mode through the unit
     * dialog.
     */
    var timeUnit="weeks"

    val viewModel: SellerRequestmatchingViewModel by viewModels()

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)!!.apply {
            supportActionBar?.apply {
                setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
                setDisplayHomeAsUpEnabled(true)
                setTitle(resources.getString(StringIds.sell_request))
            }
        }

        binding = FragmentOfferDetailBinding.bind(view)


        torneToData = navArgs.torneToData!!
        chooseOfferData=navArgs.chooseOfferData!!
        torneToData.toString()
        chooseOfferData.toString()

        binding.commodityCard.apply {

            idTv.text = "${resources.getString(StringIds.id)} ${torneToData.uniqueId}"
            labelTv.text =
                "${torneToData.commodityname} - ${torneToData.commodityVariantname}"
            quantityDtlTv.text =
                "${binding.root.context.getString(StringIds.rupee)}${torneToData.pricePerUnit} / ${torneToData.measurementUnit}"
            companyTv.text = torneToData.companyName
            locationNameTv.text = torneToData.location.city

            quantityTv.text =
                "${resources.getString(StringIds.quantity)} ${torneToData.remainingQuantity} ${torneToData.measurementUnit}"
            timeStampTv.text = toLocalTimeText(torneToData.updatedAt)

            rightArrowIv.visibility = View.INVISIBLE

            totalPriceTv.text = formatRupees(torneToData.totalPrice)
        }

        binding.inputUnitofMeasure.setText(chooseOfferData.measurementUnit)
        binding.inputSellingPricePerUnitSell.apply {
            setText(chooseOfferData.pricePerUnit.toString())
            filters = arrayOf(
                InputFilter.LengthFilter(7),
                DecimalDigitsInputFilter()
            )
        }
        // Prefills the smaller remaining quantity. If the offer has 80 left and the request 50,
        // the field shows 50.
        binding.inputTotalQuantity.setText(
            if (chooseOfferData.remainingQuantity > torneToData.remainingQuantity) torneToData.remainingQuantity.toString()
            else chooseOfferData.remainingQuantity.toString()
        )

        // Same minimum as the prefill, so the starting text never exceeds the cap (50 in the
        // example above).
        maxQuantity = if (chooseOfferData.remainingQuantity > torneToData.remainingQuantity) torneToData.remainingQuantity
        else chooseOfferData.remainingQuantity

        binding.inputTotalQuantity.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                binding.errorTotalQuantity.error = null
                // Sum of the quantities of all plans added so far.
                val planned = shippingPlanList.sumOf { it.quantity }
                // Empty, zero or over-cap input falls back to maxQuantity. With max 50 and plans
                // of 20: typing 30 gives 10 unplanned, typing 70 gives 30.
                if(s.isNullOrEmpty()|| s.toString().toInt() == 0 || s.toString().toInt()>maxQuantity){
                    shippedQuantity=maxQuantity-planned
                }
                else{
                    shippedQuantity=s.toString().toInt()-planned
                }

                // Editing the quantity leaves shippingPlanList as it is, so existing plans still
                // count against the remaining quantity and in the bar.
                binding.progressBar2.progress=planned
                binding.tvQuantityShipment.text = "$shippedQuantity ${torneToData.measurementUnit}"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // No plans exist yet, so the whole cap is unplanned.
        shippedQuantity=maxQuantity
        binding.recyclerViewPlans.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            // The list's own size does not depend on its contents.
            setHasFixedSize(true)
        }

        shippingPlanList= arrayListOf()

        // Errors toast only while the fragment is attached (a null context returns early), and
        // loading toggles the shared spinner.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Error -> {
                    val context = context ?: return@observe
                    context.showShortToast(result.exception.message)

                }

                is LoadingState -> {
                    binding.progressBar.visibility = if (result.isLoading) View.VISIBLE else View.INVISIBLE

                }

                is Success -> {
                    result.data.toString()
                    val bal=(result.data as TradeLeadCurrentWalletBalanceResponse).data.tradeLeadWalletBalance
                }
            }
        }

        // On success the success screen starts with screenStatus "tradeSuccessScreen" and the host
        // activity finishes, so back does not return to this form.
        viewModel.status.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Error -> {
                    getContext()?.apply {
                        showShortToast(result.exception.message)
                    }

                }

                is LoadingState -> {
                    binding.progressBar.visibility = if (result.isLoading) View.VISIBLE else View.INVISIBLE

                }

                is Success -> {

                    val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                    intent.putExtra("screenStatus", "tradeSuccessScreen")
                    requireContext().startActivity(intent)
                    requireActivity().finish()
                }
            }
        }

        collectLatestFlowInFragment(viewModel.shipmentStateFlow) {
        }

        // Pairs each input with its error holder.
        addEditTextErrorWatcher(binding.errorTotalQuantity, binding.inputTotalQuantity)
        addEditTextErrorWatcher(binding.errorBuyingPrice, binding.inputSellingPricePerUnitSell)

        // The full send flow (validation, over-quantity warning, confirmation) is RequestMatchingClickListener's.
        binding.btnExecuteRequest.setOnClickListener(RequestMatchingClickListener(this, 0))

        // Picking a unit discards every plan made so far: the bar goes back to 0, the unplanned
        // quantity is taken again from the typed value (used only when it lies in 1..maxQuantity,
        // else maxQuantity), and the list is cleared. Choosing "Weeks" in any case sets mode 1 and
        // timeUnit "weeks", and any other choice gives 2 and "months".
        binding.inputShipmentPlanIn.setOnClickListener {
            val listener = RequestMatchingFragment()
            listener.onSelectModeListener =
                { modeTextPair ->


                    mode = if (modeTextPair.first.lowercase()=="weeks")1 else 2
                    timeUnit=if (modeTextPair.first.lowercase()=="weeks"){"weeks"}else {"months"}
                    if(mode==1)binding.inputShipmentPlanIn.setText(resources.getString(StringIds.weeks))
                    if(mode==2)binding.inputShipmentPlanIn.setText(resources.getString(com.sybelix.trading.R.string.months))

                    binding.progressBar2.progress=0
                    shippedQuantity=binding.inputTotalQuantity.text.toString().toIntOrNull()?.takeIf { it in 1..maxQuantity } ?: maxQuantity
                    binding.tvQuantityShipment.text = "$shippedQuantity ${torneToData.measurementUnit}"
                    shippingPlanList.clear()

                    binding.recyclerViewPlans.adapter = ShipmentPlanAdapter(
                        shippingPlanList,
                        timeUnit,
                        torneToData.measurementUnit,
                        this
                    )
                }
            // The unit and planner dialogs are shown under the same tag.
            listener.show(parentFragmentManager, "TEST")
        }


        // Start state: nothing planned, the full cap unplanned, and the bar's range set to the
        // cap.
        binding.progressBar2.progress = 0
        binding.tvQuantityShipment.text = "$maxQuantity ${torneToData.measurementUnit}"
        binding.progressBar2.max=maxQuantity

        // Each plan from the dialog is appended, its quantity moves from unplanned to the bar, and
        // the adapter is rebuilt. With 50 unplanned, a plan of 20 leaves 30 and sets the bar to
        // 20.
        binding.btnShipmentPlanner.setOnClickListener {

            // The ViewModel is told before the dialog opens.
            viewModel.setShipmentPlansState()

            val listener = RequestMatchingFragment()
            listener.onShipmentPlnClickListener =
                { shipmentPlanItem ->

                    shippingPlanList.add(shipmentPlanItem)

                    shippedQuantity-=shipmentPlanItem.quantity
                    binding.progressBar2.progress+=shipmentPlanItem.quantity
                    binding.tvQuantityShipment.text = "$shippedQuantity ${torneToData.measurementUnit}"

                    binding.recyclerViewPlans.adapter = ShipmentPlanAdapter(
                        shippingPlanList,
                        timeUnit,
                        torneToData.measurementUnit,
                        this
                    )
                }
            listener.show(parentFragmentManager, "TEST")
        }
        // The watcher and dialog callbacks read the property when they run, so they use this new
        // empty list and not the one from before.
        shippingPlanList= arrayListOf()

    }

    /**
     * Renders the thumb layout with the value's text into a bitmap. It is measured unconstrained
     * and laid out at its measured size before drawing. Bitmap.createBitmap throws if the measured
     * width or height is zero.
     */
    fun createSeekbarThumb(value: Int): BitmapDrawable {
        val thumbView = LayoutInflater.from(requireContext()).inflate(LayoutRes.layout_seekbar_thumb, null, false)
        thumbView.findViewById<TextView>(IdResources.tvProgress).text = value.toString()
        thumbView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED)

        val bitmap =  Bitmap.createBitmap(thumbView.measuredWidth, thumbView.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        thumbView.layout(0, 0, thumbView.measuredWidth, thumbView.measuredHeight)
        thumbView.draw(canvas)

        return BitmapDrawable(resources, bitmap)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Removing a plan gives its quantity back. The progress bar drops by the removed plan's
     * quantity, so it keeps showing the planned amount.
     */
    override fun onRequestSelected(item: ShipmentPlanItem) {

        // Reverses the planner step. With 0 unplanned and 50 on the bar, removing a plan of 20
        // gives 20 unplanned and 30 on the bar.
        shippedQuantity+=item.quantity

        binding.progressBar2.progress-=item.quantity
        binding.tvQuantityShipment.text = "$shippedQuantity ${torneToData.measurementUnit}"
        // remove drops only the first element equal to item.
        shippingPlanList.remove(item)

        binding.recyclerViewPlans.adapter = ShipmentPlanAdapter(
            shippingPlanList,
            timeUnit,
            torneToData.measurementUnit,
            this@SellerRequestMatchingFragment
        )
    }

    /**
     * Each quantity check stops at its first failure, while the price and unit checks run on their
     * own, so several fields can show errors at once. The plan checks come last and return false
     * with a toast, whatever the field results were.
     */
    fun validateInputs(): Boolean {
        var result = true

        when {

            binding.inputTotalQuantity.text.toString().length <= 0 -> {
                binding.errorTotalQuantity.error = getString(StringIds.quantity_required)
                result = false
            }
            // Reached only with non-empty text, so the parse here runs on text that has passed the
            // length check.
            binding.inputTotalQuantity.text.toString().toInt()==0-> {
                binding.errorTotalQuantity.error = getString(StringIds.quantity_should_not_be_zero)
                result = false
            }
            // Message used when the quantity is over the cap.
            binding.inputTotalQuantity.text.toString().toInt()>maxQuantity-> {
                binding.errorTotalQuantity.error = getString(StringIds.quantity_bid)
                result = false
            }
            // maxQuantity is never greater than torneToData.remainingQuantity, so this branch is
            // reached only if the two differ from their values at setup.
            binding.inputTotalQuantity.text.toString().toInt()>torneToData.remainingQuantity -> {
                binding.errorTotalQuantity.error = getString(StringIds.quantity_bid)
                result = false
            }
        }

        when {

            // Only emptiness is checked; the input filters limit the price to 7 characters and the
            // DecimalDigitsInputFilter rules.
            binding.inputSellingPricePerUnitSell.text.toString().length <= 0 -> {
                binding.errorBuyingPrice.error = getString(StringIds.required)
                result = false
            }

        }

        when {

            // Empty until a unit is picked in the dialog.
            binding.inputShipmentPlanIn.text.toString().length <= 0 -> {
                binding.errorShipmentplanIn.error = getString(StringIds.required)
                result = false
            }
        }

        // At least one plan is required.
        if(shippingPlanList.isEmpty()) {
            getContext()?.apply {
                showShortToast(resources.getString(StringIds.please_add_the_shipment_plan))
            }
            return false
        }
        // Any unplanned remainder blocks sending; zero or below passes this check.
        if(shippedQuantity>0){
            getContext()?.apply {
                showShortToast(resources.getString(StringIds.please_complete_shipment_plan))
            }
            return false
        }
        return result
    }
}
