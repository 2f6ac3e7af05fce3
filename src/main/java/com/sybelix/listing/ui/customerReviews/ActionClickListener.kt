/*
 * Dispatches one View.OnClickListener across many screens: the constructor fixes an integer type
 * code and two untyped references, and onClick picks a branch by that code. Each branch first
 * casts target and ancestor to the concrete types it expects. It then dismisses a dialog, resets a
 * filter, toggles a list, or builds an Intent from ids read off an adapter item or a data object.
 * Screens that need a reply are opened through their own result launchers, while the rest use
 * startActivity directly. The caller must pair each code with matching objects, because a wrong
 * pairing fails at the casts.
 */
package com.sybelix.listing.ui.customerReviews

import android.content.Intent
import java.util.Objects
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import ui.binding.DashboardScreenBinding
import business.BusinessListing
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.youtube.YoutubeActivity
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.ReceivedRfqData
import com.sybelix.listing.business.domain.model.rfq.sentrfq.SentRFQData
import com.sybelix.listing.ui.buyLeadsDetails.BuyLeadsDetailsActivity
import com.sybelix.listing.ui.home.RecentListingsAdapter
import com.sybelix.listing.ui.home.HomeCardViewHolder
import com.sybelix.listing.ui.home.HomeItemViewHolder
import com.sybelix.listing.ui.listingDetails.ListingCardViewHolder
import com.sybelix.listing.ui.listingDetails.ListingDetailsActivity
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter2
import likes.LikeData
import com.sybelix.listing.ui.listingDetails.SpecificationViewHolder
import com.sybelix.listing.ui.listingDetails.ListingPicturesAdapter
import com.sybelix.listing.ui.bulletinBoard.quotes.LocationFilterBottomSheetFragment
import com.sybelix.listing.ui.location.ChooseLocationActivity
import com.sybelix.listing.ui.location.LocationItemViewHolder
import com.sybelix.listing.ui.location.LocationPagingAdapter
import com.sybelix.listing.ui.location.LocationViewHolder
import com.sybelix.listing.ui.myCart.CheckOutCartListing
import com.sybelix.listing.ui.myCart.MyCartActivity
import com.sybelix.listing.ui.myListings.MyListingsActivity
import com.sybelix.listing.ui.myListings.MyListingsAdapter
import com.sybelix.listing.ui.myListings.MyListingsViewHolder
import com.sybelix.listing.ui.myOrders.purchasedOrders.PurchasedOrderViewHolder
import com.sybelix.listing.ui.myOrders.purchasedOrders.PurchasedOrdersAdapter
import com.sybelix.listing.ui.myOrders.purchasedOrders.PurchasedOrdersFragment
import com.sybelix.listing.ui.myOrders.salesOrders.SalesOrderViewHolder
import com.sybelix.listing.ui.myOrders.salesOrders.SalesOrdersAdapter
import com.sybelix.listing.ui.myOrders.salesOrders.SalesOrdersFragment
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuoteViewHolder
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesAdapter
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesFragment
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuoteViewHolder
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesAdapter
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragment
import com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesFragment
import com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesPagingAdapter
import com.sybelix.listing.ui.myRFQ.cancelledRFQ.CancelledRFQFragment
import com.sybelix.listing.ui.myRFQ.cancelledRFQ.CancelledRfqAdapter
import com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQFragment
import com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRfqAdapter
import com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQAdapter
import com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQFragment
import com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsActivity
import com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsActivity
import com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsActivity
import com.sybelix.listing.ui.rfqCancelledDetails.RfqCancelledDetailsActivity
import com.sybelix.listing.ui.rfqReceivedDetails.RfqReceivedDetailsActivity
import com.sybelix.listing.ui.rfqSentDetails.RfqSentDetailsActivity
import com.sybelix.listing.ui.salesOrderDetails.SalesOrderDetailsActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import location.LocationDataModel
import app.quote2.ReceivedQuoteDataItem
import app.quote2.SendQuoteDataItem
import app.rfq.model.AllRfqData

