/*
 * Shows one purchase order. onCreate reads the order id from the launching intent and hands it to
 * the view model, whose state LiveData then drives the progress bar, error toasts, or the filling
 * of every field from a PurchaseOrderDetailsModel. The latest successful model is kept in details
 * so the delivery-acceptance button can pass its quote and listing id to AcceptDeliveryActivity
 * through a result launcher. The options menu opens the sales order for the same id.
 */
package com.sybelix.listing.ui.purchaseOrderDetails

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.checkedOutCart.salesOrder.SalesOrderActivity
import com.sybelix.listing.ui.orders.AcceptDeliveryActivity
import com.sybelix.listing.ui.profile.CallbackRouter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityOrderDetailsBinding
import emptystate.EmptyStateHelper
import app.order.model.PurchaseOrderDetailsModel
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import app.resources6.MenuIds
import app.resources6.StringResources
import state.ErrorState
import state.LoadingState
import state.SuccessState

@AndroidEntryPoint
class PurchaseOrderDetailsActivity : Hilt_PurchaseOrderDetailsActivity() {

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; results are routed to CallbackRouter with this activity and
     * the value 1.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 1)
    )
    lateinit var binding: ActivityOrderDetailsBinding
    val viewModel: PurchaseOrderDetailsViewModel by viewModels()
    /**
     * Stays null when the intent has no "_id" extra; then no load is requested and the sales order
     * menu item starts nothing.
     */
    var orderId: String? = null
    /**
     * Null until the first SuccessState arrives; the acceptance button that reads it stays GONE
     * until then.
     */
    var details: PurchaseOrderDetailsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // Both views start hidden and only the observed state makes them visible.
        binding.progressBar.visibility = View.INVISIBLE
        binding.btnDeliveryAcceptance.visibility = View.GONE
        val intent = this.intent
        intent.getStringExtra("_id")?.let {
            orderId = it
            // The view model gets the id only when the extra is present, so with no id the screen
            // never receives a state.
            viewModel.setStateEventList(it)
        }
        // Runs after binding is assigned, because the click listener it sets needs the inflated
        // button.
        init()

        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.state.observe(this) { result ->
            when (result) {
                is LoadingState -> {
                    binding.progressBar.visibility = if (result.isLoading) View.VISIBLE else View.INVISIBLE
                }
                is ErrorState -> {
                    // An error whose throwable has a null message shows the throwable's
                    // string form instead.
                    CommonUtils.showShortToast(this, result.exception.message ?: result.exception.toString())
                }
                is SuccessState<*> -> {
                    // Unchecked cast; a SuccessState carrying any other type throws
                    // ClassCastException here.
                    val result = result.data as PurchaseOrderDetailsModel
                    details = result
                    binding.textOrderId.text = binding.root.context.getString(StringResources.id) + result.ID
                    binding.textOrderCompanyName.text = result.businessName
                    binding.textOrderCompanyAddress.text = CommonUtils.shortenAddress(result.listingLocation)
                    val cartModel = result.cartDetailsModel
                    // "%.2f" rounds to two decimals in the default locale, e.g. 1234.5 becomes "₹
                    // 1234.50".
                    binding.textItemTotalAmount.text = "₹ ${"%.2f".format(cartModel.totalOrderAmount)}"
                    binding.tvOrderTotalAmount.text = "₹ ${"%.2f".format(result.totalAmount)}"
                    // Below API 26 the raw orderDate string is shown unconverted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        binding.tvOrderDate.text = CommonUtils.toLocalTimeText(result.orderDate)
                    } else {
                        binding.tvOrderDate.text = result.orderDate
                    }
                    binding.tvStatus.text = result.status
                    EmptyStateHelper.styleStatus(this, result.status, binding.tvStatus)
                    val billingAddressModel = result.billingAddressModel
                    // With parts A, B, C, D and E in field order this yields "A B\nC,D-E"; null
                    // parts appear as "null".
                    val address = billingAddressModel.addressLine1 + " " +
                            billingAddressModel.addressLine2 +
                            "\n" +
                            billingAddressModel.city +
                            "," +
                            billingAddressModel.state +
                            "-" +
                            billingAddressModel.pincode
                    binding.textBillingUserAddress.text = address
                    binding.textItemName.text = cartModel.name
                    binding.textWarehouseAddress.text = CommonUtils.shortenAddress(cartModel.location)
                    // Unlike the totals, the unit price is appended as-is without two-decimal
                    // formatting.
                    binding.textUnitPrice.text = "₹ " + cartModel.price
                    binding.textQuantity.text = cartModel.quantity
                    binding.tvOrderDetailDeliveryTime.text = cartModel.deliveryTime.toString() + getString(StringResources.text_days)

                    binding.textTotalOrderAmount.text = "₹ ${"%.2f".format(cartModel.totalOrderAmount)}"
                    binding.textTax.text = "₹ ${"%.2f".format(cartModel.tax)}"
                    binding.textServiceFee.text = "₹ ${"%.2f".format(cartModel.serviceFee)}"
                    binding.textTotalOrderGSTAmount.text = "₹ ${"%.2f".format(cartModel.GST)}"
                    binding.textTotalOrderSubtotal.text = "₹ ${"%.2f".format(cartModel.subTotal)}"
                    binding.orderDetailDeliveryAddress.text = result.deliveryAddress
                    // The button is shown only when acceptance is requested and the status is not
                    // exactly "Order Completed", a case-sensitive match; every other case hides
                    // it, so a reload can hide it again.
                    if (result.requestAcceptance) {
                        if (result.status != "Order Completed")
                            binding.btnDeliveryAcceptance.visibility = View.VISIBLE
                        else
                            binding.btnDeliveryAcceptance.visibility = View.GONE
                    } else {
                        binding.btnDeliveryAcceptance.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun init() {
        // The buyer accepts the delivery of the order's quote; its answer (500) hides the button and reloads the order.
        binding.btnDeliveryAcceptance.setOnClickListener {
            activityResultLauncher.launch(Intent(this, AcceptDeliveryActivity::class.java)
                .putExtra("QUOTE_DETAILS", details?.quoteDetails).putExtra("LISTING_ID", details?.businessListingId))
        }

    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_purchase_order_details, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow simply finishes this activity instead of navigating to a parent
                // screen.
                finish()
                return true
            }
            IdRes.menu_sales_order -> {
                // Without an order id nothing is started, but the item is still reported as
                // handled.
                orderId?.let {
                    val intent = Intent(this, SalesOrderActivity::class.java)
                        .putExtra("orderId", it)
                    startActivity(intent)
                }
                return true
            }
            IdRes.menu_order_history -> {

                return true
            }
            IdRes.menu_cancel_order -> {

                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
