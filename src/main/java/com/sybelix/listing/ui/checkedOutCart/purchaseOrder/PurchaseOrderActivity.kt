/*
 * Shows the details of one purchase order. onCreate inflates the order screen, looks up each
 * required view, fails at once if any is absent, and wraps the views in a binding. It then
 * observes the view model's state and updates the screen for each state. A loading flag toggles
 * the progress indicator, a success payload fills the order, address, item and amount fields, and
 * an error shows a short toast. The observer is registered before the request is sent, and the
 * request goes out only when the launching intent carries an "orderId" string extra.
 */
package com.sybelix.listing.ui.checkedOutCart.purchaseOrder

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import ui.binding.TextInputFormBinding
import checkout.CheckoutPurchaseModel
import com.sybelix.common.business.domain.utils.CommonUtils
import androidx.lifecycle.Observer
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import app.res2.DrawableResources
import app.res2.StringResources
import dagger.hilt.android.AndroidEntryPoint
import formatting.TextFormatter
import emptystate.EmptyStateHelper
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import state.Resource
import state.ErrorState
import state.LoadingState
import state.SuccessState

/**
 * Hilt injects this activity, and viewModels() scopes the view model to it, so the view model
 * outlives configuration changes.
 */
@AndroidEntryPoint
class PurchaseOrderActivity : Hilt_PurchaseOrderActivity() {