// Shared click listener; the type selects which screen action runs with the captured target and ancestor.
class ActionClickListener(val type: Int, val target: Any?, val ancestor: Any?) :
    View.OnClickListener {
    /**
     * The clicked view v is never read; every input comes from the constructor fields, so one
     * listener instance always performs the same action.
     */
    override fun onClick(v: View?) {
        // Codes 0 through 28 have their own branches; any other value, negatives included, runs
        // the sent-RFQ branch under else.
        when(type) {
            0 -> {
                // These bare casts act as both checks and smart casts: if the objects passed in
                // don't match the code, a ClassCastException is thrown before anything is
                // dismissed or started. The same pattern opens every branch below.
                target as BottomSheetDialog
                ancestor as CustomerReviewsActivity

                target.dismiss()
                CommonUtils.hideActivityKeyboard(ancestor)
            }
            1 -> {
                target as ChipGroup
                ancestor as CustomerReviewsActivity

                target.clearCheck()
                // The order matters: ratingFilter is cleared on the activity before loadReviews
                // runs, so the reload reads a null filter and no rating restriction applies.
                ancestor.ratingFilter = null
                ancestor.loadReviews()
            }
            2 -> {
                target as HomeCardViewHolder
                ancestor as AllRfqData
                // The view holder's root context launches the buy-lead details screen, with the
                // RFQ id, heading and location as extras.
                target.binding.root.context.apply {
                    startActivity(
                        Intent(this, BuyLeadsDetailsActivity::class.java).apply {
                            putExtra("RFQID", ancestor._id)
                            putExtra("Title", ancestor.headingName)
                            // The location is shortened only when present; a null location puts a
                            // null Location extra.
                            putExtra("Location", ancestor.location?.let { CommonUtils.shortenAddress(it) })
                        }
                    )
                }
            }
            3 -> {
                target as HomeItemViewHolder
                ancestor as RecentListingsAdapter
                target.binding.cardRoot().context.apply {
                    startActivity(
                        Intent(this, ListingDetailsActivity::class.java).apply {
                            // The id comes from the adapter's items list at the holder's absolute
                            // position, so the holder must still be bound when clicked; for
                            // example, a tap on the third card reads items[2].id.
                            putExtra(
                                "BUSINESS_LISTING_ID",
                                ancestor.items[target.absoluteAdapterPosition].id
                            )
                        }
                    )
                }
            }
            4 -> {
                target as SpecificationViewHolder
                ancestor as String
                // The String passed as ancestor is the link handed to openLink together with the
                // row's context.
                SpecificationViewHolder.openLink(target.binding.rootView.context, ancestor)
            }
            5 -> {
                target as ListingDetailsActivity
                ancestor as DashboardScreenBinding

                // specList holds the full specification list and specAdapter holds what is
                // displayed now; nothing happens if either is null.
                val items = target.specList

                if (items != null) {
                    val specAdapter = target.specAdapter
                    if (specAdapter != null) {
                        val clonedItems = ancestor.valueFourteen
                        val listView = ancestor.listView
                        val seeMore = ancestor.footerTextTwo

                        // Toggles between the first four specifications and the full list
                        if (specAdapter.items.size > 4) {
                            // Example: with ten specs showing, the adapter is rebuilt with items 0
                            // to 3, and the footer switches to see more with a down arrow.
                            val trimmedItems = items.take(4) as ArrayList<Any>

                            target.specAdapter = ListingDetailsAdapter().apply {
                                this.items = trimmedItems
                            }

                            // A fresh adapter replaces the old one rather than changing its items
                            // in place, and the list view is pointed at it so the new list shows.
                            listView.adapter = target.specAdapter

                            seeMore.text = target.getString(R.string.see_more)
                            seeMore.setCompoundDrawablesWithIntrinsicBounds(
                                0,0,R.drawable.arrow_down_tiny,0)

                            // Focus moves to valueFourteen when collapsing and is cleared from it
                            // when expanding.
                            clonedItems.requestFocus()
                        }
                        else {
                            // Four or fewer items showing counts as collapsed, so the full
                            // specList is shown and the footer offers see less with an up arrow;
                            // for example, four of ten becomes all ten.
                            val trimmedItems = items as ArrayList<Any>
                            target.specAdapter = ListingDetailsAdapter().apply {
                                this.items = trimmedItems
                            }

                            listView.adapter = target.specAdapter

                            seeMore.text = target.getString(R.string.see_less)
                            seeMore.setCompoundDrawablesWithIntrinsicBounds(
                                0,0,R.drawable.arrow_up_tiny,0)

                            clonedItems.clearFocus()
                        }
                    }
                }
            }

            6 -> {
                val videoId = target as String?
                val clickHandler = ancestor as ListingPicturesAdapter
                // Nothing opens for a null or empty id. The adapter's listener doubles as the
                // launching context and must be a ListingDetailsActivity.
                if (!videoId.isNullOrEmpty()) {
                    val context = clickHandler.listener as ListingDetailsActivity
                    val intent = Intent(context, YoutubeActivity::class.java)
                    intent.putExtra("VIDEO_ID",videoId)
                    context.startActivity(intent)
                }
            }

            7 -> {
                target as ListingDetailsAdapter2
                ancestor as ListingCardViewHolder

                // The clicked like entry is found by the holder's position in the adapter's items.
                // Its _id opens another ListingDetailsActivity from the adapter's context, which
                // must itself be a ListingDetailsActivity.
                val clickedListing = target.items[ancestor.absoluteAdapterPosition] as LikeData
                (target.context as ListingDetailsActivity).apply {
                    startActivity(
                        Intent(this, ListingDetailsActivity::class.java).apply {
                            putExtra("BUSINESS_LISTING_ID", clickedListing._id)
                        }
                    )
                }
            }

            8 -> {
                Objects.requireNonNull(target)
                ancestor as LocationViewHolder

                // No owning adapter is available for this action, so it always fails
                throw NullPointerException()
            }

            9 -> {
                target as LocationPagingAdapter
                ancestor as LocationItemViewHolder

                // The clicked location is read from the adapter with peek at the holder's
                // position.
                val item = target.peek(ancestor.absoluteAdapterPosition) as LocationDataModel
                // The quotes filter's location sheet takes the city itself.
                (target.listener as? LocationFilterBottomSheetFragment)?.let { it.selectLocation(item.city); return }
                // Any other listener must be ChooseLocationActivity. The city goes back in the
                // result Intent under CITY with result code 1200, and the activity finishes.
                val activity = target.listener as ChooseLocationActivity
                val intent = Intent()
                intent.putExtra("CITY",item.city)
                activity.apply {
                    setResult(1200,intent)
                    finish()
                }
            }

            10 -> {
                target as MyCartActivity
                ancestor as AlertDialog

                // Checkout runs only when cart data exists and is non-empty. An empty list shows a
                // toast and a null dataCart does nothing; in every case the dialog is dismissed at
                // the end.
                val dataCart = target.dataCart
                if (dataCart != null) {
                    if (dataCart.data.isNotEmpty()) {
                        val arrayList: ArrayList<String> = ArrayList()
                        // checkoutModal must already be set on the activity, or the !! throws. All
                        // the money fields are taken from the first cart entry only.
                        val checkoutModal = target.checkoutModal!!
                        checkoutModal.cartTotal = dataCart.data[0].subTotal
                        checkoutModal.GSTAmount = dataCart.data[0].GST
                        checkoutModal.totalAmount = dataCart.data[0].cartTotal
                        checkoutModal.serviceFee = dataCart.data[0].serviceFee
                        checkoutModal.tax = dataCart.data[0].tax
                        checkoutModal.cartItems = arrayList

                        // Every cartId under every entry's listingDetails is gathered; for
                        // example, two entries with 2 and 3 listings give five ids.
                        for (i in dataCart.data) {
                             for (j in i.listingDetails) {
                                 arrayList.add(j.cartId)
                             }
                        }

                        // The checkout itself is a state event sent to the activity's view model,
                        // and nothing here waits for its outcome.
                        target.viewModel.setStateEvent(CheckOutCartListing(checkoutModal))
                    } else {
                        Toast.makeText(target, "Cart Data Not Found", Toast.LENGTH_SHORT).show()
                    }
                }

                ancestor.dismiss()
            }

            11 -> {
                target as AlertDialog
                ancestor as MyListingsActivity

                // The dialog is closed first, then MyBusinessesActivity is started from the
                // listings screen.
                target.dismiss()
                ancestor.run {
                    startActivity(Intent(this,MyBusinessesActivity::class.java))
                }
            }

            12 -> {
                target as BottomSheetDialog
                ancestor as MyListingsActivity

                // Closing the sheet, hiding the keyboard and clearing focus from the search field
                // together leave the listings screen with no active input.
                target.dismiss()
                CommonUtils.hideActivityKeyboard(ancestor)
                (ancestor.binding.searchInput as TextInputEditText).clearFocus()
            }

            13 -> {
                target as MyListingsAdapter
                ancestor as MyListingsViewHolder

                // The listing is read with peek at the holder's position. It opens through the
                // activity's activityLauncher, so the result returns to MyListingsActivity, and
                // BUSINESS_LISTING_TYPE is set to true.
                val item = target.peek(ancestor.absoluteAdapterPosition) as BusinessListing
                val activity = target.listener as MyListingsActivity

                val listingId = item.id
                val intent = Intent(activity,ListingDetailsActivity::class.java)
                intent.putExtra("BUSINESS_LISTING_ID",listingId)
                intent.putExtra("BUSINESS_LISTING_TYPE",true)
                activity.activityLauncher.launch(intent)
            }

            14 -> {
                target as PurchasedOrdersAdapter
                ancestor as PurchasedOrderViewHolder

                // The order is looked up in the adapter's items by position, and its _id is passed
                // under the key _id. The fragment starts the details screen directly, with no
                // result expected.
                val item = target.items[ancestor.absoluteAdapterPosition]
                val id = item._id

                val purchasedOrdersFragment = target.listener as PurchasedOrdersFragment
                val context = purchasedOrdersFragment.requireContext()
                purchasedOrdersFragment.startActivity(Intent(context, PurchaseOrderDetailsActivity::class.java).putExtra("_id", id))
            }

            15 -> {
                ancestor as SalesOrderViewHolder
                target as SalesOrdersAdapter

                // Same flow as the purchased case, but this branch reads the adapter's orders list
                // and opens SalesOrderDetailsActivity.
                val purchasedOrderItem = target.orders[ancestor.absoluteAdapterPosition]
                val id = purchasedOrderItem._id

                val salesOrdersFragment = target.listener as SalesOrdersFragment
                val context = salesOrdersFragment.requireContext()
                salesOrdersFragment.startActivity(Intent(context, SalesOrderDetailsActivity::class.java).putExtra("_id", id))
            }

            16 -> {
                target as CancelledQuotesAdapter
                ancestor as CancelledQuoteViewHolder

                // Codes 16 and 17 both end in openQuoteDetails: 16 finds the item from a view
                // holder position, while 17 receives the item itself.
                val sendQuoteDataItem = target.peek(ancestor.absoluteAdapterPosition) as SendQuoteDataItem
                val cancelledQuotesFragment = target.listener as CancelledQuotesFragment
                cancelledQuotesFragment.openQuoteDetails(sendQuoteDataItem)
            }

            17 -> {
                target as CancelledQuotesAdapter
                ancestor as SendQuoteDataItem

                val cancelledQuotesFragment = target.listener as CancelledQuotesFragment
                cancelledQuotesFragment.openQuoteDetails(ancestor)
            }

            18 -> {
                target as BottomSheetDialog
                ancestor as CancelledQuotesFragment

                // Codes 18, 19, 22, 24, 26 and 28 share this sequence for their fragments' bottom
                // sheets: dismiss, hide the keyboard through the fragment, then drop focus from
                // its search input.
                target.dismiss()
                CommonUtils.hideFragmentKeyboard(ancestor)
                ancestor.binding.searchInput.clearFocus()
            }

            19 -> {
                target as BottomSheetDialog
                ancestor as ReceivedQuotesFragment

                target.dismiss()
                CommonUtils.hideFragmentKeyboard(ancestor)
                ancestor.binding.searchInput.clearFocus()
            }

            20 -> {
                target as ReceivedQuotesAdapter
                ancestor as ReceivedQuoteViewHolder

                // Codes 20 and 21 open the same received-quote details screen, one resolving the
                // item from a position and one receiving it. Both go through resultLauncher, so
                // the fragment's registered callback gets the outcome.
                val item = target.peek(ancestor.absoluteAdapterPosition) as ReceivedQuoteDataItem
                val receivedQuotesFragment = target.listener as ReceivedQuotesFragment
                val context = receivedQuotesFragment.requireContext()
                val intent = Intent(context, QuoteReceivedDetailsActivity::class.java).putExtra ("id", item.Id)
                receivedQuotesFragment.resultLauncher.launch(intent)
            }

            21 -> {
                target as ReceivedQuotesAdapter
                ancestor as ReceivedQuoteDataItem

                val receivedQuotesFragment = target.listener as ReceivedQuotesFragment
                val context = receivedQuotesFragment.requireContext()
                val intent = Intent(context, QuoteReceivedDetailsActivity::class.java).putExtra ("id", ancestor.Id)
                receivedQuotesFragment.resultLauncher.launch(intent)
            }

            22 -> {
                target as BottomSheetDialog
                ancestor as SentQuotesFragment

                target.dismiss()
                CommonUtils.hideFragmentKeyboard(ancestor)
                ancestor.binding.searchInput.clearFocus()
            }

            23 -> {
                target as SentQuotesPagingAdapter
                ancestor as SendQuoteDataItem

                val sentQuotesFragment = target.listener as SentQuotesFragment
                val context = sentQuotesFragment.requireContext()
                // The sent quote's Id opens its details through the fragment's activityLauncher.
                val intent = Intent(context, QuoteSentDetailsActivity::class.java).putExtra ("id", ancestor.Id)
                sentQuotesFragment.activityLauncher.launch(intent)
            }

            24 -> {
                target as BottomSheetDialog

                target.dismiss()
                // The cast sits inside the call argument, and the resulting smart cast lets the
                // next line read ancestor.binding without another cast; code 28 relies on the same
                // pattern.
                CommonUtils.hideFragmentKeyboard(ancestor as CancelledRFQFragment)
                ancestor.binding.searchInput.clearFocus()
            }

            25 -> {
                target as CancelledRfqAdapter
                ancestor as ReceivedRfqData

                val cancelledRFQFragment = target.listener as CancelledRFQFragment
                // Cancelled RFQs open with a plain startActivity keyed by rfqId under RFQID, with
                // no result returned to the fragment.
                cancelledRFQFragment.startActivity(Intent(cancelledRFQFragment.requireContext(), RfqCancelledDetailsActivity::class.java).apply {
                    putExtra("RFQID", ancestor.rfqId)
                })
            }

            26 -> {
                target as BottomSheetDialog
                ancestor as ReceivedRFQFragment

                target.dismiss()
                CommonUtils.hideFragmentKeyboard(ancestor)
                ancestor.binding.searchInput.clearFocus()
            }

            27 -> {
                target as ReceivedRfqAdapter
                ancestor as ReceivedRfqData

                val receivedRFQFragment = target.listener as ReceivedRFQFragment
                val rfqId = ancestor.rfqId
                val intent = Intent(receivedRFQFragment.requireContext(), RfqReceivedDetailsActivity::class.java).apply {
                    putExtra("RFQID",rfqId)
                }
                // This branch launches for a result, unlike the cancelled and sent RFQ branches,
                // which call startActivity.
                receivedRFQFragment.activityLauncher.launch(intent)
            }

            28 -> {
                target as BottomSheetDialog

                target.dismiss()
                CommonUtils.hideFragmentKeyboard(ancestor as SentRFQFragment)
                ancestor.binding.searchInput.clearFocus()
            }

            else -> {
                // Reached for code 29 and for every other code without its own branch; the sent
                // RFQ's rfqId opens its details with startActivity.
                target as SentRFQAdapter
                ancestor as SentRFQData

                val sentRFQFragment = target.listener as SentRFQFragment
                val rfqId = ancestor.rfqId
                sentRFQFragment.startActivity(Intent(sentRFQFragment.requireContext(), RfqSentDetailsActivity::class.java).apply {
                    putExtra("RFQID",rfqId)
                })
            }

        }
    }
}
