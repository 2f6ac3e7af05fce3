/*
 * Runs the checkout for one subscription plan. It shows the plan's price, GST and total, lets the
 * user pick a billing address, apply or remove a coupon and spend wallet balance, then asks
 * PaySubscriptionViewModel to create an invoice. The money figures sit in mutable fields shared by
 * the click handlers, the activity-result callbacks and the observers: setPaymentData seeds them
 * from the plan, the coupon callback replaces the discount and GST, and the pay button lowers the
 * total by the wallet share before sending it. Replies come back through LiveData, flows and three
 * launchers told apart by result codes 80, 500 and 1000. An invoice with an amount still due opens
 * PaymentActivity; otherwise the wallet share is spent and a success dialog finishes the activity
 * with result 500.
 */
package com.project.agrireach.ui.subscriptions.paysubscription

import com.project.sybelix.ui.subscriptions.paysubscription.UserSubscriptionPlan
import com.project.sybelix.ui.subscriptions.paysubscription.TaskEvents
import com.project.sybelix.ui.subscriptions.paysubscription.PaySubscriptionViewModel
import com.project.sybelix.ui.subscriptions.paysubscription.Hilt_PaySubscriptionActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.coupons.CouponsActivity
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentActivity
import com.sybelix.referandreward.ui.ReferHomeActivity
import com.sybelix.referandreward.ui.addreferralcode.ReferralCodeOptionSet
import com.sybelix.referandreward.ui.addreferralcode.ReferralScreenViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.subscription.SubscribedPlan
import com.project.sybelix.business.domain.model.subscriptionInvoice.request.BillingAddress
import com.project.sybelix.business.domain.model.subscriptionInvoice.response.SubscriptionInvoiceModel
import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.agrireach.business.domain.state.DataState
import com.project.agrireach.databinding.ActivityPaySubscriptionBinding
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import java.math.RoundingMode
import wallet.WalletCardResponse
import java.text.DecimalFormat
import kotlinx.coroutines.flow.collectLatest

/**
 * Extends the Hilt-generated base class so that the viewModels() delegates below get Hilt-built
 * view models.
 */
@AndroidEntryPoint
class PaySubscriptionActivity : Hilt_PaySubscriptionActivity() {

    /**
     * Filled from the wallet card response in subscribeObservers and 0.0 until that arrives, so a
     * checked wallet box before then gives a wallet share of 0.0.
     */
    var walletBalance = 0.0
    /**
     * Amount still payable: it starts as the plan's subTotal in setPaymentData, is replaced by
     * discountGrandTotal when a coupon is active and is lowered by the wallet share on pay.
     */
    private var totalAmount = 0.0
    /**
     * Wallet share picked on pay; the invoice observer also reads it to spend the wallet when the
     * invoice comes back with nothing to pay.
     */
    private var utilizedwalletBalance = 0.0
    /**
     * Coupon discount in rupees; 0.0 means no coupon, and both coupon triggers check this before
     * opening CouponsActivity.
     */
    private var discountAmount = 0.0
    /**
     * Discounted price plus the GST on it, set by the coupon callback and reset to 0.0 on coupon
     * removal.
     */
    private var discountGrandTotal = 0.0
    /**
     * Taken from the plan and sent unchanged with the invoice.
     */
    private var GSTPercentage = 0.0
    /**
     * Starts as the plan's gstAmount and is recomputed on the discounted price when a coupon is
     * applied.
     */
    private var GSTAmount = 0.0
    /**
     * Launcher for AddressActivity; unlike the two launchers declared as initialisers, it is
     * registered inside onCreate.
     */
    private lateinit var activityListner: ActivityResultLauncher<Intent>
    /**
     * Read from the launching intent in onCreate and used for display, coupon maths and the
     * invoice plan id.
     */
    private lateinit var subscriptionPlan: SubscriptionPlan

    private val paySubscriptionViewModel: PaySubscriptionViewModel by viewModels()
    private val referralScreenViewModel: ReferralScreenViewModel by viewModels()
    lateinit var binding: ActivityPaySubscriptionBinding

