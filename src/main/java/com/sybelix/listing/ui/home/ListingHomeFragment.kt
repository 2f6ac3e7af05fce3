/*
 * Runs a home screen that asks its view model for catalogue, RFQ, recent business listing and
 * banner data, then shows each section or its empty card depending on the ErrorState, LoadingState
 * or SuccessState it observes. One-off events from the view model's event flow open dialogs,
 * attach the catalogue adapter, request reloads for sections that are still empty and launch the
 * business creation screen. Location starts in checkLocationPermission, which checks the
 * permission, GPS and the network. It then asks the fused client for a fix. A null or zero fix
 * falls back to retryFetchLocation, and a usable fix goes to reverseGeocodeLocation, which sets
 * the city on the activity-scoped SharedLocationViewModel and navigates to the marketplace. The
 * binding, the location client and resultLauncher are all assigned in onViewCreated, so every
 * handler here depends on that method having run first.
 */
package com.sybelix.listing.ui.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.showLongToast
import com.sybelix.common.ui.activities.address.addnewaddress.NeverCancelledToken
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.ui.catalogueList.CatalogueListAdapter
import com.sybelix.listing.ui.catalogueList.CatalogueListView
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingActivity
import com.sybelix.listing.ui.main.SharedLocationViewModel
import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.models.SlideModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MultiLayoutBinding2
import java.util.Locale
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import business.BusinessListing
import app.rfq.model.AllRfqData
import app.subscription.SubscriptionCount
import com.sybelix.listing.datasource.network.models.addSlider.AddSliderNetworkResponse
import com.sybelix.listing.datasource.network.models.catalogue.CatalogueListNetworkResponse
import app.result.ResultError
import app.result.LoadingState as ResultLoading
import app.result.ResultSuccess
import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.R as CommonR

/**
 * Hilt injection lets viewModels() and activityViewModels() supply their view models. The fragment
 * is also passed to CatalogueListAdapter as its CatalogueListView, so catalogue taps come back to
 * showDetail.
 */
