/*
 * Shows a received trade request and lets the seller build a shipment plan for its quantity, then
 * reports the submission result. onViewCreated binds the views by ID, fills the commodity card
 * from the navigation argument, and sets up the quantity progress bar, list and click listeners.
 * The fields totalQuantity, shippedQuantity, unit, receivedData and shipmentPlans are state that
 * onRequestSelected later updates when a plan is removed from the list. The view model's dataState
 * drives the loading indicator, error toasts, and the move to the success screen.
 * onRequestSelected reads binding and receivedData, so it must run only after onViewCreated has
 * set them.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewReceivedTradeRequestDataDomain
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.RequestMatchingListener
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.ShipmentPlanAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import databinding.LayoutShipmentPlanCommodityCardBinding
import com.sybelix.trading.R.color as ColorRes
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import shipment.ShipmentPlanItem
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import databinding.FragmentAddingShipmentPlanBinding

class AddingShipmentPlanFragment :
    ShipmentPlanHiltFragment(LayoutRes.fragment_adding_shipment_plan),
    RequestMatchingListener {

    val viewModelDelegate by viewModels<AddingShipmentPlanViewModel>()

    private val navArgsDelegate by navArgs<AddingShipmentPlanFragmentArgs>()

    /**
     * Assigned only in onViewCreated; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAddingShipmentPlanBinding

    var totalQuantity: Int = 0
    /**
     * Starts equal to totalQuantity; the progress bar shows totalQuantity minus this value.
     */
    var shippedQuantity: Int = 0
    /**
     * Passed to every ShipmentPlanAdapter built in onRequestSelected.
     */
    var timeUnit: String = "weeks"
    var unit: String = ""
    /**
     * Set from the navigation argument in onViewCreated and read again in onRequestSelected for
     * the measurement unit.
     */
    lateinit var receivedData: ViewReceivedTradeRequestDataDomain

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Backing list for the plans adapter; onRequestSelected removes entries from it and rebinds.
     */
    val shipmentPlans = ArrayList<ShipmentPlanItem>()
    var planIndex = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the ID being looked up, so the exception below names the first view that was not
        // found.
        var missingId = IdResources.btn_done
        // Looks up every child view of the layout; null as soon as one is missing
        val boundViews = run {
            val doneBtn = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                ?: return@run null
            missingId = IdResources.btn_shipment_planner
            val shipmentPlannerCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
                ?: return@run null
            missingId = IdResources.card_commodity
            val commodityCard = ViewBindings.findChildViewById<View>(view, missingId)
                ?: return@run null
            // The commodity card's inner views are bound through their own binding, so an ID
            // missing inside that card is not reported through missingId.
            val commodityBinding = LayoutShipmentPlanCommodityCardBinding.bind(commodityCard)
            missingId = IdResources.card_shipmentplan_in
            val shipmentPlanInCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
                ?: return@run null
            missingId = IdResources.input_shipment_plan_in
            val shipmentPlanInInput = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                ?: return@run null
            missingId = IdResources.progressBar
            val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId)
                ?: return@run null
            missingId = IdResources.progressBar2
            val quantityProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
                ?: return@run null
            missingId = IdResources.quality_param_add
            val qualityParamAdd = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                ?: return@run null
            missingId = IdResources.recycler_view_plans
            val plansRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                ?: return@run null
            missingId = IdResources.tv_quantity_pending
            val quantityPending = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                ?: return@run null
            missingId = IdResources.tv_quantity_shipment
            val quantityShipment = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                ?: return@run null
            missingId = IdResources.tv_shipment_plan_sell
            val shipmentPlanSell = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                ?: return@run null
            // Casting the root view throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            FragmentAddingShipmentPlanBinding(
                view as ConstraintLayout,
                doneBtn,
                shipmentPlannerCard,
                commodityBinding,
                shipmentPlanInCard,
                shipmentPlanInInput,
                progressIndicator,
                quantityProgressBar,
                qualityParamAdd,
                plansRecyclerView,
                quantityPending,
                quantityShipment,
                shipmentPlanSell
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        binding = boundViews

        // Throws if the fragment has no host activity or the host is not an AppCompatActivity; a
        // missing support action bar is tolerated by the safe calls.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar?.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // The non-null assertion throws NullPointerException if the argument was passed as null.
        receivedData = navArgsDelegate.receivedDataDomain!!

        binding.settings.run {
            val detailedProduct = receivedData
            with(binding.root.context) {
                uniqueIdText.text = "${getString(StringIds.id)} ${detailedProduct.uniqueId}"

                commodityText.text =
                    "${detailedProduct.fromTradeLeadId.commodityname} - ${detailedProduct.fromTradeLeadId.commodityVariantname}"
                priceText.text =
                    "${getString(StringIds.rupee)}${detailedProduct.priceperunit} / ${detailedProduct.measurementunit}"
                fromCompanyText.text = detailedProduct.fromCompanyName
                locationText.text = detailedProduct.fromTradeLeadId.location.city
                quantityText.text = getString(StringIds.quantity) + " " + detailedProduct.quantity + " " + detailedProduct.measurementunit
                statusText.text = detailedProduct.status

                extraText.visibility = View.INVISIBLE
                // updatedAt is formatted for display by CommonUtils.toLocalDateTimeText.
                dateText.text = CommonUtils.toLocalDateTimeText(detailedProduct.updatedAt)
                // Total is price per unit times quantity, for example 50 per unit and 20 units
                // give 1000 before formatting.
                totalText.text =
                    CommonUtils.formatRupees(detailedProduct.priceperunit * detailedProduct.quantity)

                // Both counters start at the full quantity, so the bar starts at 0 of
                // totalQuantity and the label shows the whole amount.
                totalQuantity = detailedProduct.quantity
                shippedQuantity = detailedProduct.quantity
                unit = detailedProduct.measurementunit
            }

            binding.items.apply {
                // The bar's range is 0 to the total request quantity.
                max = totalQuantity
            }

            binding.timing.apply {
                text = "$totalQuantity" + " " + unit
            }
            val status = detailedProduct.status

            // Status is compared with localized string resources, so it is matched only when the
            // text equals the resource in the current locale. Invalid and rejected share the
            // reject color, and any status outside these four keeps the default text color.
            if (status == getString(StringIds.invalid)) {
                statusText.setTextColor(
                    ContextCompat.getColor(
                        this@AddingShipmentPlanFragment.requireContext(),
                        ColorRes.reject
                    )
                )
            } else if (status == getString(StringIds.rejected)) {
                statusText.setTextColor(
                    ContextCompat.getColor(
                        this@AddingShipmentPlanFragment.requireContext(),
                        ColorRes.reject
                    )
                )
            } else if (status == getString(StringIds.shipment_review)) {
                statusText.setTextColor(
                    ContextCompat.getColor(
                        this@AddingShipmentPlanFragment.requireContext(),
                        ColorRes.havelockBlue
                    )
                )
            } else if (status == getString(StringIds.accepted)) {
                statusText.setTextColor(
                    ContextCompat.getColor(
                        this@AddingShipmentPlanFragment.requireContext(),
                        ColorRes.accept
                    )
                )
            }
        }

        // The three listeners differ only in the integer code passed with this fragment: 0 here, 1
        // for the quantity card and 2 for the done button.
        binding.quantityPendingText.setOnClickListener(
            AddingShipmentPlanClickListener(
                this,
                0
            )
        )

        binding.addingQuantityRecyclerView.apply {
            binding.addingQuantityRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The list's own size is declared independent of adapter content, so changes in the
            // number of items do not trigger a relayout of the RecyclerView itself.
            setHasFixedSize(true)
        }

        binding.materialCardSelectQuantity.setOnClickListener(
            AddingShipmentPlanClickListener(
                this,
                1
            )
        )

        binding.doneBtn.setOnClickListener(
            AddingShipmentPlanClickListener(
                this,
                2
            )
        )

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModelDelegate.dataState
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is LoadingState -> {
                        // INVISIBLE rather than GONE keeps the indicator's layout space when
                        // hidden.
                        binding.progressBar.visibility =
                            if (result.isLoading) View.VISIBLE else View.INVISIBLE
                    }

                    is Error -> {
                        // Shows the exception message as a short toast; the message may be null.
                        CommonUtils.showShortToast(requireContext(), result.exception.message)
                        result.exception.toString()
                    }

                    is Success -> {
                        result.data.toString()
                        // On success the fragment opens the success screen with screenStatus set
                        // to Wait and finishes the current activity, so the user cannot navigate
                        // back to this form.
                        val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                        intent.putExtra("screenStatus", "Wait")
                        requireContext().startActivity(intent)
                        requireActivity().finish()
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Removing a plan returns its quantity to shippedQuantity and shrinks the bar accordingly.
     * Example: totalQuantity 100, shippedQuantity 40, item quantity 30 gives shippedQuantity 70,
     * progress 30 and the label "70" plus the unit.
     */
    override fun onRequestSelected(item: ShipmentPlanItem) {
        shippedQuantity += item.quantity
        binding.items.progress = totalQuantity - shippedQuantity
        binding.timing.text = "$shippedQuantity $unit"
        // remove drops the first element equal to item; the quantity has already been added back
        // by this point whether or not a match was found.
        shipmentPlans.remove(item)
        // A new adapter is built over the same list on each removal instead of notifying the
        // existing adapter.
        binding.addingQuantityRecyclerView.adapter =
            ShipmentPlanAdapter(shipmentPlans, timeUnit, receivedData.measurementunit, this)
    }

    /**
     * Renders the thumb layout with the given number into a bitmap and returns it as a drawable.
     */
    fun createThumbDrawable(value: Int): BitmapDrawable {
        val inflater = LayoutInflater.from(requireContext())
        // Inflating with a null parent means layout params from the root tag are not applied, so
        // the view is measured at its own natural size.
        val customView = inflater.inflate(
            LayoutRes.layout_seekbar_thumb, null, false
        )

        val textView = customView.findViewById<TextView>(IdResources.tvProgress)
        textView.text = value.toString()

        // UNSPECIFIED lets the view take its natural size; that measured size becomes the bitmap
        // size, and Bitmap.createBitmap throws if either dimension is zero.
        customView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val bitmap = Bitmap.createBitmap(
            customView.measuredWidth,
            customView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // layout must follow measure and come before draw, otherwise the children have no
        // positions and draw as empty.
        customView.layout(0, 0, customView.measuredWidth, customView.measuredHeight)
        customView.draw(canvas)

        // Using the fragment's resources gives the drawable the screen density for scaling.
        return BitmapDrawable(resources, bitmap)
    }

}
