/*
 * Shows the user's cart and starts checkout payment. onCreate builds the screen with the detail
 * panel hidden and an empty-cart view ready. It then observes two view-model streams and sends
 * MyCartIdleState. The cart stream fills the summary from the first order and sets isWalletIntent.
 * The quote stream later reads isWalletIntent to open either the payment gateway or the RTGS
 * screen. A billing address returned through paymentResultLauncher is written into checkoutModal
 * and shown on screen, and contactAddress keeps it across later cart refreshes.
 */
package com.sybelix.listing.ui.myCart

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.model2.CartListModel
import app.checkout.CheckOutDataModel
import app.model.checkout.CheckOutCartListingBillingAddressRequest
import app.model.checkout.CheckOutCartListingSubmitRequest
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentActivity
import app.cart.model2.ListingDetailsModel
import com.sybelix.listing.ui.myCart.paymentDetails.RTGSPaymentActivity
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.listing.databinding.ActivityMyCartBinding
import logging.Logger.debug
import emptystate.EmptyStateHelper
import kotlin.properties.Delegates
import app.resources6.DrawableIds
import app.resources6.StringResources
import state.ErrorState
import state.LoadingState
import state.SuccessState

@AndroidEntryPoint
class MyCartActivity : Hilt_MyCartActivity(){

