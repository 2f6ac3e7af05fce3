/*
 * Shows one business's profile and its other products, with all data coming from
 * ListingBusinessDetailsViewModel. onCreate reads two required ids from the launching intent, sets
 * up the toolbar and the list, asks the view model for data through setStateEvent, and renders
 * each state pushed on stateLiveData: a progress bar for loading, a long toast for errors, and the
 * full profile on success. A second subscription, to eventFlow, repeats the same request with the
 * same ids, so the one LiveData observer re-renders the screen. The toolbar's up button closes the
 * activity.
 */
package com.sybelix.listing.ui.businessDetails

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.listing.ui.listingDetails.ListingSortOptionRating
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.listing.databinding.ActivityListingBusinessDetailsBinding
import app.models.business.BusinessProfileDataModel
import app.models.business.OtherProductsItemDataModel
import app.res2.DrawableResources
import state.ErrorState
import state.LoadingState
import state.SuccessState

@AndroidEntryPoint
class ListingBusinessDetailsActivity : Hilt_ListingBusinessDetailsActivity(), BusinessDetailsContract {
    private lateinit var binding: ActivityListingBusinessDetailsBinding
    private val viewModel by viewModels<ListingBusinessDetailsViewModel>()
    private val selectedProducts = ArrayList<OtherProductsItemDataModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListingBusinessDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        //Business Id
        val businessId =
            intent.getStringExtra("BUSINESS_ID")!!
        //Listing Id
        val listingId =
            intent.getStringExtra("BUSINESS_LISTING_ID")!!

        // The progress bar, status container and products title start hidden so nothing shows
        // before the first state arrives; later states reveal them.
        binding.progressBar.visibility = View.INVISIBLE
        binding.containerStatus.visibility = View.INVISIBLE
        binding.titleProducts.visibility = View.GONE
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip relayout of the list itself.
        binding.recyclerViewListing.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding.recyclerViewListing.setHasFixedSize(true)
        binding.recyclerViewListing.addItemDecoration(
            SpacingItemDecoration(28)
        )
        // Asking before observing is fine because LiveData hands its latest value to an observer
        // once it becomes active.
        viewModel.setStateEvent(businessId, listingId)
        viewModel.stateLiveData.observe(this@ListingBusinessDetailsActivity) {
            when (it) {
                is LoadingState -> {
                    // Only a LoadingState changes the progress bar, so a LoadingState with
                    // isLoading false is what hides it after a request.
                    binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.INVISIBLE
                }
                is ErrorState -> {
                    // An error only shows a toast; views filled by an earlier success keep their
                    // content.
                    CommonUtils.showLongToast(this@ListingBusinessDetailsActivity, it.exception.message)
                }
                is SuccessState<*> -> {
                    // The success payload must be a BusinessProfileDataModel, or this cast throws.
                    val data = (it.data as BusinessProfileDataModel)
                    val businessData = data.businessData
                    binding.businessName.text = businessData.displayName
                    // Hiding the card first means a later success with a null address clears a
                    // card shown by an earlier one.
                    binding.cvMaterialAddress.visibility = View.GONE
                    // For example, lines "1 Main Rd" and "Unit 2", city "Town", state "ST" and
                    // pincode 123456 give "1 Main Rd," then "Unit 2," then "Town,ST - 123456",
                    // with no space after the city's comma.
                    businessData.address?.let { businessAddress ->
                        binding.tvBusinessDetailAddress.text =
                            "${businessAddress.addressLine1},\n${businessAddress.addressLine2},\n${businessAddress.city}," + "${businessAddress.state} - ${businessAddress.pincode}"
                        binding.cvMaterialAddress.visibility = View.VISIBLE
                    }
                    val cardData = data.otherProducts
                    cardData.toString()
                    // A null address leaves the location line blank. The city and
                    // state values are interpolated only when an address is present.
                    binding.businessLocation.text =
                        businessData.address?.let { "${it.city}, ${it.state} " } ?: ""
                    // This drawable shows only until the Glide request below sets the loaded logo,
                    // its placeholder or its error image.
                    binding.businessLogo.setImageResource(DrawableResources.agri_reach_logo)
                    // Exactly one of the two status buttons is visible after each success.
                    if(businessData.isActive) {
                        binding.btnStatusActive.visibility = View.VISIBLE
                        binding.btnStatusDeactive.visibility = View.GONE
                    }
                    else{
                        binding.btnStatusActive.visibility = View.GONE
                        binding.btnStatusDeactive.visibility = View.VISIBLE
                    }
                    businessData.gstin.toString()
                    // The GST button is hidden only when gstin is false; any other value shows it.
                    when(businessData.gstin){
                        false -> {
                            binding.btnGst.visibility = View.GONE
                        }
                        else -> binding.btnGst.visibility = View.VISIBLE
                    }
                    binding.containerStatus.visibility = View.VISIBLE
                    binding.businessDescription.text = businessData.description
                    Glide.with(binding.businessLogo.context)
                        .load(businessData.logo)
                        .placeholder(DrawableResources.ic_circle_business)
                        .error(DrawableResources.ic_circle_business)
                        .into(binding.businessLogo)
                    // The adapter needs an ArrayList and gets the activity as its callback; a null
                    // or empty list only hides the title.
                    if (!cardData.isNullOrEmpty()) {
                        binding.titleProducts.visibility = View.VISIBLE
                        binding.recyclerViewListing.adapter = ListingBusinessDetailsAdapter(cardData as ArrayList<OtherProductsItemDataModel>, this@ListingBusinessDetailsActivity)
                    } else {
                        binding.titleProducts.visibility = View.GONE
                    }
                }
            }
        }
        // Reloads the business details when the view model emits a reload event
        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) {
            // Any event other than ListingSortOptionRating is ignored.
            when (it) {
                is ListingSortOptionRating -> {
                    // The ids are read again from the same intent, so the reload uses the values
                    // from onCreate and hits the same non-null requirement.
                    val businessId =
                        intent.getStringExtra("BUSINESS_ID")!!
                    //Listing Id
                    val listingId =
                        intent.getStringExtra("BUSINESS_LISTING_ID")!!
                    viewModel.setStateEvent(businessId, listingId)
                }
                else -> {}
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow ends the activity, and returning true marks the tap as handled.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Network state reports from the contract are received here but produce no visible change.
     */
    override fun showNetworkSnackBar(show: Boolean) {
    }
}
