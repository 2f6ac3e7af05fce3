/*
 * Drives the bank-account step of creating or modifying a sell offer. onViewCreated binds the
 * layout by hand, reads the offer, market and modify data from navigation arguments, and shows
 * either the offer's existing bank account or an empty card. Clicks go to
 * BankAcDetailsClickListener, and the view model's actionsFlow answers with a request to open
 * BankAccountListActivity or with a NavigateToEMD event that moves on to the EMD wallet step. An
 * account picked in that activity comes back through bankAccountLauncher, is kept in
 * accountDetails and rebound on every onResume, and its _id replaces bankAccountId.
 */
package com.sybelix.trading.ui.selloffer.bankacdetails

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings
import app.databinding.MultiLayoutBinding2
import com.sybelix.trading.databinding.FragmentBankAcDetailsBinding
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.utils.AppConstants
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.sellOfferList.BankAccount
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.selloffer.BankAccountDetails
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BankAcDetailsFragment :
    HiltBankAcDetailsFragment(LayoutRes.fragment_bank_ac_details) {

    val viewModel: BankAccountDetailsViewModel by viewModels()

    lateinit var binding: FragmentBankAcDetailsBinding
    /**
     * Stays null until an existing offer with bank details or a picked account sets it, so readers
     * must handle null.
     */
    var bankAccountId: String? = null

    private lateinit var indicatorBinding: MultiLayoutBinding2

    private val navArgs: BankAcDetailsFragmentArgs by navArgs()
    /**
     * These lateinit fields are only usable after onViewCreated has copied them from navArgs;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sellOfferData: CreateSellOfferRequest
    private lateinit var marketEMDValue: MarketEMD
    lateinit var modifySellOfferData: ModifySellOfferRequest
    /**
     * A non-null value means an existing offer is being modified; it selects the title and whether
     * the offer's bank details are shown.
     */
    var sellOfferListData: SellOfferListData? = null
    var selectedBankAccount: BankAccount? = null
    var bankAccountDetails: BankAccountDetails? = null
    /**
     * Set only by a successful pick from BankAccountListActivity; onResume checks isInitialized
     * before using it.
     */
    lateinit var accountDetails: BankAccountListResponse.Data

   /**
    * Registered as a field initializer because an activity-result launcher must be registered
    * before the fragment is started.
    */
   private val bankAccountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        if (result?.resultCode == Activity.RESULT_OK) {
            // A cancelled result, or an OK result without the bank account extra, leaves the
            // current selection unchanged.
            result?.data?.apply {
                getParcelableExtra<BankAccountListResponse.Data>(AppConstants.KEY_SHARE_BANK_ACCOUNT)?.let {
                    accountDetails = it
                    bindAccountDetails()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds, but does not throw, an exception naming the missing view's resource, so each
        // lookup below can throw it inline.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }

        // Each required view is looked up in turn, and the first one that is absent aborts the
        // whole bind.
        val bankIv = ViewBindings.findChildViewById<MaterialTextView>(view, IdResources.address_body_tv)
            ?: throw missingView(IdResources.address_body_tv)

        val bankCard = ViewBindings.findChildViewById<MaterialCardView>(view, IdResources.bank_card)
            ?: throw missingView(IdResources.bank_card)

        val bankDetails = ViewBindings.findChildViewById<MaterialTextView>(view, IdResources.bank_details_title_tv)
            ?: throw missingView(IdResources.bank_details_title_tv)

        val bankLbl = ViewBindings.findChildViewById<MaterialTextView>(view, IdResources.bank_label_tv)
            ?: throw missingView(IdResources.bank_label_tv)

        val btnNxt = ViewBindings.findChildViewById<MaterialButton>(view, IdResources.btn_next)
            ?: throw missingView(IdResources.btn_next)

        val progWithCirc = ViewBindings.findChildViewById<View>(view, IdResources.progress_indicator)
            ?: throw missingView(IdResources.progress_indicator)
        // The nested progress indicator gets its own binding, which is passed into the fragment
        // binding below.
        val progressBinding = MultiLayoutBinding2.bindCircleImages(progWithCirc)

        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, IdResources.scroll)
            ?: throw missingView(IdResources.scroll)

        val selBank = ViewBindings.findChildViewById<MaterialTextView>(view, IdResources.txt_select_bank)
            ?: throw missingView(IdResources.txt_select_bank)

        // The root view must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        binding = FragmentBankAcDetailsBinding((view as ConstraintLayout), bankIv, bankCard, bankDetails, bankLbl, btnNxt,
            progressBinding,
            scrollView, selBank)
        indicatorBinding = MultiLayoutBinding2.bindCircleImages(view)
        sellOfferListData = navArgs.modSellData
        // The host must be an AppCompatActivity, otherwise this cast fails; without a support
        // action bar the calls below do nothing.
        var currentActivity: AppCompatActivity = getActivity() as AppCompatActivity
        var supportActionBar: ActionBar? = currentActivity.supportActionBar
        supportActionBar?.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (sellOfferListData != null) {  supportActionBar?.setTitle(getString( StringIds.modify_offer)) } 
        else  { supportActionBar?.setTitle(getString(StringIds.create_offer)) }

        sellOfferData  = navArgs.sellData
        marketEMDValue  = navArgs.marketEMD
        // modSellType is required here, and a null argument throws NullPointerException.
        modifySellOfferData = navArgs.modSellType!!
        (indicatorBinding.primaryButton as ImageView).setImageDrawable( ResourcesCompat.getDrawable(resources, DrawableIds.ic_tick_circle, null))   
        indicatorBinding.leftImage.setVisibility(View.GONE)



        (indicatorBinding.overlayView as ImageView).setImageDrawable(
            ResourcesCompat.getDrawable(
               resources,
                DrawableIds.ic_tick_circle,
                null
            )
          )
        indicatorBinding.footerView.setVisibility(View.GONE) 
               (indicatorBinding.secondaryButton as ImageView).setImageDrawable(
            ResourcesCompat.getDrawable(resources, DrawableIds.ic_icon_background_blue, null))

        (indicatorBinding.rightView as TextView).setTextColor(Color.WHITE)

        binding.priceView.setVisibility(View.GONE)
        // Click code 0 and code 1 (below) let one listener class tell the two clickable views
        // apart.
        binding.footerView.setOnClickListener(BankAcDetailsClickListener(this, 0))

        if (sellOfferListData != null) {
            var bd: BankAccount? = sellOfferListData!!.bankDetails
            // Only a non-null bankAccountId1 counts as having bank details; otherwise the card is
            // shown empty.
            if (bd?.bankAccountId1 != null) {
                 binding.priceView.setVisibility(View.VISIBLE)
                 binding.priceView.setText(sellOfferListData!!.bankDetails?.bankName)
                val details = sellOfferListData!!.bankDetails
                // Formats the account as three comma-ended lines, holder name, number and IFSC; a
                // null part appears as the text "null".
                binding.contentView.setText(StringBuilder().append(details?.accountHolderName).append(",\n").append(details?.accountNumber).append(",\n").append(details?.ifsc).toString())
                // The id kept for the offer is its own bankAccountId, not bankDetails.bankAccountId1,
                // which only gates this branch.
                bankAccountId  = sellOfferListData!!.bankAccountId
            } else {  binding.priceView.setVisibility(View.GONE) 
                     binding.contentView.setText("")
                    } 
        } else { binding.priceView.setVisibility(View.GONE) 
                 binding.contentView.setText("")
               }

        binding.actionView.setOnClickListener(BankAcDetailsClickListener(this, 1))
        // Only the two event types below are acted on, and any other value from actionsFlow is
        // ignored.
        CommonUtils.collectLatestFlowInFragment(this, viewModel.actionsFlow, {

        if (it is BankAcDetailsDefaultState) {
                var intent = Intent(this.activity, BankAccountListActivity::class.java)
            
                bankAccountLauncher.launch(intent)
            } else if (it is NavigateToEMD) {
                // The view can be gone if the event arrives after it was destroyed, so navigation
                // is skipped then.
                val view = this.view
                if (view != null) {
                    val findNavController = view.findNavController()
                    // Carries forward all navigation arguments plus the bank details and account
                    // supplied by the event.
                    val actionNextEmdWallet = ActionNextEmdWallet(sellOfferData, marketEMDValue, it.bankAccountDetails, it.bankAccount, modifySellOfferData, sellOfferListData)
                    findNavController.navigate(actionNextEmdWallet)
                }
            }

        })

    }

    

    companion object {
        const val DEFAULT_CODE = 0
    }

    fun bindAccountDetails() {
        binding.priceView.setVisibility(View.VISIBLE)
        var bankAcDetails = accountDetails
        binding.priceView.setText(bankAcDetails.bankName)
        // Same three-line format as for an existing offer, built by string templates, so a null
        // part also prints "null".
        binding.contentView.setText(bankAcDetails.accountHolderName + ",\n" + bankAcDetails.accountNumber + ",\n" + bankAcDetails.ifsc)
        bankAcDetails._id
        // bankAccountId now follows the picked account's _id, so a later pick overrides the one
        // taken from the offer's bankAccountId when modifying an offer.
        bankAccountId = bankAcDetails._id
    }

  override fun onResume() {
        super.onResume()
        // onViewCreated resets the card to the offer's data or to empty, so rebinding here
        // restores a picked account after the view is recreated, and it takes precedence over the
        // offer's own account.
        if (this::accountDetails.isInitialized) {
            bindAccountDetails()
        }
    }
}
