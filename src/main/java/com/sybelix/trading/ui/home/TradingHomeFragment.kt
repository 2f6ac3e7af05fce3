/*
 * Runs the trading home screen: a horizontal commodity list, five clickable panels, an options
 * menu and dialogs, all driven by TradingHomeViewModel. Data moves in a loop: onResume asks the
 * view model to refresh, loading results arrive on stateEvent, and the list goes back to the view
 * model. Building the adapter, opening dialogs and navigating happen only in response to events on
 * uiEventFlow. TorneToActivity, SellOfferActivity and KYCVerification are started through the
 * single resultLauncher, while the business details and notification screens are started without a
 * result. binding and resultLauncher are set in onViewCreated and must not be used before it runs.
 */
package com.sybelix.trading.ui.home

import com.sybelix.trading.ui.home.navidateToAdhaar as NavigateToAadhaar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.qc.ui.businessUnitDetails.DismissDialogClickListener
import com.sybelix.trading.ui.torneto.TorneToActivity
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.bumptech.glide.RequestManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import app.commodity.AllModel
import app.commodity.Commodities
import com.sybelix.trading.databinding.FragmentTradingHomeBinding
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.trading.R as AppResources
import javax.inject.Inject

/**
 * Passes itself as this to the adapter, the click listeners, the dialog listeners and
 * CallbackRouter, so each of those helpers holds a reference to this fragment.
 */