    /**
     * Coupon id sent with the invoice; set by the coupon callback and cleared again on removal.
     */
    private var couponId = ""
    private var discountType = ""
    /**
     * Single object the pay handler fills with the chosen address fields before each invoice
     * request.
     */
    var subscribtionBillingAddress: BillingAddress? = BillingAddress()
    /**
     * Set by the address picker result or by the default-address event, and read on pay only after
     * the shown address text is non-empty.
     */
    private lateinit var billingAddress: Address
    /**
     * Invoice type sent to subscribeInvoice; the "subscription_type" extra overrides it, and the
     * values "Upgrade" and "Renew" also pick the toolbar title.
     */
    private var paymentType="Subscription"


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaySubscriptionBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.subscription)
        // The launching intent must carry the plan under "subscriptionData"; if the extra is
        // missing, this line throws.
        subscriptionPlan = intent?.getParcelableExtra<SubscriptionPlan>("subscriptionData")!!
        paymentType=intent.getStringExtra("subscription_type")?:"Subscription"
        if(paymentType == "Upgrade"){
            supportActionBar!!.title= getString(R.string.upgrade_subscription)
        }
        else if(paymentType =="Renew"){
            supportActionBar!!.title= getString(R.string.renew_subscription)
        }
        activityListner =
            registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == 80) {
                    val returnIntent = result.data
                    if (returnIntent != null) {
                        billingAddress = returnIntent.getParcelableExtra<Address>("address")!!
                        billingAddress.toString()
                        setAddress(billingAddress)
                    }
                }
            }
        // Requests the wallet card; the reply arrives on thirdStepFlow, whose success sets
        // walletBalance and the wallet checkbox label.
        referralScreenViewModel.setStateEvent(ReferralCodeOptionSet.instanceThree)
        // Observers are attached before the default-address request below, so its reply already
        // has listeners.
        subscribeObservers()
        paySubscriptionViewModel.getDefaultAddress()
        binding.apply {
            plansNameTv.text = subscriptionPlan.name
            reportsCount.text = "${subscriptionPlan.qcReportsCount} ${
                getString(
                    R.string.text_qc_reports
                )
            }"
            listingCount.text =
                "${subscriptionPlan.businessListingCount} ${getString(R.string.text_business_listing)}"
            amountTv.text = "₹ ${subscriptionPlan.price}"
            validityTv.text = "${subscriptionPlan.validityInDays} ${getString(R.string.days)}"
            // Seeds totalAmount and both GST fields from the plan before any coupon or wallet use.
            setPaymentData(subscriptionPlan)

            selectAddressTv.setOnClickListener {
                openBillingAddressPicker()
            }

            payNowBtn.setOnClickListener {
                // The shown address text guards the lateinit billingAddress, because setAddress
                // fills that text only right after billingAddress has been assigned.
                if (billingAddressTv.text.toString().isEmpty()) {
                    edtBillingAddress.error =
                        getString(R.string.text_please_select_billing_address)
                } else {
                    // Wallet rule: if the balance covers the total, the whole total is drawn from
                    // the wallet and totalAmount becomes 0. Otherwise the full balance is used and
                    // the rest stays payable. For example, a total of 300 with a wallet of 100
                    // leaves 200 payable and 100 utilised. With a coupon, its grand total is payable.
                    if (discountAmount != 0.0) totalAmount = discountGrandTotal
                    if (cbxWallet.isChecked) {
                        if (walletBalance >= totalAmount) {
                            utilizedwalletBalance=totalAmount
                            totalAmount = 0.0

                        } else {
                            totalAmount -= walletBalance
                            utilizedwalletBalance=walletBalance

                        }
                    }
                    // The chosen address must have a non-null pincode, or the !! on it throws
                    // before any request is sent.
                    val subscriptionBillingAddress = subscribtionBillingAddress!!.apply {
                        addressLine1 = billingAddress.line1.toString()
                        addressLine2 = billingAddress.area.toString()
                        district = billingAddress.district.toString()
                        city = billingAddress.city.toString()
                        pincode = billingAddress.pincode!!
                        state = billingAddress.state.toString()
                    }

                    // Only the wallet part the user chose to use is spent here; a wallet that covers
                    // everything is spent once the invoice comes back with nothing left to pay.
                    if (cbxWallet.isChecked && totalAmount > 0) paySubscriptionViewModel.subscribeToWallet(utilizedwalletBalance.toString())
                    // totalAmount is sent after any wallet deduction above.
                    val amount:Double=totalAmount

                    // Rounds the discount up to two decimals before it is sent; for example,
                    // 12.341 becomes "12.35" and then 12.35.
                    val df = DecimalFormat("#.##")
                    df.roundingMode = RoundingMode.CEILING
                    val discountAmount = df.format(discountAmount)
                    // The reply is handled by the subscriberDataState observer, which chooses
                    // between the payment screen and direct success.
                    paySubscriptionViewModel.subscribeInvoice(
                        subscriptionPlan._id,
                        subscriptionBillingAddress,
                        amount,
                        couponId,
                        discountAmount.toDouble(),
                        GSTAmount,
                        GSTPercentage,
                        paymentType
                    )
                }
            }

            textApplyCoupon.setOnClickListener {
                // Only one coupon can be active at a time: the picker opens only while no discount
                // is applied, and removal goes through ivClose.
                if (discountAmount == 0.0) {
                    val intent = Intent(
                        binding.root.context,
                        CouponsActivity::class.java
                    )
                    intent.putExtra("AMOUNT", totalAmount)
                    resultLauncherCoupon.launch(intent)
                }
            }
            ivClose.setOnClickListener {
                removeCoupon()
            }
        }
        // Starts with the arrow shown and the close icon hidden; the coupon callback swaps them
        // and confirmRemoveCoupon swaps them back.
        binding.apply {
            ivClose.visibility = View.GONE
            ivArrow.visibility = View.VISIBLE
        }

        // Tapping the coupon code field opens the same picker as the apply text, under the same
        // no-discount condition.
        binding.textDiscountAmount.setOnClickListener {
            if (discountAmount == 0.0) {
                val intent = Intent(
                    binding.root.context,
                    CouponsActivity::class.java
                )
                intent.putExtra("AMOUNT", totalAmount)
                resultLauncherCoupon.launch(intent)
            }
        }
    }

    /**
     * Declared as a property initialiser, so it is registered before the activity starts.
     * CouponsActivity reports a choice with result code 500 and must send COUPON_ID, DISCOUNT_TYPE
     * and couponCode, or the !! calls throw.
     */
    private val resultLauncherCoupon =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 500) {

                binding.apply {
                    ivClose.visibility = View.VISIBLE
                    ivArrow.visibility = View.GONE
                }
                couponId = result.data?.getStringExtra("COUPON_ID")!!
                discountAmount = result.data?.getDoubleExtra("DISCOUNT", 0.0)!!
                discountType = result.data?.getStringExtra("DISCOUNT_TYPE")!!
                // GST is recomputed here on the discounted price, unlike in setPaymentData, which
                // takes the plan's precomputed gstAmount.
                val total = subscriptionPlan.price
                val gstPer = subscriptionPlan.gstPercentage


                binding.textDiscountAmount.setText(result.data?.getStringExtra("couponCode")!!)
                var finalTotalAmount: String
                if (discountType == "Percentage") {
                    // For a percentage coupon, the value received is a rate and is turned into
                    // rupees. For example, price 500 at 10 gives a discount of 50, GST at 18
                    // percent on 450 is 81, and the grand total is 531.
                    discountAmount = total * discountAmount / 100
                    binding.discountAmountTv.text = "₹ ${"%.2f".format(discountAmount)}"
                    val gtsCr= (total - discountAmount)* (gstPer / 100)
                    binding.gstAmountTv.text = "₹ ${"%.2f".format(gtsCr)}"
                    GSTAmount=gtsCr
                    discountGrandTotal = (total - discountAmount) + gtsCr
                    // A positive total below one rupee is raised to 1.0, so 0.40 becomes 1.00; a
                    // total of 0 or less is left as it is.
                    if (discountGrandTotal > 0 && discountGrandTotal < 1) {
                        discountGrandTotal = 1.0
                    }
                    finalTotalAmount = "₹ ${"%.2f".format(discountGrandTotal)}"
                } else {
                    // A flat coupon's value is already in rupees: price 500 with 100 off and 18
                    // percent GST gives 72 GST and a total of 472.
                    binding.discountAmountTv.text = "₹ ${"%.2f".format(discountAmount)}"
                    val gstAmount = (total - discountAmount) * (gstPer / 100)
                    GSTAmount=gstAmount
                    binding.gstAmountTv.text =
                        "₹ ${"%.2f".format(gstAmount)}"
                    discountGrandTotal = (total - discountAmount) + gstAmount
                    if (discountGrandTotal > 0 && discountGrandTotal < 1) {
                        discountGrandTotal = 1.0
                    }
                    finalTotalAmount = "₹ ${"%.2f".format(discountGrandTotal)}"
                }
                binding.totalAmountTv.text = finalTotalAmount
            }

        }

    /**
     * PaymentActivity reports a completed payment with result code 1000; any other code keeps the
     * user on this screen.
     */
    private val resultLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 1000) {
                showUpdatedDialog()
            }
        }

    private fun subscribeObservers() {
        // A successful subscription update shows the success dialog, whose button ends the
        // activity.
        paySubscriptionViewModel.userDataState.observe(
            this,
            Observer<DataState<SubscribedPlan>> { dataState ->
                when (dataState) {
                    is DataState.Loading -> {
                        displayProgressBar(dataState.loading)
                    }
                    is DataState.Error -> {
                        val message = dataState.exception.message ?: "Something went wrong"
                        CommonUtils.showShortToast(this, message)
                    }
                    is DataState.Success -> {
                        "Data : ${dataState.data}"
                        showUpdatedDialog()
                    }


                }
            }
        )

        paySubscriptionViewModel.subscriberDataState.observe(
            this,
            Observer<DataState<SubscriptionInvoiceModel>> {
                when (it) {
                    is DataState.Loading -> {
                        displayProgressBar(it.loading)
                    }
                    is DataState.Error -> {
                        val message = it.exception.message ?: "Something went wrong"
                        CommonUtils.showShortToast(this, message)
                    }
                    is DataState.Success -> {
                        "invoice data : ${it.data}"
                        // A positive invoice total still has to be paid, so PaymentActivity gets
                        // the amount, invoice id and invoice type; a zero total means the wallet
                        // covered everything.
                        if (it.data.totalAmount > 0) {
                            val intent = Intent(this, PaymentActivity::class.java)
                            this@PaySubscriptionActivity.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("AMOUNT", it.data.totalAmount)
                            intent.putExtra("INVOICEID", it.data._id)
                            intent.putExtra("TRANSACTIONTYPE", it.data.invoiceType)
                            resultLauncher.launch(intent)
                        } else {
                            // Spends the wallet share that the pay button held back, then reports
                            // success with no payment step.
                            if(utilizedwalletBalance!=0.0)
                                paySubscriptionViewModel.subscribeToWallet(utilizedwalletBalance.toString())
                            showUpdatedDialog()

                        }
                    }

                }
            }
        )

        // launchWhenStarted pauses collection while the activity is stopped, and collectLatest
        // drops an unfinished handler when a newer state arrives.
        lifecycleScope.launchWhenStarted {
            referralScreenViewModel.thirdStepFlow.collectLatest {
                when (it) {
                    is DataStateLoading -> {
                        displayProgressBar(it.isLoading)
                    }
                    is DataStateError -> {
                        val message = it.exception.message ?: "Something went wrong"
                        CommonUtils.showShortToast(this@PaySubscriptionActivity, message)
                    }
                    is DataStateSuccess -> {
                        // The success payload is cast to WalletCardResponse, and any other type
                        // throws here; the card balance becomes the usable wallet amount.
                        walletBalance = (it.data as WalletCardResponse).cardData.balance.toDouble()
                        "Use your $walletBalance wallet balance".apply {
                            binding.cbxWallet.text= this
                        }
                    }
                }
            }
        }


        // Handles one-off navigation and dialog events from PaySubscriptionViewModel while the
        // activity's lifecycle allows it.
        CommonUtils.collectLifecycleFlow(this, paySubscriptionViewModel.taskEvent) {
                when (it) {
                    is TaskEvents.NavigateToPayment -> {}
                    is TaskEvents.OpenBusinessDetails -> {
                        val intent = Intent(
                            this@PaySubscriptionActivity, MyBusinessesDetailsActivity::class.java
                        )
                        intent.putExtra("BUSINESS_ID", it.businessId)
                        this@PaySubscriptionActivity.startActivity(intent)
                    }
                    is TaskEvents.ActivateBusiness -> {
                        // Asks the user whether to activate a business, through a dialog that
                        // can't be cancelled.
                        messageDialogue()
                    }
                    is TaskEvents.SetDefaultAddress -> {
                        val address = it
                        // The default address is applied only when both its id and its label are
                        // non-blank; otherwise the address stays empty and the user must pick one.
                        if (!address.address._id.isNullOrBlank() && !address.address.label.isNullOrBlank()){
                            if(!address.address.label.isNullOrBlank()){
                                billingAddress = it.address
                                setAddress(billingAddress)

                            }
                        }
                    }
            }
        }

    }


    /**
     * Fills the shown address and clears the error that the pay button sets; the filled text is
     * what the pay button checks before sending.
     */
    private fun setAddress(address: Address) {
        binding.apply {
            billingAddressTitleTv.visibility = View.VISIBLE
            billingAddressTitleTv.text=address.label
            // Lays the address out as line1 and area, then district, then city, state and pincode
            // on separate lines.
            billingAddressTv.text = address.line1+" " +address.area+"\n "+address.district+"\n"+address.city +","+address.state+"-"+address.pincode
            edtBillingAddress.isErrorEnabled = false
        }
    }

    /**
     * Restores the plan's own figures, so it serves both the first display and coupon removal;
     * setting totalAmount to subTotal undoes an earlier coupon total.
     */
    private fun setPaymentData(it: SubscriptionPlan) {
        binding.apply {
            billingAmountTv.text = "₹ ${"%.2f".format(it.price)}"
            val gtsCr = it.gstAmount
            gstTitle.text="GST(${it.gstPercentage}%)"
            gstAmountTv.text = "₹ ${"%.2f".format(gtsCr)}"
            totalAmount = it.subTotal
            totalAmountTv.text = "₹ ${"%.2f".format(it.subTotal)}"
            GSTPercentage=it.gstPercentage
            GSTAmount=it.gstAmount

        }
    }

    /**
     * Tags the request with "Type" set to "BillingAddress"; the chosen address comes back to
     * activityListner with result code 80.
     */
    private fun openBillingAddressPicker() {
        val mIntent = Intent(this, AddressActivity::class.java)
        mIntent.putExtra("Type", "BillingAddress")
        activityListner.launch(mIntent)
    }


    fun displayProgressBar(isDisplayed: Boolean) {
    }

    /**
     * Builds the activation prompt; with setCancelable(false) and no outside-touch cancel, it
     * closes only through its two buttons.
     */
    private fun messageDialogue() {
        val builder = MaterialAlertDialogBuilder(this,
            R.style.MaterialAlertDialog_Rounded)
        builder.setView(
            LayoutInflater.from(this)
                .inflate(
                    R.layout.dialog_confirmation, null
                )

        )
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // Views of a dialog given through setView can be found only after show(), so the lookups
        // follow it; the layout must have these ids or the !! throws.
        val title = dialog.findViewById<MaterialTextView>(R.id.text_content)!!
        title.text=getString(R.string.activate_your_business)
        val btnActivate = dialog.findViewById<MaterialButton>(R.id.btn_yes)!!
        btnActivate.text=getString(R.string.txt_activate)
        val btnCancel = dialog.findViewById<MaterialButton>(R.id.btn_no)!!
        btnCancel.text=getString(R.string.btn_cancel)
        btnActivate.setOnClickListener { openBusinessDetailsFromDialog(dialog)}
        btnCancel.setOnClickListener {
            dialog.dismiss()            }


    }




    /**
     * Undoes a coupon: zeroing discountAmount makes both coupon triggers work again, and
     * setPaymentData restores totalAmount and the plan's GST.
     */
    private fun confirmRemoveCoupon(dialog: AlertDialog) {
        binding.textDiscountAmount.setText("")
        binding.apply {
            ivClose.visibility = View.GONE
            ivArrow.visibility = View.VISIBLE
             }
        discountGrandTotal = 0.0
        discountAmount = 0.0
        discountType = ""
        couponId = ""
        binding.discountAmountTv.text =  "-"
        setPaymentData(subscriptionPlan)
        dialog.dismiss()
    }

    private fun dismissRemoveCouponDialog(dialog: AlertDialog) {
               dialog.dismiss()
    }

    /**
     * Asks for confirmation before removing a coupon; only outside touches are blocked, so back
     * still closes it without changes.
     */
    private fun showRemoveDiscountCouponDialog() {

        val builder = MaterialAlertDialogBuilder(this,
            R.style.MaterialAlertDialog_Rounded)
        builder.setView(
            LayoutInflater.from(this)
                .inflate(
                    R.layout.dialog_remove_discount_coupon, null
                )

        )
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // In this layout, btn_gallery confirms the removal and btn_camera declines it; both
        // lookups allow null, so a missing button just gets no handler.
        val btnConfirm = dialog.findViewById<MaterialButton>(R.id.btn_gallery)

        val btnDecline = dialog.findViewById<MaterialButton>(R.id.btn_camera)
        btnDecline?.setOnClickListener { dismissRemoveCouponDialog(dialog) }
        btnConfirm?.setOnClickListener {
            confirmRemoveCoupon(dialog)
        }

    }

    private fun removeCoupon(){
        showRemoveDiscountCouponDialog()
    }

    /**
     * Uses the first menu item as the notification icon; mutate() stops the white filter from
     * changing the drawable that other users of that resource share.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_global_subscription, menu)
        val notificationIcon = menu.getItem(0).icon
        notificationIcon?.apply {
            mutate()
            setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
        }
        return true
    }

    /**
     * Up closes this screen with no result set; the notification and wallet items open their
     * screens on top of it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_notification -> {
                val intent = Intent(this, NotificationActivity::class.java)
                intent.putExtra("show_all_notification",true)
                this@PaySubscriptionActivity.startActivity(intent)
                return true
            }
            R.id.action_wallet -> {
                val intent = Intent(this, ReferHomeActivity::class.java)
                intent.putExtra("Route","Wallet")
                this@PaySubscriptionActivity.startActivity(intent)

                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
    /**
     * Builds, but doesn't show, a rounded dialog around a freshly inflated success layout.
     */
    private fun messageDialg(): AlertDialog.Builder {
        val factory = LayoutInflater.from(this)
        val view: View = factory.inflate(R.layout.dialog_profile_updated, null)
        return MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded).setView(view)
    }
    /**
     * Confirming returns result code 500 to the caller and closes the activity; the dialog stays
     * cancellable, so closing it another way leaves the activity open.
     */
    private fun showUpdatedDialog() {
        val dialog = messageDialg().create()
        dialog.show()

        val title = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
        val submit = dialog.findViewById<MaterialButton>(R.id.dialogButton)
        val message = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
        title?.text = getString(R.string.success)
        message?.text = getString(R.string.text_activated_subscripted)

        submit?.setOnClickListener {
            dialog.dismiss()
            setResult(500, Intent())
            finish()
        }

    }

    /**
     * Dismisses the activation dialog after handing the request to the view model; this method
     * doesn't start an activity itself.
     */
    private fun openBusinessDetailsFromDialog(dialog: AlertDialog) {
        paySubscriptionViewModel.openBusinessDetails()
        dialog.dismiss()
    }
}
