/*
 * Shows a topup plan's price, GST and total, lets the user pick a billing address, apply or remove
 * one coupon and use wallet balance, then asks PayTopupViewModel to create the purchase.
 * setPaymentData fills the base figures from the plan in the intent. The coupon result adds
 * discountGrandTotal, and the pay button combines it with the wallet balance from the referral
 * view model's flow. topupDataState either opens the payment gateway for the remaining amount or,
 * when nothing is left, spends the wallet part and confirms. Child screens answer through three
 * launchers keyed on result codes 80, 500 and 1000.
 */
package com.project.sybelix.ui.subscriptions.payTopup

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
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
import com.project.sybelix.business.domain.model.topupList.TopupPlan
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.ui.adListing.AdListingActivity
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import com.project.sybelix.ui.subscriptions.paysubscription.PaySubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ActivityPayTopUpBinding
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import kotlinx.coroutines.flow.collectLatest
import wallet.WalletCardResponse

@AndroidEntryPoint
class PayTopUpActivity : Hilt_PayTopUpActivity() {

    //view binding
    lateinit var binding :ActivityPayTopUpBinding
    private val topupViewModel: PayTopupViewModel by viewModels()
    private val referralScreenViewModel: ReferralScreenViewModel by viewModels()
    /**
     * Launcher for the address picker; it is registered in onCreate, before the activity starts,
     * as the activity result API requires.
     */
    private lateinit var activityListner: ActivityResultLauncher<Intent>
    /**
     * Set once from the required "topup" extra and read by the coupon and payment code, so it must
     * be assigned before any of them run.
     */
    private lateinit var topupPlan : TopupPlan
    /**
     * Null until the default address arrives or the user picks one; the pay button sends nothing
     * while it is null.
     */
    private var billingAddress : Address? = null
    /**
     * Filled from the wallet card response; it stays 0.0 until that arrives, so ticking the box
     * earlier spends nothing.
     */
    var walletBalance = 0.0
    /**
     * Amount to be paid: it starts as the plan's subTotal, is replaced by discountGrandTotal at
     * pay time when a coupon is on, and is reduced by any wallet use. It is also passed to the
     * coupons screen.
     */
    var totalAmount = 0.0
    private val paySubscriptionViewModel: PaySubscriptionViewModel by viewModels()

    /**
     * Start from the plan's values and are recomputed against the discounted price when a coupon
     * is applied.
     */
    private var GSTAmount = 0.0
    private  var GSTPercentage = 0.0

    /**
     * Coupon state from the coupons screen. A discountAmount of 0.0 means no coupon is applied,
     * and that is the condition for opening the coupons screen again.
     */
    private var couponId = ""
    private var discountAmount = 0.0
    private var discountGrandTotal = 0.0
    private var discountType = ""
    /**
     * Part of the payable amount taken from the wallet; it is handed to the gateway or spent
     * directly once the server answers.
     */
    private var utilizedwalletBalance = 0.0