class TradingHomeFragment : HiltTradingHomeFragment(AppResources.layout.fragment_trading_home),
    TradingHomeCallbacks {
    /**
     * The viewModels delegate scopes the view model to this fragment, so it is created on first
     * access through getViewModel and lives as long as the fragment.
     */
    private val viewModelLazy by viewModels<TradingHomeViewModel>()
    fun getViewModel() = viewModelLazy

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Injected field, handed to every new CommoditiesHomeAdapter.
     */
    @Inject
    lateinit var glideRequestManager: RequestManager
    /**
     * Bound to the view the superclass already inflated from the layout id passed to its
     * constructor, rather than inflated here.
     */
    lateinit var binding: FragmentTradingHomeBinding
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTradingHomeBinding.bind(view)
        setHasOptionsMenu(true)
        // Horizontal and not reversed, so the commodities scroll side by side from the start.
        binding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. On success
        // the data must be a Commodities whose all is a List<AllModel>, or the cast throws. An
        // error shows a short toast with the exception message, and loading does nothing.
        getViewModel().stateEvent.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultSuccess -> getViewModel().setCommoditiesList((state.data as Commodities).all as List<AllModel>)
                is ResultError -> CommonUtils.showShortToast(
                    requireContext(), state.exception.message
                )

                is LoadingState -> {}
            }
        }


        CommonUtils.collectLatestFlowInFragment(
            this, getViewModel().uiEventFlow,
        ) { event ->
            when (event) {
                is SetCommoditiesList -> {
                    // Each SetCommoditiesList event replaces the adapter with a new one. The list
                    // must be an ArrayList at runtime, or the cast throws ClassCastException.
                    binding.listView.adapter = CommoditiesHomeAdapter(
                        event.list as ArrayList<AllModel>, this, glideRequestManager
                    )
                }

                is OpenBusinessDetails -> {
                    val detailsIntent = Intent(
                        requireActivity(), MyBusinessesDetailsActivity::class.java
                    )
                    detailsIntent.putExtra("BUSINESS_ID", event.businessId)
                    // Started without the result launcher, so nothing comes back from the details
                    // screen.
                    startActivity(detailsIntent)
                }

                is HomeErrorEvent -> {
                    val builder = MaterialAlertDialogBuilder(
                        requireActivity(), AppResources.style.MaterialAlertDialog_Rounded
                    )
                    builder.setView(
                        LayoutInflater.from(requireActivity()).inflate(
                            AppResources.layout.dialog_confirmation, null
                        )
                    )

                    val dialog = builder.create()
                    dialog.show()
                    // With cancelable set to false, back presses and outside taps no longer close
                    // the dialog, so the user has to answer through one of the two buttons.
                    dialog.setCancelable(false)

                    // The lookups come only after show() because an AlertDialog installs its
                    // content view on show. Before that they return null and the !! would throw.
                    val dialogBtnPositive: MaterialButton = dialog.findViewById(AppResources.id.btn_yes)!!
                    val dialogBtnNegative: MaterialButton = dialog.findViewById(AppResources.id.btn_no)!!
                    val tv: MaterialTextView = dialog.findViewById(AppResources.id.text_content)!!




                    tv.text = getString(AppResources.string.activate_your_business)

                    dialogBtnPositive.text = getString(AppResources.string.txt_activate)
                    dialogBtnNegative.text = getString(AppResources.string.btn_cancel)


                    dialogBtnPositive.setOnClickListener(
                        BusinessDialogClickListener(
                            this, dialog
                        )
                    )


                    dialogBtnNegative.setOnClickListener(
                        DismissDialogClickListener(
                            dialog, 26
                        )
                    )
                }

                is HomeDataEvent -> {


                    // Unlike the activation dialog above, this one stays cancelable, and its
                    // single button carries the only listener.
                    val builder = MaterialAlertDialogBuilder(
                        requireContext(), AppResources.style.MaterialAlertDialog_Rounded
                    )
                    builder.setView(
                        LayoutInflater.from(requireContext()).inflate(AppResources.layout.dialog_success, null)
                    )
                    val dialog = builder.create()
                    dialog.show()
                    val dialogIcon: CircleImageView = dialog.findViewById(AppResources.id.dialogIcon)!!
                    val dialogIconbtn: MaterialButton = dialog.findViewById(AppResources.id.dialogButton)!!

                    val dialogTitle: MaterialTextView = dialog.findViewById(AppResources.id.dialogTitle)!!
                    val dialogDescription: MaterialTextView = dialog.findViewById(AppResources.id.dialogDescription)!!
                    dialogTitle.text = getString(AppResources.string.text_onboard_business)
                    dialogTitle.visibility = View.VISIBLE
                    dialogTitle.setTextColor(

                        ContextCompat.getColor(
                            requireContext(),
                            AppResources.color.primary2
                        )
                    )
                    dialogIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this.resources, AppResources.drawable.ic_circle_business_dialog, null
                        )
                    )
                    dialogIconbtn.text = getString(AppResources.string.create_business)
                    dialogDescription.text =
                        getString(AppResources.string.you_have_no_business_to_create_market_trading)
                    dialogIconbtn.setOnClickListener(BusinessDialogClickListener(dialog, this))


                }

                is HomeClickEvent -> {
                    // The result comes back through resultLauncher. Returning here also triggers
                    // onResume, which queues a fresh HomeRefreshEvent.
                    val intent = Intent(activity, TorneToActivity::class.java)
                    resultLauncher.launch(intent)
                }

                is HomeLoadEvent -> {
                    val intent = Intent(activity, SellOfferActivity::class.java)
                    resultLauncher.launch(intent)
                }

                is NavigateToAadhaar -> {
                    // The KYC screen receives the type "AADHAAR", plus the trade navigation value
                    // from the event under "TRADETYPE".
                    val intent = Intent(context, KYCVerification::class.java).putExtra("TYPE", "AADHAAR")
                        .putExtra("TRADETYPE", event.tradeNav)
                    resultLauncher.launch(intent)
                }

                is HomeNavigationEvent -> {
                    // Only logs at error level; no navigation happens for this event.
                    Log.e("COMMODITY::", "navigate ")
                }
            }
        }

        // Each of the five views gets a TradingHomeClickListener with a fixed index from 0 to 4. Adding or
        // reordering views means keeping these numbers in step with TradingHomeClickListener's options.
        binding.progressView.setOnClickListener(TradingHomeClickListener(this, 0))
        binding.contentView.setOnClickListener(TradingHomeClickListener(this, 1))
        binding.footerView.setOnClickListener(TradingHomeClickListener(this, 2))
        binding.detailView.setOnClickListener(TradingHomeClickListener(this, 3))
        binding.priceView.setOnClickListener(TradingHomeClickListener(this, 4))

        // The launcher is registered while the fragment is still below STARTED, which the Activity
        // Result API requires. Every launch for TorneToActivity, SellOfferActivity and
        // KYCVerification returns through this one CallbackRouter.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 18) as ActivityResultCallback<ActivityResult>)
    }


    override fun onResume() {
        super.onResume()
        // Runs on the first display and again on every return from another activity, so the
        // commodity list reloads after each launched screen closes.
        getViewModel().setStateEvent(HomeRefreshEvent.INSTANCE)
    }

    /**
     * Pass-through, so classes that hold this fragment can start business verification in the view
     * model.
     */
    fun verifyBusiness(businessId: String) {
        getViewModel().buisnessVerification(businessId)
    }

    /**
     * Called only because setHasOptionsMenu(true) is set in onViewCreated. The inflated menu
     * supplies the market_notification item handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(AppResources.menu.trade_home_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle item selection
        if (item.itemId == AppResources.id.market_notification) {
            val intent = Intent(activity, NotificationActivity::class.java)
            startActivity(intent)
        }

        // Even after opening notifications, this returns the superclass result rather than true,
        // so the click is not reported as handled by this fragment.
        return (super.onOptionsItemSelected(item))

    }


}
