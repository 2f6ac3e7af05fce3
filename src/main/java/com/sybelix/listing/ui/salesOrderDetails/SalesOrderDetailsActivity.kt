/*
 * Shows one sales order's details and lets the user act on it. onCreate binds the layout, reads
 * the order id from the launching intent and asks SalesOrderDetailsViewModel for that order
 * through setStateEventList. The screen is then rendered from whatever purchaseOrderState
 * delivers. requestAcceptanceState reports the result of an acceptance request: on success it
 * shows a confirmation dialog and reloads the same order. The action buttons stay hidden until a
 * loaded order decides which one applies, and binding and oId must be set in onCreate before init,
 * the observers or the menu handlers touch them.
 */
package com.sybelix.listing.ui.salesOrderDetails

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.checkedOutCart.purchaseOrder.PurchaseOrderActivity
import com.sybelix.listing.ui.profile.CallbackRouter
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.listing.databinding.ActivitySalesOrderDetailsBinding
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.MenuIds
import app.resources6.StringResources
import com.sybelix.listing.R.style as StyleRes
import sales.SalesOrderDetailsModel
import state.ErrorState
import state.LoadingState
import state.SuccessState

/**
 * Hilt injects dependencies into this activity, which is what lets the viewModels() delegate below
 * build a view model with injected constructor arguments.
 */
@AndroidEntryPoint
class SalesOrderDetailsActivity : Hilt_SalesOrderDetailsActivity() {

    /**
     * The Activity Result API requires registration before the activity reaches STARTED, so this
     * is done in a property initializer, which runs during construction.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 6))

    /**
     * Holds the order id passed to PurchaseOrderActivity from the options menu; it is assigned in
     * onCreate.
     */
    lateinit var oId: String