    //region Variables
    internal val viewModel : MyCartViewModel by viewModels()
    /**
     * Assigned in onCreate, so the launcher callback and both observers rely on onCreate having
     * run first.
     */
    private lateinit var binding: ActivityMyCartBinding
    internal var dataCart : CartListModel?=null
    /**
     * Left uninitialized until an address comes back; the cart observer checks isInitialized so a
     * refreshed cart still shows an address already picked.
     */
    private lateinit var contactAddress: Address
    /**
     * The notNull delegate throws IllegalStateException if read before it is set. Only a cart
     * state with at least one order sets it, so that state must arrive before any quote success.
     */
    private var isWalletIntent by Delegates.notNull<Boolean>()
    /**
     * Within this file only its billingAddress is filled, from the launcher callback.
     */
    internal val checkoutModal = CheckOutCartListingSubmitRequest()
    /**
     * One shared request object; each new address overwrites its fields in place rather than
     * building a new one.
     */
    private val billingInfo = CheckOutCartListingBillingAddressRequest()
    internal val paymentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // AddressActivity answers 78 with the picked address under "address"; it becomes the
            // billing address of the checkout.
            if (result.resultCode == 78) {
                result.data?.getParcelableExtra<Address>("address")?.let { address ->
                    contactAddress = address
                    billingInfo.addressLine1 = address.line1.orEmpty()
                    billingInfo.addressLine2 = address.area.orEmpty()
                    billingInfo.city = address.city.orEmpty()
                    // District is copied as it is, while the other fields fall back to an empty
                    // string, or 0 for a missing pincode.
                    billingInfo.district = address.district
                    billingInfo.state = address.state.orEmpty()
                    billingInfo.pincode = address.pincode ?: 0
                    checkoutModal.billingAddress = billingInfo
                    binding.labelOne.text = address.label
                    binding.labelOne.visibility = View.VISIBLE
                    binding.labelTwo.text = CommonUtils.formatAddress(address)
                }
            }
        }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.userPanel.visibility = View.GONE
        binding.itemPanel.apply {
            visibility = View.GONE
            EmptyStateHelper.showEmptyView(
                ExceptionItems.EMPTY_CART.label,
                layoutInflater,
                this,
                getString(StringResources.empty_sales_order)
            )
        }
        with(binding.listPanel){
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(24))
        }

        // ErrorState and an empty cart both end in the same layout: detail panel hidden,
        // empty-state panel shown.
        viewModel.cartState.observe(this) { state ->
            when (state) {
                is ErrorState -> {
                    // Without a message, the exception's own description is shown in the toast.
                    CommonUtils.showShortToast(this, state.exception.message ?: state.exception.toString())
                    binding.userPanel.visibility = View.GONE
                    binding.itemPanel.visibility = View.VISIBLE
                }
                is LoadingState -> {
                    // INVISIBLE rather than GONE keeps the bar's layout space, so other views do
                    // not shift while loading toggles.
                    binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.INVISIBLE
                }
                is SuccessState<*> -> {
                    // Unchecked cast; a SuccessState carrying any other type throws
                    // ClassCastException here.
                    val data = state.data as CartListModel
                    debug(data.data.toString())
                    if (data.data.isNotEmpty()) {
                        binding.userPanel.visibility = View.VISIBLE
                        binding.itemPanel.visibility = View.GONE
                        // Only the first order is displayed; every total and the payment route
                        // come from it alone.
                        val orderData = data.data[0]
                        // Payment gateway only when the amount stays within its limit, otherwise RTGS
                        isWalletIntent = orderData.subTotal <= orderData.paymentGatewayMaxLimit
                        // The cast requires listingDetails to actually be an ArrayList at runtime;
                        // any other List implementation throws.
                        binding.listPanel.adapter = CartItemAdapter(orderData.listingDetails as ArrayList<ListingDetailsModel>, this)
                        dataCart = data
                        // The check avoids the UninitializedPropertyAccessException that reading
                        // an unset lateinit property would raise.
                        if (::contactAddress.isInitialized) {
                            binding.labelOne.text = contactAddress.label
                            binding.labelOne.visibility = View.VISIBLE
                            binding.labelTwo.text = CommonUtils.formatAddress(contactAddress)
                        } else {
                            binding.labelOne.visibility = View.GONE
                            binding.labelTwo.text = getString(StringResources.text_select_your_billing_address)
                        }
                        binding.inputTwo.text = orderData.deliveryAddress
                        // Two fixed decimals, for example a cartTotal of 1234.5 shows as ₹1234.50.
                        // The same pattern is used for the fee, GST, tax and subtotal below.
                        binding.inputOne.text = "₹%.2f".format(orderData.cartTotal)
                        // The percentage is appended to the translated label, so a gstPercentage
                        // of 18 adds " (18%)".
                        binding.labelThree.text = getString(StringResources.gst) + " (${orderData.gstPercentage}%)"
                        binding.labelFive.text= "₹%.2f".format(orderData.serviceFee)
                        binding.labelFour.text="₹%.2f".format(orderData.GST)
                        binding.labelSix.text="₹%.2f".format(orderData.tax)
                        binding.cardView.text="₹%.2f".format(orderData.subTotal)
                    } else {
                        binding.userPanel.visibility = View.GONE
                        binding.itemPanel.visibility = View.VISIBLE
                    }
                }
            }
        }

        viewModel.quoteState.observe(this) { state ->
            when (state) {
                is ErrorState -> CommonUtils.showShortToast(this, state.exception.message ?: state.exception.toString())
                is LoadingState -> {
                    binding.progressBar.visibility =  if (state.isLoading) View.VISIBLE else View.INVISIBLE
                }
                is SuccessState<*> -> {
                    // Same unchecked-cast rule as the cart state: any other payload type throws.
                    val data = state.data as CheckOutDataModel
                    if (isWalletIntent) {
                        val intent: Intent = Intent(this, PaymentActivity::class.java)
                        getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("AMOUNT", data.totalAmount)
                        intent.putExtra("INVOICEID", data._id)
                        intent.putExtra("TRANSACTIONTYPE", data.invoiceType)
                        // The gateway goes through paymentResultLauncher, so whatever it returns
                        // passes through the resultCode check above. The RTGS screen below is
                        // started without a result callback.
                        paymentResultLauncher.launch(intent)
                    } else {
                        val intent = Intent(this, RTGSPaymentActivity::class.java)
                        intent.putExtra("INVOICEID", data._id)
                        intent.putExtra("TRANSACTIONTYPE", data.invoiceType)
                        startActivity(intent)
                    }
                    debug(data.toString())
                }
            }
        }

        // Sent only after both observers are attached, so the states this event produces are
        // handled.
        viewModel.setStateEvent(MyCartIdleState)

        // Both views share one listener class, told apart by the integer passed: 0 for inputThree
        // and 1 for actionButton.
        binding.inputThree.setOnClickListener(CartClickListener(this, 0))
        binding.actionButton.setOnClickListener(CartClickListener(this, 1))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow simply finishes this activity instead of navigating to a
            // declared parent.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