@AndroidEntryPoint
class ListingHomeFragment : ComponentFragment(R.layout.fragment_listing_home),
    CatalogueListView {

    /**
     * Scoped to the activity, so the city and catalogue id written here can be read by the
     * marketplace destination that this fragment navigates to.
     */
    internal val sharedLocationViewModel: SharedLocationViewModel by activityViewModels()
    /**
     * Written only in reverseGeocodeLocation, where it ends up as the locality, the subAdminArea
     * or an empty string.
     */
    private var locationName: String? = null

    /**
     * A value of 0.0 in either coordinate is treated as "no fix" by both location paths, so a real
     * reading that is exactly zero is retried rather than used.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * retryFetchLocation increments this counter and stops at 50. Nothing in this class resets it,
     * so the limit applies across all location attempts made while this fragment instance exists.
     */
    internal var locationRetryCount = 0

    /**
     * Assigned in onViewCreated. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MultiLayoutBinding2

    /**
     * Created in onViewCreated, and checkLocationPermission relies on it being set before a
     * location button is tapped.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private val viewModel by viewModels<ListingHomeViewModel>()

    /**
     * Registered in onViewCreated. It is shared by the KYC screen and the business creation
     * screen, so both return through the same result callback.
     */
    internal lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Passed unchanged to CatalogueListAdapter when the catalogue grid is built.
     */
    val viewMode: Int = -1

    override fun getCount(): Int {
        TODO("Not yet implemented")
    }

    override fun searchEmptyViewVisibility(visibility: Boolean) {
    }

    /**
     * Stores the id in the shared view model and also passes it as the navigation argument, so the
     * marketplace can read it from either place.
     */
    override fun showDetail(data: CatalogueList.Data) {
        sharedLocationViewModel.catalogId = data._id
        val navDirection =
            ActionNavListingHomeToMarketplace(
                data._id
            )
        findNavController().navigate(navDirection)
    }

    override fun showList(data: CatalogueList.Data) {
        TODO("Not yet implemented")
    }

    override fun hideLoading() {
        TODO("Not yet implemented")
    }

    /**
     * Holds the slides for the banner slider. It lives on the fragment rather than the view, which
     * is why the banner observer clears it before refilling it.
     */
    val imageSliderList = ArrayList<SlideModel>()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code used by checkLocationPermission is handled; results for any other
        // code are ignored here.
        when (requestCode) {
            // When both permissions are granted, checkLocationPermission runs again and this time
            // takes its granted branch, which goes on to check GPS and the network.
            LOCATION_PERMISSION_REQUEST -> {
                // An empty grantResults means the request was interrupted. It is handled the same
                // as a denial, so the user still lands on the marketplace with the country-wide
                // location. Allowing only the approximate location (fine denied) is a denial too.
                if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                    // Location permission denied, fall back to the country-wide marketplace
                    Toast.makeText(activity, "Location permission refused", Toast.LENGTH_SHORT)
                        .show()
                    sharedLocationViewModel.setCurrentCity("All India")
                    findNavController().navigate(R.id.nav_listing_marketplace)
                } else checkLocationPermission()
            }
        }
    }

    /**
     * Builds the binding, registers the result launcher, wires the click listeners and the
     * observers, and then requests all four sections. Every view recreation repeats this whole
     * sequence.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a required child of the root by id. If the id is missing, it throws with the
        // resource name, so a layout that lacks one of these ids fails here and not at first use.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // The root must be a ConstraintLayout or the cast throws. The arguments are positional, so
        // swapping two views of the same type would still compile but bind them to the wrong
        // fields.
        binding = MultiLayoutBinding2(
            view as ConstraintLayout,
            requireChild<MaterialTextView>(R.id.ads_title),
            requireChild<MaterialButton>(R.id.btn_dynamic_form),
            requireChild<ViewPager2>(R.id.business_listed_viewPager),
            requireChild<MaterialCardView>(R.id.card_marketplace),
            requireChild<MaterialCardView>(R.id.card_start_business),
            requireChild<MaterialCardView>(R.id.empty_view_buy_lead),
            requireChild<MaterialCardView>(R.id.empty_view_catalog),
            requireChild<MaterialCardView>(R.id.empty_view_listing),
            requireChild<ImageSlider>(R.id.imageslider),
            requireChild<CircularProgressIndicator>(R.id.listing_progressBar),
            requireChild<CircularProgressIndicator>(R.id.progressBar),
            requireChild<RecyclerView>(R.id.recycler_view_buy_lead),
            requireChild<RecyclerView>(R.id.recycler_view_catalogue),
            requireChild<MaterialTextView>(R.id.txt_catalogue_seeAll),
            requireChild<MaterialTextView>(R.id.txt_recent_buy_leads_seeAll),
            requireChild<MaterialTextView>(R.id.txt_recently_listed_seeAll)
        )

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Must be registered before the fragment is started. RESULT_OK does nothing here, and a
        // cancel from either the KYC screen or the business creation screen shows the same
        // snackbar.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { result ->
                    when (result.resultCode) {
                        Activity.RESULT_OK -> {

                        }
                        Activity.RESULT_CANCELED -> {
                            showSnackBar("KYC Verification cancelled.")
                        }
                    }
                }
            )

        // These start hidden. The observers below show them only once a section reports an error
        // or an empty result.
        binding.auxButton.isVisible = false
        binding.container.isVisible = false
        binding.frameSecondary.isVisible = false

        // Shows the catalogue as a four-column vertical grid.
        with(binding.titleView as RecyclerView) {
            layoutManager = GridLayoutManager(requireContext(), 4, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
        }

        // Shows the RFQ list vertically, with SpacingItemDecoration(28) between items.
        with(binding.footerView as RecyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(28))
        }

        // Resets the shared city to "All India" before the location check. If the check stops
        // early, for example because GPS is off or there is no network, the country-wide city
        // stays in place.
        binding.subtitleView.setOnClickListener {
            sharedLocationViewModel.setCurrentCity("All India")
            checkLocationPermission()
        }

        binding.overlayView.setOnClickListener { checkSubscriptionAndProceed() }

        // Opens the marketplace with an empty catalogue id, after setting the city to "All India".
        binding.secondaryButton.setOnClickListener {
            sharedLocationViewModel.setCurrentCity("All India")
            val navDirection =
                ActionNavListingHomeToMarketplace(
                    ""
                )
            findNavController().navigate(navDirection)
        }

        binding.primaryButton.setOnClickListener {
            sharedLocationViewModel.setCurrentCity("All India")
            checkLocationPermission()
        }

        binding.bottomView.setOnClickListener(ListingHomeClickListener(this, 4))

        binding.detailView.setOnClickListener(ListingHomeClickListener(this, 5))

        // Recent business listings. An error or an empty list shows the empty card and hides
        // bottomView; a non-empty list fills the pager.
        viewModel.businessListingState.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorState -> {
                    binding.inputField.isVisible = false
                    binding.container.isVisible = true
                    binding.bottomView.isVisible = false
                }
                is LoadingState -> {
                    binding.progressIndicator.visibility =
                        if (it.isLoading) View.VISIBLE else View.INVISIBLE
                }
                is SuccessState<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val data = it.data as List<BusinessListing>
                    with(binding.inputField as ViewPager2) {
                        addItemDecoration(com.sybelix.listing.ui.home.SpacingItemDecoration(requireContext(), R.dimen.dp28))
                        adapter =
                            RecentListingsAdapter(context, data)
                        // The starting page depends on the list size. With 5 items the pager opens
                        // on page 1; with 2 items it opens on page 0; with 0 items the empty card
                        // is shown instead.
                        if (data.size > 3) {
                            setCurrentItem(1, false)
                            binding.inputField.isVisible = true
                            binding.container.isVisible = false
                        } else {
                            if (data.isEmpty()) {
                                binding.inputField.isVisible = false
                                binding.container.isVisible = true
                                binding.bottomView.isVisible = false
                                // Leaves the observer early so that the line that shows bottomView
                                // is skipped for an empty list.
                                return@observe
                            } else {
                                setCurrentItem(0, false)
                                binding.inputField.isVisible = true
                                binding.container.isVisible = false
                            }
                        }
                        binding.bottomView.isVisible = true
                    }
                }
                else -> {}
            }
        }

        // The catalogue section. A success converts each network item into CatalogueList.Data and
        // hands the list to the view model. The grid adapter itself is attached later, in the
        // SetCatalogList branch of the event flow.
        viewModel.listingState.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorState -> {
                    binding.titleView.isVisible = false
                    binding.auxButton.isVisible = true
                }
                is LoadingState -> {
                    setLoading(it.isLoading)
                }
                is SuccessState<*> -> {
                    val items = (it.data as CatalogueListNetworkResponse).data
                    if (items.isNotEmpty()) {
                        // Only the id, icon and name are carried over from each network item.
                        viewModel.setCatalogList(items.map { c -> CatalogueList.Data(c.id, c.icon, c.name) })
                        binding.titleView.isVisible = true
                        binding.auxButton.isVisible = false
                    } else {
                        binding.titleView.isVisible = false
                        binding.auxButton.isVisible = true
                    }
                }
                else -> {}
            }
        }

        // The RFQ section. filterIsInstance drops any element that is not AllRfqData, so a list
        // with no AllRfqData elements is shown the same way as an empty list.
        viewModel.allRfqState.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorState -> {
                    binding.footerView.isVisible = false
                    binding.frameSecondary.isVisible = true
                    binding.detailView.isVisible = false
                }
                is LoadingState -> {
                    setLoading(it.isLoading)
                }
                is SuccessState<*> -> {
                    val rfqs = (it.data as List<*>).filterIsInstance<AllRfqData>()
                    if (rfqs.isNotEmpty()) {
                        (binding.footerView as RecyclerView).adapter = ListingAdapter().apply {
                            // The adapter receives its own ArrayList copy of the filtered items.
                            items = ArrayList(rfqs)
                        }
                        binding.footerView.isVisible = true
                        binding.frameSecondary.isVisible = false
                    } else {
                        binding.footerView.isVisible = false
                        binding.frameSecondary.isVisible = true
                    }
                    // detailView is shown only when at least one RFQ is present.
                    binding.detailView.isVisible = rfqs.isNotEmpty()
                }
                else -> {}
            }
        }

        // The subscription count. Errors are ignored, and a success is handed back to the view
        // model, which decides what happens next.
        viewModel.subscriptionState.observe(viewLifecycleOwner) {
            when (it) {
                is ResultError -> {

                }
                is ResultLoading -> {
                    setLoading(it.isLoading)
                }
                is ResultSuccess -> {
                    viewModel.subscriptionCountResult(it.data as SubscriptionCount)
                }
                else -> {}
            }
        }
        // One-off events from the view model. They are collected through the shared helper
        // together with this fragment.
        collectLatestFlowInFragment(this, viewModel.eventFlow) {
            when (it) {
                is HomeStateContent -> {
                    showOnboardBusinessDialog()
                }
                is SetCatalogList -> {
                    // An empty list leaves any adapter that is already attached in place.
                    if (it.list.isNotEmpty()) {
                        (binding.titleView as RecyclerView).adapter =
                            CatalogueListAdapter(ArrayList(it.list.filterIsInstance<CatalogueList.Data>()), this, viewMode, requireContext())
                    }
                }
                is HomeStateLoading -> {
                    showActivateBusinessDialog()
                }
                is SubscriptionWarning -> {
                    showSubscriptionDialog(it.qcReportsRemainingCount, it.status)
                }
                // Asks again only for sections whose adapter is missing or has no items. For
                // example, if the catalogue has 3 items and the RFQ adapter is null, only
                // GetAllRfq is requested. The || short-circuits, so the !! is reached only after
                // the adapter is known to be non-null. HomeSectionHeader is not requested again
                // here.
                HomeStateError -> {
                    if ((binding.titleView as RecyclerView).adapter == null ||
                        (binding.titleView as RecyclerView).adapter?.itemCount!! < 1)
                        viewModel.setStateEvent(HomeSectionDivider)

                    if ((binding.footerView as RecyclerView).adapter == null ||
                        (binding.footerView as RecyclerView).adapter?.itemCount!! < 1)
                        viewModel.setStateEvent(GetAllRfq())

                    if ((binding.inputField as ViewPager2).adapter == null ||
                        (binding.inputField as ViewPager2).adapter?.itemCount!! < 1)
                        viewModel.setStateEvent(HomeSectionFooter)
                }
                is HomeStateEmpty -> {
                    // Opens business creation through resultLauncher, so a cancel there shows the
                    // shared snackbar.
                    val createBusiness = Intent(activity, CreateBusinessListingActivity::class.java)
                    resultLauncher.launch(createBusiness)
                }
            }
        }
        // The banner slider. An empty list hides both the slider and frameRoot; a non-empty list
        // rebuilds the slides.
        viewModel.imageSliderState.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorState -> {
                    binding.leftImage.isVisible = false
                }
                is LoadingState -> {
                    setLoading(it.isLoading)
                }
                is SuccessState<*> -> {
                    @Suppress("UNCHECKED_CAST") val banners = it.data as List<promotion.Data>
                    if (banners.isNotEmpty()) {
                        // imageSliderList is a field that outlives the view, so it is cleared first.
                        imageSliderList.clear()
                        // Only the banner image is used. The title and scale type are left null.
                        banners.map { banner ->
                            val image = banner.bannerImage
                            imageSliderList.add(
                                SlideModel(image, null, null)
                            )
                        }
                        (binding.leftImage as ImageSlider).setImageList(imageSliderList)
                        binding.leftImage.isVisible = true
                        binding.frameRoot.isVisible = true
                    } else {
                        binding.frameRoot.isVisible = false
                        binding.leftImage.isVisible = false
                    }
                }
                else -> {}
            }
        }

        val strSeeAll: MutableList<String> = mutableListOf()
        strSeeAll.apply {
            add("1")
            add("1")
            add("1")
            add("1")

        }


        // Sets up the pager transformer once, before any adapter is attached. offscreenPageLimit 1
        // keeps one page on each side laid out so the transformer can move it.
        if ((binding.inputField as ViewPager2).adapter == null) {
            with(binding.inputField as ViewPager2) {
                offscreenPageLimit = 1
                val pageMarginPx = resources.getDimension(R.dimen.dp24)
                // The offset is twice the dp24 dimension. If dp24 resolves to 48 px, offsetPx is
                // 96 px.
                val offsetPx = resources.getDimension(R.dimen.dp24) + pageMarginPx
                setPageTransformer(ParallaxPageTransformer(offsetPx))
            }
        }
        // Requests all four sections on every view creation. HomeSectionHeader is requested only
        // from this point, while the other three can also be requested again from HomeStateError.
        viewModel.setStateEvent(HomeSectionDivider)
        viewModel.setStateEvent(GetAllRfq())
        viewModel.setStateEvent(HomeSectionFooter)
        viewModel.setStateEvent(HomeSectionHeader)
    }

    /**
     * Compares the flag with true, so both null and false send the user to KYC, which is launched
     * with the "AADHAAR" type extra. Only a true value fetches the subscription count.
     */
    internal fun checkSubscriptionAndProceed() {
        if (viewModel.catalogList.value == true) {
            viewModel.getSubscriptionCount()
        } else {
            val intent = Intent(context, KYCVerification::class.java)
                .putExtra("TYPE", "AADHAAR")
            resultLauncher.launch(intent)
        }
    }

    /**
     * A dialog that cannot be cancelled and has no title; only its OK button closes it. show()
     * must come before the findViewById calls because the dialog's views exist only after it is
     * shown, and the !! would throw otherwise.
     */
    private fun showActivateBusinessDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_success, null, false))
            .create()
        dialog.setCancelable(false)
        dialog.show()
        val icon = dialog.findViewById<CircleImageView>(R.id.dialogIcon)!!
        icon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_circle_business_dialog, null)
        )
        val title = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
        title.visibility = View.GONE
        val description = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
        description.text = getString(R.string.activate_your_business)
        val button = dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
        button.text = getString(R.string.ok)
        button.setOnClickListener { dialog.dismiss() }
    }

    /**
     * The description depends on count. With null it reports no active subscription; with 0 it
     * reports no listing balance. Any other count, such as 3, keeps the layout's default text. The
     * button opens the subscription flow only when canSubscribe is true; otherwise it just closes
     * the dialog.
     */
    private fun showSubscriptionDialog(count: Int?, canSubscribe: Boolean) {
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_success, null))
            .create()
        dialog.show()
        val icon = dialog.findViewById<CircleImageView>(R.id.dialogIcon)!!
        icon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_circle_subscription_required, null)
        )
        val title = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
        title.text = getString(R.string.subscribe_now)
        title.visibility = View.VISIBLE
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary2))
        val description = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
        // Any other count keeps the layout's default description
        if (count == null) {
            description!!.text = getString(R.string.text_you_have_no_active_subscription_listing)
        } else if (count == 0) {
            description!!.text = getString(R.string.text_you_have_no_listing_balance)
        }
        val button = dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
        button.text = getString(if (canSubscribe) R.string.subscribe else R.string.text_done)
        button.setOnClickListener {
            dialog.dismiss()
            if (canSubscribe) {
                // The directions class is used with the fixed argument 1.
                findNavController().navigate(
                    SubscriptionViewFragmentDirections.actionNavigationSubscriptionToNavigationMemberSplash(
                        1
                    )
                )
            }
        }
    }

    /**
     * Tells the user there is no business yet, and its button opens business creation through
     * resultLauncher after closing the dialog.
     */
    private fun showOnboardBusinessDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_success, null))
            .create()
        dialog.show()
        val icon = dialog.findViewById<CircleImageView>(R.id.dialogIcon)!!
        icon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_circle_business_dialog, null)
        )
        val description = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
        description.text = getString(R.string.you_have_no_business_to_create_market_listing)
        val title = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
        title.text = getString(R.string.text_onboard_business)
        title.visibility = View.VISIBLE
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary2))
        val button = dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
        button.text = getString(R.string.create_business)
        button.setOnClickListener {
            dialog.dismiss()
            val createBusiness = Intent(activity, CreateBusinessListingActivity::class.java)
            resultLauncher.launch(createBusiness)
        }
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked here. If it is missing, the code either shows the
     * settings dialog, when the system says a rationale is due, or requests both permissions. If
     * it is granted, the code goes on to check GPS, then the active network, and only then fetches
     * the location.
     */
    internal fun checkLocationPermission() {
        // Check if the permission is granted
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission has not been granted. Request it directly.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Provide an additional rationale to the account holder
                requestLocation()
            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST)
            }
        } else {

            val manager =
                activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // With GPS off, the user is prompted to open the location settings and the loading
            // indicator is hidden. No location request is made.
            if (!enabled) {
                showEnableLocationDialog()
                setLoading(false)
            } else {
                val connectivityManager =
                    requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A missing network or missing capabilities ends the flow with a toast, and the
                // loading indicator is left as it was.
                val network = connectivityManager.activeNetwork ?: run {
                    // No active network connection
                    activity?.showLongToast(getString(CommonR.string.no_internet_connection))
                    return
                }
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: run {
                    // No network capabilities available
                    activity?.showLongToast(getString(CommonR.string.no_internet_connection))
                    return
                }
                when {
                    // The Wi-Fi and cellular branches are identical. Any other transport falls
                    // through to the "no internet" toast.
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        // Connected to Wi-Fi
                        setLoading(true)
                        requireActivity().showLongToast(getString(CommonR.string.fetching_your_location))
                        fusedLocationProviderClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, NeverCancelledToken(0))
                            .addOnSuccessListener {
                                // A null result or a zero coordinate moves to the tracker-based
                                // retry; otherwise the fix is stored and reverse geocoded.
                                if (it == null) {
                                    retryFetchLocation()
                                } else {
                                    latitude = it.latitude
                                    longitude = it.longitude
                                    if (latitude == 0.0 || longitude == 0.0) {
                                        retryFetchLocation()
                                    } else {
                                        reverseGeocodeLocation(latitude, longitude)
                                    }
                                }
                            }

                    }

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        // Connected to Mobile Data
                        setLoading(true)
                        requireActivity().showLongToast(getString(CommonR.string.fetching_your_location))
                        fusedLocationProviderClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, NeverCancelledToken(0))
                            .addOnSuccessListener {
                                if (it == null) {
                                    retryFetchLocation()
                                } else {
                                    latitude = it.latitude
                                    longitude = it.longitude
                                    if (latitude == 0.0 || longitude == 0.0) {
                                        retryFetchLocation()
                                    } else {
                                        reverseGeocodeLocation(latitude, longitude)
                                    }
                                }
                            }
                    }
                    else -> {
                        activity?.showLongToast(getString(CommonR.string.no_internet_connection))
                    }
                }

            }

        }
    }

    /**
     * Cannot be dismissed by tapping outside. Its button opens the system location settings, and
     * the "later" text only closes it.
     */
    private fun showEnableLocationDialog() {
        val dialog = MaterialAlertDialogBuilder(requireActivity(), CommonR.style.MaterialAlertDialog_Rounded)
            .setView(
                LayoutInflater.from(requireContext())
                    .inflate(CommonR.layout.dialog_location_permission, null, false)
            )
            .create()
        dialog.setCancelable(false)
        dialog.show()
        val btnOn = dialog.findViewById<MaterialButton>(CommonR.id.btn_on)
        btnOn?.text = getString(CommonR.string.menu_settings)
        val textLater = dialog.findViewById<MaterialTextView>(CommonR.id.text_later)
        btnOn?.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }
        textLater?.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Shown when the system says a rationale is due. Instead of asking again, it sends the user to
     * this app's details page in settings to grant the permission there.
     */
    private fun requestLocation() {
        val type = PermissionType.LOCATION
        val dialog = MaterialAlertDialogBuilder(requireActivity(), CommonR.style.MaterialAlertDialog_Rounded)
            .setView(
                LayoutInflater.from(requireContext())
                    .inflate(CommonR.layout.dialog_location_permission, null, false)
            )
            .create()
        dialog.setCancelable(false)
        dialog.show()
        dialog.findViewById<CircleImageView>(CommonR.id.icon)?.visibility = View.GONE
        dialog.findViewById<MaterialTextView>(CommonR.id.text_title)?.text =
            getString(CommonR.string.permission_denied)
        // type is fixed to LOCATION just above, so the location text is the one chosen here.
        dialog.findViewById<MaterialTextView>(CommonR.id.text_content)?.text = getString(
            if (type == PermissionType.CAMERA) CommonR.string.camera_permission_denied
            else CommonR.string.location_permission_denied
        )
        val btnOn = dialog.findViewById<MaterialButton>(CommonR.id.btn_on)
        btnOn?.text = getString(CommonR.string.menu_settings)
        val textLater = dialog.findViewById<MaterialTextView>(CommonR.id.text_later)
        btnOn?.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
            )
            startActivity(intent)
        }
        textLater?.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Selects the text used by the permission dialog.
     */
    enum class PermissionType {
        CAMERA, LOCATION

    }
    /**
     * Does something only while the fragment is attached and both the fine and coarse permissions
     * are granted. Each failed reading calls this method again synchronously with a new
     * LocationTracker.
     */
    private fun retryFetchLocation() {
        // Check if the permission is granted
        if (activity != null &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationRetryCount++


            if (locationRetryCount >= 50) {
                activity?.showLongToast(text = "Failed to fetch your location. Check your GPS Settings")
                setLoading(false)
                return
            } else {
                val lTracker = LocationTracker(activity)
                if (lTracker.canGetLocation) {
                    // Coordinates from the tracker's lastLocation, when present, replace the
                    // tracker's own latitude and longitude before they are read.
                    if (lTracker.lastLocation != null) {
                        lTracker.latitude = lTracker.lastLocation!!.latitude
                    }
                    val latitude = lTracker.latitude
                    if (lTracker.lastLocation != null) {
                        lTracker.longitude = lTracker.lastLocation!!.longitude
                    }
                    val longitude = lTracker.longitude
                    if (latitude == 0.0 || longitude == 0.0) retryFetchLocation() else {
                        // Updates the fields so they match the fix that is being geocoded.
                        this.latitude = latitude; this.longitude = longitude
                        reverseGeocodeLocation(latitude, longitude)
                    }
                } else {
                    // When the tracker reports no enabled provider, a GPS settings
                    // prompt is shown and no further retry is scheduled from here.
                    val builder =
                        AlertDialog.Builder(lTracker.context)
                    builder.setTitle("GPS is settings")
                    builder.setMessage(
                        "GPS is not enabled. Do you want to go to settings menu?"
                    )
                    builder.setPositiveButton(
                        "Settings",
                        DialogInterface.OnClickListener { dialog, which ->
                            val intent = Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            )
                            lTracker.context.startActivity(intent)
                        })
                    builder.setNegativeButton(
                        "Cancel",
                        DialogInterface.OnClickListener { dialog, which -> })
                    builder.show()
                }
            }
        }
    }

    /**
     * Reverse geocodes the fix, picks a place name, hides the loading indicator and then navigates
     * to the marketplace whatever the result was.
     */
    private fun reverseGeocodeLocation(latitude: Double, longitude: Double) {

        val geocoder: Geocoder? = context?.let { Geocoder(it, Locale.getDefault()) }

        // Only one result is requested, so every read below uses index 0; a geocoder that fails
        // (for example with no network) counts as no address.
        val addresses: List<Address>? = runCatching { geocoder?.getFromLocation(
            latitude,
            longitude,
            1
        ) }.getOrNull()?.takeIf { it.isNotEmpty() }

        locationName =
            "${addresses?.get(0)?.adminArea ?: ""}${addresses?.get(0)?.locality}${addresses?.get(0)?.countryName ?: ""}"
        addresses?.get(0).toString()
        // The name is chosen in order: locality first, then subAdminArea, and otherwise an empty
        // string. For example, an address with no locality but with a subAdminArea yields the
        // subAdminArea.
        locationName = if (addresses?.get(0)?.locality != null) {
            addresses[0].locality
        } else if (addresses?.get(0)?.subAdminArea != null) {
            addresses[0].subAdminArea

        } else {
            addresses?.get(0)?.subAdminArea ?: ""
        }

        setLoading(false)
        if (locationName != null) {
            // The shared city is set from the locality alone. An address that has only a
            // subAdminArea, or a failed lookup, gives "All India".
            sharedLocationViewModel.setCurrentCity(addresses?.get(0)?.locality ?: "All India")
        } else {
            sharedLocationViewModel.setCurrentCity("All India")
        }
        findNavController().navigate(R.id.nav_listing_marketplace)
    }

    /**
     * requireView throws if the fragment's view no longer exists when this is called.
     */
    private fun showSnackBar(message: String) = Snackbar.make(
        requireView(),
        message,
        Snackbar.LENGTH_SHORT
    ).show()

    /**
     * The catalogue, RFQ, subscription, banner and location paths all toggle this one indicator,
     * so the most recent call decides whether it is visible.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.rightView.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }
    companion object {
        const val LOCATION_PERMISSION_REQUEST = 101
        /**
         * Both permissions are requested together, and onRequestPermissionsResult continues only
         * when every entry in the result is granted.
         */
        internal val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