    /**
     * Assigned in onCreate before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TextInputFormBinding
    private val viewModel: PurchaseOrderViewModel by viewModels()
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so the root gets its place in the window only
        // when setContentView runs below.
        val view = layoutInflater.inflate(LayoutRes.activity_purchase_order, null, false)
        // Bind the screen's views; a missing one is a fatal layout error
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id))
        val guideline = ViewBindings.findChildViewById<Guideline>(view, IdRes.guideline6)
            ?: missingView(IdRes.guideline6)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, IdRes.imageView6)
            ?: missingView(IdRes.imageView6)
        // Some views are looked up only to check that they exist; their results are discarded and
        // they are not passed to the binding.
        ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.materialTextView7)
            ?: missingView(IdRes.materialTextView7)
        ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.materialTextViewText9)
            ?: missingView(IdRes.materialTextViewText9)
        ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.materialTextViewText91)
            ?: missingView(IdRes.materialTextViewText91)
        val orderDetailDeliveryAddress = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.orderDetailDeliveryAddress)
            ?: missingView(IdRes.orderDetailDeliveryAddress)
        val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, IdRes.progressBar)
            ?: missingView(IdRes.progressBar)
        val textBillingUserAddress = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.textBillingUserAddress)
            ?: missingView(IdRes.textBillingUserAddress)
        val textItemName = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.textItemName)
            ?: missingView(IdRes.textItemName)
        val textItemTotalAmount = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.textItemTotalAmount)
            ?: missingView(IdRes.textItemTotalAmount)
        val textQuantity = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.textQuantity)
            ?: missingView(IdRes.textQuantity)
        val textUnitPrice = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.textUnitPrice)
            ?: missingView(IdRes.textUnitPrice)
        val textWarehouseAddress = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.textWarehouseAddress)
            ?: missingView(IdRes.textWarehouseAddress)
        ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.title_Name16)
            ?: missingView(IdRes.title_Name16)
        val titleName18 = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.title_Name18)
            ?: missingView(IdRes.title_Name18)
        ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.title_Name20)
            ?: missingView(IdRes.title_Name20)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, IdRes.toolbar)
            ?: missingView(IdRes.toolbar)
        val tvNamePurchase = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.tv_name_purchase)
            ?: missingView(IdRes.tv_name_purchase)
        val tvOrderDate = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.tv_order_date)
            ?: missingView(IdRes.tv_order_date)
        val tvOrderDetailDeliveryTime = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.tvOrderDetailDeliveryTime)
            ?: missingView(IdRes.tvOrderDetailDeliveryTime)
        val tvOrderId = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.tv_order_id)
            ?: missingView(IdRes.tv_order_id)
        val tvOrderStatus = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.tv_order_status)
            ?: missingView(IdRes.tv_order_status)
        val tvSubtotal = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.tv_subtotal)
            ?: missingView(IdRes.tv_subtotal)
        val tvTax = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.tv_tax)
            ?: missingView(IdRes.tv_tax)
        val tvTotalAmount = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.tv_total_amount)
            ?: missingView(IdRes.tv_total_amount)
        val tvTotalOrderAmount = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.tv_total_order_amount)
            ?: missingView(IdRes.tv_total_order_amount)
        val unit = ViewBindings.findChildViewById<LinearLayoutCompat>(view, IdRes.unit)
            ?: missingView(IdRes.unit)
        ViewBindings.findChildViewById<View>(view, IdRes.view6)
            ?: missingView(IdRes.view6)
        // The activity layout's root must be a CoordinatorLayout, or this cast throws.
        val root = view as CoordinatorLayout
        // The arguments are positional, so their order must match the binding's constructor
        // exactly; a swap would still compile when the types agree but would put text in the wrong
        // views.
        binding = TextInputFormBinding(root, guideline, imageView, orderDetailDeliveryAddress,
            progressBar, textBillingUserAddress, textItemName, textItemTotalAmount, textUnitPrice,
            textQuantity, textWarehouseAddress, titleName18, toolbar, tvNamePurchase, tvOrderDate,
            tvOrderDetailDeliveryTime, tvOrderId, tvOrderStatus, tvTax, tvSubtotal, tvTotalAmount,
            tvTotalOrderAmount, unit)
        // From here on every view is reached through binding, whose property names differ from the
        // layout IDs.
        setContentView(root)

        // This local shadows the activity's intent property for the rest of onCreate; it is null
        // when no "orderId" extra was passed.
        val intent = intent.getStringExtra("orderId")

        // With this activity as lifecycle owner, updates arrive only while it is started and stop
        // when it is destroyed. A state that matches none of the branches changes nothing.
        viewModel.state.observe(this, Observer({ dataState: Resource<*> ->
            when (dataState) {
                is LoadingState -> binding.progressIndicator.visibility =
                    if (dataState.isLoading) View.VISIBLE else View.INVISIBLE
                is SuccessState -> {
                    // Unchecked cast: any other payload type throws ClassCastException here.
                    val data = dataState.data as CheckoutPurchaseModel
                    val cartItem = data.cartDetailsModel
                    // The localized order_id label plus a space is the prefix passed with the ID
                    // and the target view to TextFormatter.appendText.
                    val builder = StringBuilder().append(getString(StringResources.order_id)).append(' ')
                    TextFormatter.appendText(builder, data.ID, binding.autoCompleteTwo)

                    (binding.inputLayoutOne as MaterialTextView).text = data.buyerName
                    (binding.inputLayoutThree as MaterialTextView).text = "₹" +  "%.2f".format(data.totalAmount)

                    (binding.inputLayoutTwo as MaterialTextView).text    =   if (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On API 26 and above the date goes through CommonUtils.toLocalTimeText.
                        CommonUtils.toLocalTimeText(data.orderDate)
                    } else {
                       // Below API 26 the orderDate string is shown exactly as received.
                       data.orderDate
                    }

                    binding.autoCompleteThree.text = data.status
                    // Called after the status text is set, with the same status value and view.
                    EmptyStateHelper.styleStatus(this,data.status,binding.autoCompleteThree)
                    binding.subtitleText.text = data.billingAddress
                    binding.footerText.text = cartItem.name
                    (binding.cardFour as MaterialTextView).text = CommonUtils.shortenAddress(cartItem.location)
                    (binding.cardOne as MaterialTextView).text = "₹" + cartItem.price
                    (binding.cardThree as MaterialTextView).text = cartItem.quantity
                    (binding.cardTwo as MaterialTextView).text = cartItem.price
                    // deliveryTime is shown with a fixed "days" suffix, e.g. 3 gives "3 days"; the
                    // word is never singular.
                    binding.autoCompleteOne.text = "${cartItem.deliveryTime} days"


                    // Display price
                    (binding.inputLayoutFour as MaterialTextView).text =   "₹" +  cartItem.price
                    // Two-decimal formatting, e.g. 99.5 gives "₹99.50". String.format uses the
                    // default locale, so the decimal separator can differ by device.
                    binding.autoCompleteFive.text =   "₹" +  "%.2f".format(cartItem.subTotal)
                    // Tax
                    binding.autoCompleteFour.text =  "₹" +  "%.2f".format(cartItem.tax)
                    // The delivery address is shown as received, unlike the warehouse location,
                    // which goes through CommonUtils.shortenAddress.
                    binding.titleText.text = data.deliveryAddress

                }
                is ErrorState -> {
                    // The error only shows a generic toast; fields and progress visibility keep
                    // their last values.
                    CommonUtils.showShortToast(
                        this,
                        getString(StringResources.text_something_went_wrong)
                    )
                }
            }
        }))

        // -------------
        // Toolbar
        // -------------

        setSupportActionBar(binding.inputLayoutFive as Toolbar)
        // The toolbar was installed just above, so the action bar exists here; home-as-up makes
        // the back icon send android.R.id.home to onOptionsItemSelected.
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // This runs before any LiveData dispatch, since observers receive values only once the
        // activity is started. A later LoadingState can therefore still show the indicator.
        binding.progressIndicator.visibility = View.INVISIBLE

        // With no order ID no request is sent, and the screen stays unfilled with the indicator
        // hidden.
        intent?.let {
            val data = CheckoutPurchaseDetails(it)
            viewModel.setStateEvent(data)
        }

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The back icon closes this screen; the inner return gives true straight away, marking
            // the event as handled.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object{
        const val initialState = 0
    }
}
