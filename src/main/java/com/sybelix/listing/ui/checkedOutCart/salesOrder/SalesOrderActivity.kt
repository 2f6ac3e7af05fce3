/*
 * Shows the details of one checked-out sales order. onCreate inflates the layout, reads the order
 * id from the launching intent, subscribes to the view model's state and then sends a
 * CheckoutSalesDetails event for that id. Loading states toggle the progress indicator, an error
 * shows a short toast, and a success fills the text views from the returned CheckoutSalesModel and
 * its cartDetailsModel. The toolbar's up button closes the screen.
 */
package com.sybelix.listing.ui.checkedOutCart.salesOrder

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.checkedOutCart.salesOrder.CheckoutSalesDetails
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.QuoteDetailsBinding
import emptystate.EmptyStateHelper
import com.sybelix.listing.R
import sales2.CheckoutSalesModel
import state.ErrorState
import state.LoadingState
import state.SuccessState

@AndroidEntryPoint
class SalesOrderActivity : Hilt_SalesOrderActivity() {
    lateinit var binding: QuoteDetailsBinding
    lateinit var orderId : String
    private val viewModel: SalesOrderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuoteDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the extra is missing, calling toString on the null String gives the literal text
        // "null", so orderId is never null but may hold "null".
        orderId = (intent.getStringExtra("orderId") as String?).toString()
        // The observer is attached before the event is sent at the end of onCreate, so the states
        // that the request produces reach this handler.
        viewModel.state.observe(this) { state ->
            when (state) {
                is LoadingState -> binding.progressIndicator.visibility =
                    if (state.isLoading) View.VISIBLE else View.INVISIBLE

                is ErrorState -> CommonUtils.showShortToast(
                    this,
                    getString(R.string.text_something_went_wrong)
                )

                is SuccessState<*> -> {
                    // The cast assumes every success carries a CheckoutSalesModel; any other
                    // payload throws ClassCastException here.
                    val checkoutSalesDetails = state.data as CheckoutSalesModel
                    binding.itemTwoText.text = getString(R.string.order_id) + " " + checkoutSalesDetails.ID
                    binding.addressText.text = checkoutSalesDetails.businessName
                    // %.2f rounds to two decimals using the device's default locale, so 1234.5
                    // shows as ₹1234.50, and some locales use a comma as the decimal separator.
                    binding.itemSevenText.text  = "₹"+String.format("%.2f",checkoutSalesDetails.totalAmount)
                    // toLocalTimeText is only called on API 26 (O) and above; older devices show
                    // the raw orderDate text.
                    binding.notesText.text =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        com.sybelix.common.business.domain.utils.CommonUtils.toLocalTimeText(checkoutSalesDetails.orderDate)
                    } else {
                        checkoutSalesDetails.orderDate
                    }

                    binding.itemThreeText.text = checkoutSalesDetails.status
                    // The status text is set first, and styleStatus then styles that same view
                    // from the status value.
                    binding.itemThreeText.let { textView ->
                        EmptyStateHelper.styleStatus(this, checkoutSalesDetails.status, textView)
                    }
                    binding.subtitleText.text = checkoutSalesDetails.billingAddress
                    binding.detailText.text = checkoutSalesDetails.cartDetailsModel.name
                    binding.statusText.text = CommonUtils.shortenAddress(checkoutSalesDetails.cartDetailsModel.location)
                    // Unlike the other amounts, price is joined as-is, with no two-decimal
                    // formatting.
                    binding.priceText.text = "₹" + checkoutSalesDetails.cartDetailsModel.price
                    binding.dateText.text = checkoutSalesDetails.cartDetailsModel.deliveryTime.toString()
                    binding.quantityText.text = checkoutSalesDetails.cartDetailsModel.quantity
                    // A deliveryTime of 3 shows as "3 days".
                    binding.itemOneText.text = "${checkoutSalesDetails.cartDetailsModel.deliveryTime} days"
                    // The grand total line shows the same order total as itemFiveText.
                    binding.itemEightText.text = "₹"+String.format("%.2f",checkoutSalesDetails.cartDetailsModel.totalOrderAmount)
                    binding.titleText.text = checkoutSalesDetails.deliveryAddress
                    binding.itemSixText.text  = "₹"+String.format("%.2f",checkoutSalesDetails.cartDetailsModel.subTotal)
                    binding.itemFourText.text = "₹"+String.format("%.2f",checkoutSalesDetails.cartDetailsModel.serviceFee)
                    binding.contactText.text = "₹"+String.format("%.2f",checkoutSalesDetails.cartDetailsModel.tax)
                    binding.itemFiveText.text = "₹"+String.format("%.2f",checkoutSalesDetails.cartDetailsModel.totalOrderAmount)

                }
            }
        }
        setSupportActionBar(binding.appBar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // The indicator starts hidden and only becomes visible when a LoadingState with isLoading
        // true arrives.
        binding.progressIndicator.visibility = View.INVISIBLE
        viewModel.setStateEvent(CheckoutSalesDetails(orderId))

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home id is the action bar's up arrow, which was enabled above; pressing it
            // finishes the activity and reports the item as handled.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