    /**
     * When true, closing the success dialog also opens AdListingActivity.
     */
    private var isFromAds = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPayTopUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.txt_topup)
        }

        // The plan extra is required; the !! throws if it is missing.
        topupPlan = intent?.getParcelableExtra<TopupPlan>("topup")!!
        val subscriptionId = intent?.getStringExtra("subscriptionid")
        isFromAds = intent?.getBooleanExtra("isFromAds", false) ?: false


        // Result code 80 from AddressActivity carries the chosen address under "address"; any
        // other code keeps the current address.
        activityListner = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            if (it.resultCode == 80) {
                val result = it.data
                if (result != null) {
                    val address: Address = result.getParcelableExtra<Address>("address")!!
                    billingAddress = address
                    setDefaultAddress(address)
                }
            }
        }

        // The default address comes back later as TaskEvent.SetDefaultAddress, and the referral
        // step requested next delivers the wallet card through thirdStepFlow.
        topupViewModel.getDefaultAddress()
        referralScreenViewModel.setStateEvent(ReferralCodeOptionSet.instanceThree)

        subscribeObservers()

        topupPlan.toString()

        binding.nameText.text = topupPlan.name
        // For example, a plan with qcReportsCount 5 shows 5 and a space before the text_qc_reports
        // string; the next builder does the same for business listings.
        val planName = StringBuilder()
            .append(topupPlan.qcReportsCount).append(' ')
            .append(getString(R.string.text_qc_reports))
            .toString()
        binding.countText.text = planName
        val planReport = StringBuilder()
            .append(topupPlan.businessListingCount).append(' ')
            .append(getString(R.string.text_business_listing))
            .toString()

        binding.labelText.text = planReport
        binding.titleText.text =  StringBuilder("₹ ").append(topupPlan.price).toString()

        // Fills price, GST and total and sets totalAmount, so it must run before the pay or coupon
        // buttons are used.
        setPaymentData(topupPlan)

        // Opens the address list in billing mode; the pick comes back through activityListner.
        binding.valueText3.setOnClickListener {

            val intent = Intent(this, AddressActivity::class.java).apply {
                putExtra("Type", "BillingAddress")
            }
            activityListner.launch(intent)

        }

        binding.actionButton.setOnClickListener {

            binding.let {

                // Without an address no request is sent; the error shown on inputLayout is cleared
                // again by setDefaultAddress.
                if (billingAddress != null) {

                    discountAmount.toString()

                    // When the wallet covers everything, the whole payable amount is recorded as
                    // used and the remaining total becomes zero. With a coupon applied, the
                    // payable amount is discountGrandTotal, which totalAmount takes first. Otherwise
                    // only the balance is used. For example, a total of 500 and a balance of 200 leave 300
                    // to pay.
                    if (discountAmount != 0.0) totalAmount = discountGrandTotal
                    if (it.checkBox.isChecked){
                            if(walletBalance >= totalAmount){
                                utilizedwalletBalance = totalAmount
                                totalAmount = 0.0
                            }else{
                                utilizedwalletBalance = walletBalance
                                totalAmount -= walletBalance
                            }
                        }

                    // The amount left after the wallet is sent. A null subscriptionId is sent as the
                    // text "null" by toString().
                    topupViewModel.subscribeNow(subscriptionId.toString(), totalAmount,billingAddress!!,topupPlan._id, couponId,discountAmount,GSTAmount,GSTPercentage)

                } else {
                    val semanticSnackBar = getString(R.string.text_please_select_billing_address)
                    binding.inputLayout.error = semanticSnackBar
                }
            }

        }

        // Both the row and the text field open the coupons screen, but only while no coupon is
        // applied; an applied coupon must first be removed through thumbImage.
        binding.contentLayout.setOnClickListener{
                if(discountAmount == 0.0){
                    val intent = Intent(binding.rootLayout.context, CouponsActivity::class.java)
                    intent.putExtra("AMOUNT",totalAmount)
                    resultLauncherCoupon.launch(intent)
                }
        }

        binding.textInput.setOnClickListener{
                if(discountAmount == 0.0){
                    val intent = Intent(binding.rootLayout.context, CouponsActivity::class.java)
                    intent.putExtra("AMOUNT",totalAmount)
                    resultLauncherCoupon.launch(intent)
                    }
            }

        // Starts in the no-coupon look: the remove icon thumbImage stays hidden until a coupon
        // result arrives.
        binding.thumbImage.visibility = View.GONE
        binding.iconImage.visibility = View.VISIBLE

        binding.thumbImage.setOnClickListener{
            showRemoveDiscountCouponDialog()
        }

    }

    /**
     * Shows the label, then line1 and area on one line and city, state and pincode on the next,
     * and clears any missing-address error.
     */
    private fun setDefaultAddress(address: Address) {
        binding.subtitleText.visibility = View.VISIBLE
        binding.subtitleText.text = address.label
        binding.captionText.text =
            address.line1 + " " + address.area + "\n" + address.city + "," + address.state + "-" + address.pincode

        binding.inputLayout.isErrorEnabled = false
    }

    /**
     * Success dialog shown after a paid or wallet-only topup; its button closes the dialog and
     * this screen. The views are looked up after show(), once the dialog's content exists.
     */
    private fun showUpdatedDialog() {

        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_profile_updated, null)
        dialog.setView(dialogView)

        val mDialog: AlertDialog = dialog.create()
        mDialog.show()


        val mClickListener: View.OnClickListener = onUpdatedDialogDismissed(mDialog)
        val dialogTitle: MaterialTextView? = mDialog.findViewById<MaterialTextView?>(R.id.dialogTitle)
        val dialogButton = mDialog.findViewById<MaterialButton?>(R.id.dialogButton)
        val dialogDescription: MaterialTextView? =
            mDialog.findViewById<MaterialTextView?>(R.id.dialogDescription)

        dialogTitle?.text = getString(R.string.success)
        dialogDescription?.text = getString(R.string.text_activated_topup)

        dialogButton?.setOnClickListener(mClickListener)

    }

    /**
     * When the topup came from ads, AdListingActivity is started first. The dialog is then
     * dismissed and this screen closed through the back handling, so the user lands on the ad list
     * or the previous screen.
     */
    private fun onUpdatedDialogDismissed(mDialog: AlertDialog) = View.OnClickListener {
        if (isFromAds){
            startActivity(Intent(this,AdListingActivity::class.java))
        }
        mDialog.dismiss()
        super.onBackPressed()
    }

    /**
     * Confirmation that cannot be cancelled, asking to activate the business: Activate calls
     * openBusinessDetails and Cancel only closes it. The !! lookups require dialog_confirmation to
     * contain text_content, btn_yes and btn_no.
     */
    private fun messageDialogue() {

        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, null)
        dialog.setView(dialogView)
        dialog.setCancelable(false)
        val mDialog: AlertDialog = dialog.create()
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        val mYesClickListener: View.OnClickListener = onOpenBusinessDetailsClicked(mDialog)
        val mNoClickListener: View.OnClickListener = onNoClicked(mDialog)

        val dialogTitle: MaterialTextView = mDialog.findViewById(R.id.text_content)!!
        dialogTitle.text = getString(R.string.activate_your_business)

        val mBtnYes: MaterialButton = mDialog.findViewById(R.id.btn_yes)!!
        mBtnYes.text = getString(R.string.txt_activate)

        val mBtnNo: MaterialButton = mDialog.findViewById(R.id.btn_no)!!
        mBtnNo.text = getString(R.string.btn_cancel)

        mBtnYes.setOnClickListener(mYesClickListener)
        mBtnNo.setOnClickListener(mNoClickListener)
    }


    /**
     * Confirmation for dropping the applied coupon: the btn_gallery button removes it and
     * btn_camera only closes the dialog. Touches outside don't dismiss it.
     */
    private fun showRemoveDiscountCouponDialog() {


        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_remove_discount_coupon, null)
        dialog.setView(dialogView)

        val mDialog: AlertDialog = dialog.create()
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        val mRemoveClickListener: View.OnClickListener = onRemoveCouponConfirmed(mDialog)
        val mDismissClickListener: View.OnClickListener = dismissRemoveCouponDialog(mDialog)

        val mBtnYes: MaterialButton? = mDialog.findViewById(R.id.btn_gallery)
        val mBtnNo: MaterialButton? = mDialog.findViewById(R.id.btn_camera)

        mBtnNo?.setOnClickListener(mDismissClickListener)
        mBtnYes?.setOnClickListener(mRemoveClickListener)


    }

    private fun dismissRemoveCouponDialog(mDialog: AlertDialog) = View.OnClickListener {
        mDialog.dismiss()
    }

    /**
     * Resets every coupon field to the no-coupon state and reruns setPaymentData, which restores
     * totalAmount and the GST figures to the plan's own values. The next payment then uses the
     * undiscounted subTotal.
     */
    private fun onRemoveCouponConfirmed(mDialog: AlertDialog) = View.OnClickListener {
        binding.textInput.setText("")
        binding.thumbImage.visibility = View.GONE
        binding.iconImage.visibility = View.VISIBLE
        discountGrandTotal = 0.0
        discountAmount = 0.0
        discountType = ""
        couponId = ""
        binding.hintText.text = "-"
        setPaymentData(topupPlan)
        mDialog.dismiss()
    }

    private fun onNoClicked(mDialog: AlertDialog) = View.OnClickListener {
        mDialog.dismiss()
    }

    /**
     * Wires the three streams the screen reacts to: the topup LiveData, the wallet flow and the
     * task events.
     */
    private fun subscribeObservers() {
        topupViewModel.topupDataState.observe(this) {
            when (it) {
                is DataState.Success -> {
                    it.data.toString()
                    // A positive remainder must be collected by the gateway. Otherwise nothing is
                    // left for the gateway, so any wallet part is spent here and success is shown
                    // straight away.
                    if (it.data.totalAmount>0.0){
                    resultLauncher.launch(Intent(this,PaymentActivity::class.java).apply {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("AMOUNT",it.data.totalAmount)
                        putExtra("INVOICEID",it.data._id)
                        putExtra("TRANSACTIONTYPE",it.data.invoiceType)
                        // The wallet part, which the gateway spends once the payment succeeds; it
                        // reads it as text.
                        putExtra("walletamount",utilizedwalletBalance.toString())

                    })

                }else{
                        if(utilizedwalletBalance  != 0.0) paySubscriptionViewModel.subscribeToWallet(utilizedwalletBalance.toString())
                        showUpdatedDialog()
                    }
                }
                is DataState.Error -> {
                    // A generic text is shown if the exception has no message.
                    CommonUtils.showShortToast(this, it.exception.message ?: "Something went wrong")
                }

                is DataState.Loading -> displayProgressBar(it.loading)
            }
        }

        // Collects only while the activity is at least started; collectLatest cancels an
        // unfinished handler when a newer state arrives.
        lifecycleScope.launchWhenStarted {
            referralScreenViewModel.thirdStepFlow.collectLatest {
                when (it) {

                    is DataStateSuccess -> {
                        // The success payload is cast to WalletCardResponse and its balance parsed
                        // to Double; a balance of 250 shows "Use your 250.0 wallet balance".
                        walletBalance = (it.data as WalletCardResponse).cardData.balance.toDouble()
                        val walletText = "Use your " + walletBalance + " wallet balance"
                        binding.checkBox.text = walletText
                    }
                    is DataStateError -> {
                        CommonUtils.showShortToast(this@PayTopUpActivity, it.exception.message ?: "Something went wrong")
                    }
                    is DataStateLoading -> displayProgressBar(it.isLoading)
                    else -> {

                    }
                }

            }
        }

        CommonUtils.collectLatestFlow(this, topupViewModel.taskEvent) {
            when (it) {
                is TaskEvent.SetDefaultAddress -> {
                    // An address is used only when both _id and label are non-blank; otherwise
                    // nothing is selected and the user must pick one.
                    if (!(it.address._id.isNullOrBlank()) && !(it.address.label.isNullOrBlank())) {
                        if (!(it.address.label.isNullOrBlank())) {
                            billingAddress = it.address
                            setDefaultAddress(billingAddress!!)
                        }
                    }
                }

                is TaskEvent.ActivateBusiness -> {
                    messageDialogue()
                }
                is TaskEvent.OpenBusinessDetails -> {
                    startActivity(Intent(this,
                        MyBusinessesDetailsActivity::class.java).apply {
                        putExtra("BUSINESS_ID",it.businessId)
                    })
                }
                else -> {

                }
            }
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_global_subscription, menu)

        // We are changing the color of the first menu icon. After inflating we get the MenuItem and using that we are getting
        //Drawable and  further on that drawable we are updating the color of the drawable.
        val drawable = menu.getItem(0).icon

        // mutate() gives this menu its own drawable state, so the white tint does not reach other
        // uses of the same icon resource.
        drawable?.mutate()
        drawable?.setColorFilter(
            resources.getColor(R.color.white),
            PorterDuff.Mode.SRC_IN
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        val intent: Intent

        // The notification and wallet items open their screens, home finishes this screen, and any
        // other item goes to the default handling.
        when (id) {

            R.id.action_notification -> {
                intent = Intent(this, NotificationActivity::class.java)
                intent.putExtra("show_all_notification", true)
                startActivity(intent)
                return true
            }
            R.id.action_wallet -> {
                intent = Intent(this, ReferHomeActivity::class.java)
                intent.putExtra("Route", "Wallet")
                startActivity(intent)
                return true
            }

            android.R.id.home -> {
                this.finish()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts.
     * Result code 500 carries the coupon; other codes change nothing.
     */
    private val resultLauncherCoupon =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

            if (it.resultCode == 500) {

                binding.thumbImage.visibility = View.VISIBLE
                binding.iconImage.visibility = View.GONE

                couponId = it.data?.getStringExtra("COUPON_ID")!!
                discountAmount = it.data?.getDoubleExtra("DISCOUNT", 0.0)!!
                discountType = it.data?.getStringExtra("DISCOUNT_TYPE")!!
                val amount = topupPlan.price.toDouble()
                val gst  = topupPlan.gstPercentage

                binding.textInput.setText(it.data?.getStringExtra("couponCode")!!)
                val amountText: String

                // Percentage coupons carry a rate that is turned into rupees here. Price 1000 at
                // 10 gives discountAmount 100; with 18 GST, GSTAmount is 0.18 × 900 = 162 and
                // discountGrandTotal is 1062. Flat coupons skip the conversion and use the amount
                // as given.
                if(discountType == "Percentage"){
                    discountAmount *= amount
                    discountAmount /= 100

                    binding.hintText.text = "₹ " + "%.2f".format(discountAmount)

                    GSTAmount = (gst / 100 * (amount-discountAmount))
                    binding.footerText1.text = "₹ " + "%.2f".format(GSTAmount)

                    discountGrandTotal = amount - discountAmount +  GSTAmount
                    // A positive total under 1 is raised to 1.0, so 0.40 becomes 1.00; zero or
                    // negative totals are left as they are.
                    if(discountGrandTotal >0 && discountGrandTotal < 1){
                        discountGrandTotal = 1.0
                    }
                    amountText = "₹ " + "%.2f".format(discountGrandTotal)

                }else{

                    binding.hintText.text = "₹ " + "%.2f".format(discountAmount)
                    GSTAmount = (gst / 100 * (amount-discountAmount))
                    binding.footerText1.text = "₹ " + "%.2f".format(GSTAmount)
                    discountGrandTotal = amount - discountAmount +  GSTAmount
                    if(discountGrandTotal >0 && discountGrandTotal < 1){
                        discountGrandTotal = 1.0
                    }
                    amountText = "₹ " + "%.2f".format(discountGrandTotal)

                }

                // Only the labels and discountGrandTotal change here; totalAmount takes the
                // discounted total when the pay button is pressed.
                binding.totalText.text = amountText
            }



        }


    /**
     * Result from PaymentActivity. Code 1000 counts as a completed payment and shows the success
     * dialog; any other code leaves the screen as it was.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == 1000) {
                showUpdatedDialog()
            }



        }


    /**
     * Asks the view model for the business to open; its answer arrives as
     * TaskEvent.OpenBusinessDetails.
     */
    private fun onOpenBusinessDetailsClicked(mDialog: AlertDialog) =
        View.OnClickListener {
            topupViewModel.openBusinessDetails()
            mDialog.dismiss()
        }


    /**
     * Shows the price with two decimals, the GST rate, subTotal as the total and the GST amount.
     * It also resets totalAmount, GSTAmount and GSTPercentage to the plan's own values.
     */
    private fun setPaymentData(it: TopupPlan) {
        it.toString()
        binding.descriptionText.text = "₹ " + "%.2f".format(it.price.toDouble())
        binding.footerText2.text ="GST" +"("+it.gstPercentage+"%)"
        totalAmount = it.subTotal
        binding.totalText.text =  "₹ "+it.subTotal
        binding.footerText1.text =  "₹ "+"%.2f".format(it.gstAmount)

        GSTAmount = it.gstAmount
        GSTPercentage = it.gstPercentage
    }

    fun displayProgressBar(isDisplayed: Boolean) {

    }




}