    /**
     * INVISIBLE rather than GONE keeps the indicator's space in the layout, so showing or hiding
     * it does not shift the other views.
     */
    fun setProgressVisible(isVisible: Boolean) =
        binding.progressIndicator.setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)

    /**
     * Scoped to this activity, so the same view model and its states survive configuration
     * changes.
     */
    val viewModel: SalesOrderDetailsViewModel by viewModels()
    lateinit var binding: ActivitySalesOrderDetailsBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root is cast to CoordinatorLayout below, so the layout's
        // root element must be one or a ClassCastException follows.
        val view = layoutInflater.inflate(LayoutRes.activity_sales_order_details, null, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val acceptanceMessageContainer = requireChildView<LinearLayout>(IdRes.acceptanceMessageContainer)
        val btnMakeEMDPayment = requireChildView<MaterialButton>(IdRes.btnMakeEMDPayment)
        val btnRequestAcceptance = requireChildView<MaterialButton>(IdRes.btnRequestAcceptance)
        val orderDetailDeliveryAddress = requireChildView<MaterialTextView>(IdRes.orderDetailDeliveryAddress)
        val progressBar = requireChildView<CircularProgressIndicator>(IdRes.progressBar)
        val textBillingUserAddress = requireChildView<MaterialTextView>(IdRes.textBillingUserAddress)
        val textBillingUserName = requireChildView<MaterialTextView>(IdRes.textBillingUserName)
        val textItemName = requireChildView<MaterialTextView>(IdRes.textItemName)
        val textItemTotalAmount = requireChildView<MaterialTextView>(IdRes.textItemTotalAmount)
        val textOrderCompanyAddress = requireChildView<MaterialTextView>(IdRes.textOrderCompanyAddress)
        val textOrderCompanyName = requireChildView<MaterialTextView>(IdRes.textOrderCompanyName)
        val textQuantity = requireChildView<MaterialTextView>(IdRes.textQuantity)
        val textTotalOrderAmount = requireChildView<MaterialTextView>(IdRes.textTotalOrderAmount)
        val textTotalOrderGSTAmount = requireChildView<MaterialTextView>(IdRes.textTotalOrderGSTAmount)
        val textTotalOrderSubtotal = requireChildView<MaterialTextView>(IdRes.textTotalOrderSubtotal)
        val textUnitPrice = requireChildView<MaterialTextView>(IdRes.textUnitPrice)
        val textWarehouseAddress = requireChildView<MaterialTextView>(IdRes.textWarehouseAddress)
        val toolbar = requireChildView<Toolbar>(IdRes.toolbar)
        val tvOrderDate = requireChildView<MaterialTextView>(IdRes.tvOrderDate)
        val tvOrderDetailDeliveryTime = requireChildView<MaterialTextView>(IdRes.tvOrderDetailDeliveryTime)
        val tvOrderId = requireChildView<MaterialTextView>(IdRes.tv_order_id)
        val tvOrderTotalAmount = requireChildView<MaterialTextView>(IdRes.tvOrderTotalAmount)
        val tvStatus = requireChildView<MaterialTextView>(IdRes.tvStatus)
        val unit = requireChildView<LinearLayoutCompat>(IdRes.unit)

        // The binding is assembled by hand from the views looked up above, in the order its
        // constructor expects.
        binding = ActivitySalesOrderDetailsBinding(
            view as CoordinatorLayout, acceptanceMessageContainer, btnMakeEMDPayment,
            btnRequestAcceptance, orderDetailDeliveryAddress, progressBar, textBillingUserAddress, textBillingUserName,
            textItemName, textItemTotalAmount, textOrderCompanyAddress, textOrderCompanyName, textQuantity,
            textTotalOrderAmount, textTotalOrderGSTAmount, textTotalOrderSubtotal, textUnitPrice, textWarehouseAddress,
            toolbar, tvOrderDate, tvOrderDetailDeliveryTime, tvOrderId, tvOrderTotalAmount,
            tvStatus, unit
        )
        setContentView(binding.root)
        // The view exposed as coverImage is cast to Toolbar, so it must be a Toolbar at runtime.
        val actionbar = binding.coverImage as Toolbar

        setSupportActionBar(actionbar)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            it.setDisplayHomeAsUpEnabled(true)
        }


        // Calling toString on a null String? gives the text "null", so oId is always assigned
        // here, even when the "_id" extra is absent.
        oId = (intent.getStringExtra("_id") as String?).toString()

        // The progress indicator and all three action areas start hidden; only a successful order
        // load decides which of them appear.
        setProgressVisible(false)
        (binding.btnMore as MaterialButton).setVisibility(View.GONE)
        binding.buttonEmd.setVisibility(View.GONE)
        binding.sectionLayout.setVisibility(View.GONE)

        // A load is requested only when the "_id" extra is present; without it no state arrives
        // and the screen stays empty.
        intent.getStringExtra("_id")?.let {
            viewModel.setStateEventList(PurchaseOrderDetails(it))
        }

        // Click listeners are attached before any data arrives, which is harmless because the
        // buttons are still hidden.
        init()
        // observe(this) is lifecycle-aware: after a rotation the latest state is delivered again,
        // so the screen is re-rendered from the retained view model.
        viewModel.purchaseOrderState.observe(this) { state ->
            when(state) {
                is SuccessState<*> -> {
                    // The data is cast unchecked to SalesOrderDetailsModel; any other payload in a
                    // SuccessState would throw a ClassCastException.
                    val model = state.data as SalesOrderDetailsModel
                    binding.statusText.setText(model.buyerName)
                    (binding.orderId as MaterialTextView).setText(buildString {
                        append(getString(StringResources.id))
                        append(model.ID)
                    })
                    // A null delivery address is shortened as an empty string here, while
                    // deliveryAddressText below shows the full address.
                    binding.titleText.setText(CommonUtils.shortenAddress(model.deliveryAddress ?: ""))
                    (binding.descriptionText as MaterialTextView).setText("\u20B9 %.2f".format(model.totalAmount))
                    // Local time conversion through CommonUtils is used only on API 26 and above;
                    // older devices show the raw orderDate string.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        (binding.orderDate as MaterialTextView).setText(CommonUtils.toLocalTimeText(model.orderDate))
                    } else {
                        (binding.orderDate as MaterialTextView).setText(model.orderDate)
                    }
                    (binding.locationText as MaterialTextView).setText(model.status)
                    // With line1 "L1", line2 "L2", city "C", state "S" and pincode "P", the text
                    // is "L1 L2" followed by "C,S-P" on a new line.
                    binding.countText.setText(model.billingAddressModel.addressLine1 + " " +model.billingAddressModel.addressLine2 +
                            "\n"+model.billingAddressModel.city + "," + model.billingAddressModel.state + "-" + model.billingAddressModel.pincode )

                    binding.subtitleText.setText(model.buyerName)
                    binding.nameText.setText("\u20B9 %.2f".format(model.cartDetailsModel.totalOrderAmount))
                    binding.errorText.setText(model.cartDetailsModel.name)
                    binding.footerText.setText(model.cartDetailsModel.quantity)
                    (binding.priceInput as MaterialTextView).setText(model.cartDetailsModel.deliveryTime.toString() + getString(StringResources.text_days))
                    (binding.imageText as MaterialTextView).setText("\u20B9 ${model.cartDetailsModel.price}")
                    (binding.nameInputLayout as MaterialTextView).setText("\u20B9 %.2f".format(model.cartDetailsModel.totalOrderAmount))
                    (binding.locationInputLayout as MaterialTextView).setText("\u20B9 %.2f".format(model.cartDetailsModel.tax))
                    (binding.quantityInputLayout as MaterialTextView).setText("\u20B9 %.2f".format(model.cartDetailsModel.subTotal))
                    (binding.avatarImage as MaterialTextView).setText(CommonUtils.shortenAddress(model.cartDetailsModel.location))
                    binding.deliveryAddressText.setText(model.deliveryAddress)
                    // There are three outcomes. Without an EMD payment only the EMD button shows.
                    // With a payment and acceptance already requested, all three action areas are
                    // hidden. With a payment but no request yet, the more button and its section
                    // show.
                    if (model.emdPaymentDate) {
                        binding.buttonEmd.setVisibility(View.GONE)
                        if (model.requestAcceptance) {
                            (binding.btnMore as MaterialButton).setVisibility(View.GONE)
                            binding.sectionLayout.setVisibility(View.GONE)
                        } else {
                            (binding.btnMore as MaterialButton).setVisibility(View.VISIBLE)
                            binding.sectionLayout.setVisibility(View.VISIBLE)
                        }
                    } else {
                        binding.buttonEmd.setVisibility(View.VISIBLE)
                        (binding.btnMore as MaterialButton).setVisibility(View.GONE)
                        binding.sectionLayout.setVisibility(View.GONE)
                    }
                }
                is ErrorState -> CommonUtils.showShortToast(this, state.exception.message!!)
                is LoadingState -> setProgressVisible(state.isLoading)
            }

        }

        // This observer handles the result of the acceptance request issued through the click
        // listeners set in init.
        viewModel.requestAcceptanceState.observe(this) { state ->
            when(state) {
                is SuccessState<*> -> {
                    // A rounded success dialog is built around the dialog_success layout.
                    val dialogView = MaterialAlertDialogBuilder(this@SalesOrderDetailsActivity, StyleRes.MaterialAlertDialog_Rounded)
                        .setView(LayoutInflater.from(this@SalesOrderDetailsActivity).inflate(LayoutRes.dialog_success, null))
                        .create()
                    // show() must come before the lookups below, because the dialog installs its
                    // content view only when it is shown; before that, findViewById returns null
                    // and the !! calls would throw.
                    dialogView.show()

                    with(dialogView) {
                        findViewById<CircleImageView>(IdRes.dialogIcon)!!.setImageDrawable(ResourcesCompat.getDrawable(resources, DrawableIds.ic_tick_green, null))
                        findViewById<MaterialTextView>(IdRes.dialogTitle)!!.text = getString(StringResources.request_initiated)
                        findViewById<MaterialTextView>(IdRes.dialogDescription)!!.text = getString(StringResources.delivery_acceptance_request_successfully)
                        findViewById<MaterialButton>(IdRes.dialogButton)!!.run {
                            text = getString(StringResources.text_done)
                            // The done button only dismisses the dialog; the reload below has
                            // already been requested.
                            setOnClickListener { dismiss() }
                        }
                    }
                    (binding.btnMore as MaterialButton).setVisibility(View.GONE)
                    // The acceptance controls are hidden at once, so a second request cannot be
                    // made while the reload runs.
                    binding.sectionLayout.setVisibility(View.GONE)
                    // The order is fetched again, so purchaseOrderState re-renders the screen,
                    // including the button visibility, from the updated order.
                    intent.getStringExtra("_id")?.let {
                        viewModel.setStateEventList(PurchaseOrderDetails(it))
                    }
                }
                is ErrorState -> CommonUtils.showShortToast(this, state.exception.message!!)
                is LoadingState -> setProgressVisible(state.isLoading)
            }
        }

    }

    fun init() {
        // The second argument of SalesOrderActionListener picks which action runs: 0 for the EMD
        // button and 1 for the more button.
        binding.buttonEmd.setOnClickListener(SalesOrderActionListener(this, 0))
        (binding.btnMore as MaterialButton).setOnClickListener(SalesOrderActionListener(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(MenuIds.menu_sales_order_details, menu)
        // The result of super is returned, so the menu shows as the framework decides after
        // inflation.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each handled item returns true to mark the event as consumed; anything else goes to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The up arrow set in onCreate simply closes this screen rather than navigating to a
            // parent activity.
            item.itemId == android.R.id.home -> {
                finish()
                return true
            }
            // The order id is forwarded under the "orderId" key, which differs from the "_id" key
            // this activity reads.
            item.itemId == IdRes.menu_purchase_order -> {
                // The guard only skips the launch if onCreate has not yet assigned oId.
                if (::oId.isInitialized) {
                    startActivity(Intent(this, PurchaseOrderActivity::class.java).putExtra("orderId", oId))
                }
                return true
            }
            // The order history and cancel items are consumed with no action taken.
            item.itemId == IdRes.menu_order_history -> {
                return true
            }
            item.itemId == IdRes.menu_cancel_order -> {
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val defaultRequestId = 0
    }
}
