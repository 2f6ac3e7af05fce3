/*
 * Shows a paged list of sell offers for one commodity and lets the seller start a new offer. The
 * navigation argument supplies the TorneToListData in onViewCreated, and onResume then asks the
 * view model for offers filtered by commodity, variant and unit. Paged results come back through
 * pagingData into the adapter, and the adapter's load states drive the spinner, the error dialog
 * and the empty view. Creating an offer depends on two view-model flags: uiState decides whether
 * KYC must run first, and statusState decides between opening SellOfferActivity and showing a
 * dialog.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer

import com.sybelix.trading.R as AppResources
import android.content.Intent
import android.os.Bundle
import com.project.sybelix.ui.subscriptions.showErrorDialog
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerLoadingBinding
import emptystate.EmptyStateHelper

@AndroidEntryPoint
class ChooseOfferFragment :
    HiltChooseOfferFragment(AppResources.layout.fragment_choose_offer), ChooseOfferEntryPoint {

    /**
     * Bound in onViewCreated; being lateinit, any earlier access throws.
     */
    private lateinit var binding: RecyclerLoadingBinding
    val viewModel: ChooseOfferViewModel by viewModels()
    private val args: ChooseOfferFragmentArgs by navArgs()
    /**
     * Copied from the navigation argument in onViewCreated and read later by onResume, the click
     * handlers and the navigation events.
     */
    private lateinit var torneToData: TorneToListData
    private lateinit var chooseOfferListAdapter: ChooseOfferAdapter
    /**
     * Its callback passes only RESULT_OK on to onKycVerified, so a cancelled KYC screen leaves
     * this one unchanged.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * The sell-offer query is re-issued on every resume, so the list refreshes after returning
     * from SellOfferActivity. torneToData is set in onViewCreated, which runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setStateEventList(
            GetSellOffer(
                commodityId = torneToData.commodityId,
                commodityVariantId = torneToData.commodityVariantId,
                unitMeasure = torneToData.measurementUnit
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerLoadingBinding.bind(view)
        // The empty-state view is placed into contentLayout once, and the load-state collector
        // below only switches its visibility.
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.contentLayout, "")
        chooseOfferListAdapter = ChooseOfferAdapter(this)
        // The double-bang throws if the argument is absent, because onResume and every offer path
        // need this data.
        torneToData = args.torneToData!!
        torneToData.toString()
        binding.itemList.layoutManager = LinearLayoutManager(context)
        // This button starts offer creation through onCreateOfferClick rather than reloading the
        // list.
        binding.retryButton.setOnClickListener {
            onCreateOfferClick()
        }
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setHomeAsUpIndicator(AppResources.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(AppResources.string.sell_request)
        }
        // The KYC result comes back here after onCreateOfferClick launches the verification
        // screen.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                onKycVerified()
            }
        }
        // Each new PagingData emission replaces what the adapter shows.
        viewModel.pagingData.observe(viewLifecycleOwner) { pagingData ->
            handlePagingData(pagingData)
        }
        // Because collection is latest-only, handling of an older load state is cancelled when a
        // newer one arrives.
        collectLatestFlowInFragment(chooseOfferListAdapter.loadStateFlow) { loadStates ->
            when (val refresh = loadStates.refresh) {
                is LoadState.Loading -> {
                    setLoadingVisible(true)
                }

                //...show error UI
                is LoadState.Error -> {
                    setLoadingVisible(false)
                    // If the fragment is detached, activity is null and no error dialog is shown.
                    activity?.let {
                        refresh.showErrorDialog(it)
                    }
                }

                //...show content
                is LoadState.NotLoading -> {
                    setLoadingVisible(false)
                }
            }
            // The empty view appears only after the source has finished loading with no items. For
            // example, a refresh that returns zero offers shows contentLayout and hides the list.
            // While loading, or once at least one item exists, the list stays visible.
            if (loadStates.source.refresh is LoadState.NotLoading &&
                chooseOfferListAdapter.itemCount < 1
            ) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.itemList.visibility = View.GONE
            } else {
                binding.contentLayout.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
            }
        }
        // Only NavigateToSellOffer is handled; it sends both the current commodity data and the
        // tapped offer to the detail screen.
        collectLatestFlowInFragment(viewModel.eventFlow) { event ->
            when (event) {
                is NavigateToSellOffer -> {
                    val action =
                        ChooseSellOfferToOfferDetailDirections(
                            torneToData = torneToData,
                            chooseOfferData = event.data
                        )
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * Submits the page stream tied to the view lifecycle, then reattaches the adapter with a fresh
     * layout manager on each emission.
     */
    private fun handlePagingData(pagingData: PagingData<ChooseOfferDomain>) {
        val linearLayoutManager = LinearLayoutManager(context)
        chooseOfferListAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        binding.itemList.layoutManager = linearLayoutManager
        binding.itemList.adapter = chooseOfferListAdapter
    }


    //handleLoading
    private fun setLoadingVisible(isLoading: Boolean) {
        // INVISIBLE keeps the indicator's layout space, so content does not shift when it toggles.
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }


    /** Runs once the KYC screen reports the user verified. */
    fun onKycVerified() {
        // After verification, without a business, the fragment navigates to itself with the
        // same bid so the list is rebuilt. With a business it goes straight to
        // SellOfferActivity.
        if (viewModel.statusState.value != true) {
            // The original argument from navArgs is passed, so the rebuilt screen loads the same
            // commodity.
            findNavController().navigate(
                ChooseOfferFragmentDirections.actionChooseOfferFragmentSelf(
                    args.torneToData
                )
            )
        } else {
            val intent = Intent(
                requireContext(),
                SellOfferActivity::class.java
            )
            // The same extra key is used here and in onCreateOfferClick when opening
            // SellOfferActivity.
            intent.putExtra("TorneToData", torneToData)
            startActivity(intent)
        }
    }

    fun onCreateOfferClick() {
        // A null flag counts as false. With uiState and statusState both true, SellOfferActivity
        // opens. With uiState true and statusState anything else, the no-business dialog shows.
        // With uiState not true, KYC is launched.
        if (viewModel.uiState.value == true) {
            if (viewModel.statusState.value == true) {
                val intent = Intent(
                    requireContext(),
                    SellOfferActivity::class.java
                )
                intent.putExtra("TorneToData", torneToData)
                startActivity(intent)
            } else {
                val materialAlertDialogBuilder = MaterialAlertDialogBuilder(
                    requireContext(), AppResources.style.MaterialAlertDialog_Rounded
                )
                materialAlertDialogBuilder.setView(
                    LayoutInflater.from(requireContext())
                        .inflate(AppResources.layout.dialog_success, null)
                )
                // The views are looked up after show(), because the inflated dialog content is
                // only attached to the window from that point.
                val dialog = materialAlertDialogBuilder.create()
                dialog.show()

                // The double-bang throws if dialog_success lacks this id; the same holds for the
                // title, description and button lookups below.
                val dialogIcon = dialog.findViewById<CircleImageView>(AppResources.id.dialogIcon)!!
                dialogIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.ic_circle_business_dialog, null
                    )
                )
                val dialogDescription =
                    dialog.findViewById<MaterialTextView>(AppResources.id.dialogDescription)!!
                dialogDescription.text =
                    getString(AppResources.string.you_have_no_business_to_create_market_trading)
                val dialogTitle = dialog.findViewById<MaterialTextView>(AppResources.id.dialogTitle)!!
                dialogTitle.text = getString(AppResources.string.text_onboard_business)
                dialogTitle.visibility = View.VISIBLE
                dialogTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), AppResources.color.primary2
                    )
                )

                val dialogButton = dialog.findViewById<MaterialButton>(AppResources.id.dialogButton)!!
                dialogButton.text = getString(AppResources.string.create_business)

                dialogButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
        } else {
            // The extra's key and value both come from string resources, and the result returns
            // through resultLauncher to onKycVerified.
            val intent = Intent(
                context,
                KYCVerification::class.java
            ).putExtra(
                getString(AppResources.string.cap_type),
                getString(AppResources.string.string_aadhaar)
            )
            resultLauncher.launch(intent)
        }
    }

}
