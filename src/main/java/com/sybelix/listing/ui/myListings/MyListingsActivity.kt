/*
 * Shows the signed-in user's listings in a paged, searchable list and reacts to events that need a
 * dialog or another screen. The search, catalogue, status and sort fields hold the current query,
 * and refreshListings packs them into a GetMyList event for the view model. The view model's
 * listingsLiveData feeds the paging adapter, whose load states drive the progress bar, header,
 * listing count and empty view. uiStateLiveData handles errors, loading and the subscription
 * count, while eventFlow opens dialogs or launches the create-business and KYC screens. Every
 * return from a launched screen triggers a fresh load through activityLauncher.
 */
package com.sybelix.listing.ui.myListings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.bankAccount.BankAccountTextWatcher
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingActivity
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.sybelix.listing.ui.home.DialogActionListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import app.resources3.DrawableIds as CommonDrawables
import app.resources2.StringResources as CommonStrings
import dagger.hilt.android.AndroidEntryPoint
import binding.ActivityMyListingsBinding
import emptystate.EmptyStateHelper
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources2.StringResources
import com.sybelix.listing.R.style as StyleRes
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.subscription.SubscriptionCount

@AndroidEntryPoint
class MyListingsActivity : Hilt_MyListingsActivity(), MyListingsCallbacks {

    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes such as
     * rotation.
     */
    internal val viewModel: MyListingsViewModel by viewModels()
    internal lateinit var binding: ActivityMyListingsBinding
    /**
     * Starts empty and holds a string resource once onCreate runs.
     */
    internal var directoryLabel = ""
    /**
     * Query fields are sent as one GetMyList event on each refreshListings call. Changing them has
     * no effect on the list until the next refresh. The first load sends empty search, catalogue
     * and status with sort "Newest".
     */
    internal var searchValue = ""
    internal var catalogId = ""
    internal var filterByStatus = ""
    internal var sortBy = "Newest"
    /**
     * Assigned in onCreate before any observer or refreshListings call reads it.
     */
    lateinit var myListingsPagingAdapter: MyListingsAdapter
    private var createListingButton: MaterialButton?= null
    lateinit var btnCatalogue: MaterialButton
    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. The result and its code are ignored, and any return from
     * the launched screen reloads the list.
     */
    internal val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        refreshListings()
    }

    private val searchTextWatcher = BankAccountTextWatcher(this, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before setLoading or any other
        // call that touches a view.
        binding = ActivityMyListingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(CommonStrings.text_view_my_listings)
        }

        myListingsPagingAdapter = MyListingsAdapter(this)
        directoryLabel = getString(StringResources.choose_catalogue_directory)
        setLoading(false)
        // The header, empty view and no-network view start hidden. The load-state collector and
        // the network event decide when each one appears.
        binding.containerHeader.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.noNetworkView.visibility = View.GONE
        // Each exception layout is inflated once into its container. Later code only toggles the
        // container's visibility.
        EmptyStateHelper.inflateExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.emptyView,"")
        EmptyStateHelper.inflateExceptionView(ExceptionItems.NO_NETWORK.label, layoutInflater, binding.noNetworkView,"")
        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(CommonDrawables.ic_search, 0, 0, 0)
        binding.recyclerViewListing.adapter = myListingsPagingAdapter
        binding.recyclerViewListing.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.recyclerViewListing.addItemDecoration(SpacingItemDecoration(28))
        binding.searchInput.addTextChangedListener(searchTextWatcher)
        binding.searchInput.setOnTouchListener(ClearButtonTouchListener(30 - 15, binding, this))

        binding.imageListingFilter.setOnClickListener(MyListingsClickListener(this, 0))
        binding.btnCreateListing.setOnClickListener(MyListingsClickListener(this, 1))

        // Each new PagingData replaces the one the adapter held, tied to this activity's
        // lifecycle.
        viewModel.listingsLiveData.observe(this) {
            myListingsPagingAdapter.submitData(lifecycle, it)
        }
        // The refresh state drives the progress bar, and an error also shows its message as a
        // toast.
        CommonUtils.collectLatestFlow(this, myListingsPagingAdapter.loadStateFlow) { loadStates: CombinedLoadStates ->
            when (val refresh = loadStates.refresh) {
                is LoadState.Error -> {
                    setLoading(false)
                    CommonUtils.showShortToast(this, refresh.error.message)
                }
                is LoadState.Loading -> setLoading(true)
                is LoadState.NotLoading -> setLoading(false)
            }
            // The empty view appears only when the source refresh has finished, appending has
            // reached the end and the adapter holds no rows. For example, a search with no matches
            // gives refresh NotLoading, endOfPaginationReached true and itemCount 0, so the empty
            // view shows. During a first load, refresh is Loading, so the else branch keeps the
            // empty view hidden.
            if(loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && myListingsPagingAdapter.itemCount < 1) {
                binding.emptyView.visibility = View.VISIBLE
                /* Nothing to list: the empty state replaces the no-network view. */
                binding.noNetworkView.visibility = View.GONE
            } else {
                // setLoading ran earlier in this callback, so the header is revealed only once
                // loading has stopped. While loading, the header keeps whatever visibility it
                // already had.
                if(binding.progressBar.visibility != View.VISIBLE) {
                    binding.containerHeader.visibility = View.VISIBLE
                }
                binding.textListingsCount.visibility = View.VISIBLE
                /* Listings are shown or still loading, so the empty state is hidden. */
                binding.emptyView.visibility = View.GONE
            }
            // The count is the number of rows the adapter currently holds, so with paging it can
            // be lower than the total still to be loaded.
            binding.textListingsCount.text = "${myListingsPagingAdapter.itemCount} ${getString(StringResources.listings)}"
            // Once any row is present, the full-screen no-network view never covers the list.
            if(myListingsPagingAdapter.itemCount > 0) {
                binding.noNetworkView.visibility = View.GONE
            }
        }
        // The ResultSuccess payload is cast to SubscriptionCount, and a payload of any other type
        // throws ClassCastException.
        viewModel.uiStateLiveData.observe(this) {
            when(it) {
                is ResultError -> CommonUtils.showShortToast(this, it.exception.message)
                is LoadingState -> setLoading(it.isLoading)
                is ResultSuccess -> viewModel.subscriptionCountResult(it.data as SubscriptionCount)
            }

        }
        // Events from the view model are matched here, and most either show a blocking dialog or
        // launch another screen.
        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) { responseState: Any ->
            when(responseState) {
                is SetMyList -> {
                }
                MyListingsLoadingState.FIRST -> {
                    /* Ask the user to activate their business */
                    val builder = MaterialAlertDialogBuilder(this,
                        StyleRes.MaterialAlertDialog_Rounded)
                    // The dialog cannot be cancelled, so it closes only through its button. show()
                    // runs before the findViewById calls, which need the content view installed;
                    // otherwise they would return null and the !! would throw.
                    val dialog = builder.create().apply {
                        setCancelable(false)
                        setView(View.inflate(this@MyListingsActivity,
                            LayoutRes.dialog_success,null))
                        show()
                    }
                    dialog.findViewById<CircleImageView>(IdRes.dialogIcon)!!.setImageDrawable(
                        ResourcesCompat.getDrawable(resources,
                            DrawableIds.ic_circle_business_dialog,null
                        )
                    )
                    // The shared dialog layout has a title, but this message hides it.
                    dialog.findViewById<MaterialTextView>(IdRes.dialogTitle)!!.visibility = View.GONE
                    dialog.findViewById<MaterialTextView>(IdRes.dialogDescription)!!.text = getString(
                        StringResources.activate_your_business)
                    dialog.findViewById<MaterialButton>(IdRes.dialogButton)!!.apply {
                        text = getString(StringResources.ok)
                        setOnClickListener(DismissDialogClickListener(dialog, 17))
                    }
                }
                MyListingsLoadingState.SECOND -> {
                    // Launched through activityLauncher, so coming back from creating a business
                    // reloads the listings.
                    activityLauncher.launch(Intent(this@MyListingsActivity, CreateBusinessListingActivity::class.java))
                }
                MyListingsLoadingState.THIRD -> {
                    // Reloads only when nothing is shown, which leaves an existing list and its
                    // scroll position as they are.
                    if(myListingsPagingAdapter.itemCount < 1) {
                        refreshListings()
                    }
                }
                is NoNetworkViewVisibility -> {
                    // With an empty list, the full-screen no-network view replaces the empty view.
                    // With rows already loaded, a snackbar appears instead and the list stays
                    // visible.
                    if(responseState.isVisible) {
                        if (myListingsPagingAdapter.itemCount < 1) {
                            binding.noNetworkView.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.GONE
                            snack.dismiss()
                        } else
                            snack.show()
                    } else {
                        binding.noNetworkView.visibility = View.GONE
                    }
                }
                is SubscriptionWarning -> {
                    // The remaining count may be null, and the description chosen below depends on
                    // it.
                    val remainingCount = responseState.qcReportsRemainingCount
                    val canRedirectToSubscription = responseState.status

                    /* Show dialog asking for a subscription or listing balance */
                    val builder = MaterialAlertDialogBuilder(this, StyleRes.MaterialAlertDialog_Rounded)
                    val dialog = builder.create().apply {
                        setCancelable(false)
                        setView(View.inflate(this@MyListingsActivity, LayoutRes.dialog_success,null))
                        show()
                    }
                    dialog.findViewById<CircleImageView>(IdRes.dialogIcon)!!.setImageDrawable(
                        ResourcesCompat.getDrawable(resources,
                            DrawableIds.ic_circle_subscription_required,null
                        )
                    )
                    dialog.findViewById<MaterialTextView>(IdRes.dialogTitle)!!.text = getString(
                        StringResources.subscribe_now)
                    val description = dialog.findViewById<MaterialTextView>(IdRes.dialogDescription)
                    // A null count shows the no-subscription text and 0 shows the no-balance text.
                    // Any other count, such as 3, leaves the layout's own description unchanged.
                    when(remainingCount) {
                        null -> {
                            description!!.text = getString(
                                StringResources.text_you_have_no_active_subscription
                            )
                        }
                        0 -> {
                            description!!.text = getString(
                                StringResources.text_you_have_no_listing_balance
                            )
                        }
                        else -> { }
                    }
                    dialog.findViewById<MaterialButton>(IdRes.dialogButton)!!.apply {
                        // The status decides both the button label and how DialogActionListener
                        // handles the click.
                        text = if(canRedirectToSubscription) getString(StringResources.subscribe)
                        else getString(StringResources.text_done)

                        setOnClickListener(DialogActionListener(dialog, canRedirectToSubscription, this@MyListingsActivity, 1))
                    }

                }
                MyListingsEmptyState -> {
                    /* Redirect to KYC verification */
                    val intent = Intent(this@MyListingsActivity, KYCVerification::class.java).putExtra("TYPE", "AADHAAR")
                    activityLauncher.launch(intent)
                }
                MyListingsLoadingState.FOURTH -> {
                    /* Show dialog to create business */
                    val builder = MaterialAlertDialogBuilder(this, StyleRes.MaterialAlertDialog_Rounded)
                    val dialog = builder.create().apply {
                        setCancelable(false)
                        setView(View.inflate(this@MyListingsActivity, LayoutRes.dialog_success,null))
                        show()
                    }
                    dialog.findViewById<CircleImageView>(IdRes.dialogIcon)!!.setImageDrawable(
                        ResourcesCompat.getDrawable(resources,
                            DrawableIds.ic_circle_business_dialog,null
                        )
                    )
                    // Unlike the first business dialog, this one keeps its title and sets its own
                    // text.
                    dialog.findViewById<MaterialTextView>(IdRes.dialogTitle)!!.text = getString(
                        StringResources.text_onboard_business)
                    dialog.findViewById<MaterialTextView>(IdRes.dialogDescription)!!.text = getString(
                        StringResources.you_have_no_business_to_create_market_listing)
                    dialog.findViewById<MaterialButton>(IdRes.dialogButton)!!.apply {
                        text = getString(StringResources.create_business)
                        setOnClickListener(ActionClickListener(11, dialog, this@MyListingsActivity))
                    }
                }
            }
        }
        // The initial load runs after all observers and collectors are registered.
        refreshListings()

    }

    fun setLoading(loading: Boolean) {
        // INVISIBLE keeps the bar's layout space, so nearby views do not shift. The header check
        // in the load-state collector tests for VISIBLE.
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    fun refreshListings() {
        // Clearing existing rows first drops stale results, and itemCount reads 0 while the new
        // query loads. A list that is already empty is not resubmitted.
        if(myListingsPagingAdapter.itemCount > 0) {
            myListingsPagingAdapter.submitData(lifecycle, PagingData.empty())
        }
        viewModel.setStateEvent(GetMyList(searchValue, catalogId, filterByStatus, sortBy))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes this screen and returns to the previous one in the
            // back stack.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showNetworkSnackBar(connected: Boolean) {
    }

    companion object {
        /** Read by the filter chips' reset listener; it changes nothing. */
        const val NO_OP_FLAG = 0
    }
}
