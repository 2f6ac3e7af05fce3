/*
 * Dispatches clicks on the received-rfq details screen by an integer action code fixed at
 * construction. Code 0 opens CreateQuoteActivity and code 1 opens QuoteNegotiationSellerActivity,
 * both through the activity's activityResultLauncher, so results come back to the details screen;
 * any other code shows a confirmation dialog summarising the rfq. Every path reads state held on
 * RfqReceivedDetailsActivity, and the two launch paths do nothing when a required field is still
 * null. The dialog's OK button hands off to DialogButtonClickListener with action 1, which posts
 * an AcceptQuote event.
 */
package com.sybelix.listing.ui.rfqReceivedDetails

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.R
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.sybelix.listing.ui.createQuote.CreateQuoteActivity
import com.sybelix.listing.ui.quoteNegotiation.seller.QuoteNegotiationSellerActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

class RfqActionClickListener (
        private val activity : RfqReceivedDetailsActivity,
        private val action : Int

        ): View.OnClickListener{

            override fun onClick (view : View)
            {
                when(action){

                    0 -> { // create quote

                        // All six values are sent as extras below, so the screen opens only when
                        // each is present; a click before they are loaded is ignored with no
                        // feedback.
                        if(activity.deliveryAddress != null &&
                                activity.listingDetails != null &&
                                activity.rfqDetails != null &&
                                activity.businessListingId != null &&
                                activity.catalogId != null &&
                                activity.listingBusinessId != null){

                            // Extra keys are plain string literals and must match the keys
                            // CreateQuoteActivity reads; the fixed text "Create Quote" is sent
                            // under QUOTE_TYPE.
                            val intent = Intent(
                                    activity,
                                    CreateQuoteActivity::class.java
                            )
                                .putExtra(
                                        "QUOTE_TYPE",
                                        "Create Quote"
                                )
                                .putExtra(
                                "DELIVERY_ADDRESS",
                                activity.deliveryAddress
                        )
                                .putExtra(
                                "LISTING_DETAILS",
                                activity.listingDetails
                        )
                                .putExtra(
                                "RFQ_DETAILS",
                                activity.rfqDetails
                        )
                                .putExtra(
                                "LISTING_ID",
                                activity.businessListingId
                        )
                                .putExtra(
                                "CATALOG_ID",
                                activity.catalogId
                        )
                                .putExtra(
                                "LISTING_BUSINESS_ID",
                                activity.listingBusinessId
                        )

                            // Using the result launcher rather than startActivity lets the details
                            // activity handle what the quote screen returns.
                            activity.activityResultLauncher.launch(intent)
                        }

                    } // case for create quote

                    1 -> { // quote negotiation

                        // Negotiation needs only the catalog id, the rfq id taken from rfqDetails,
                        // and the quote id; the listing and address fields are not checked here.
                        if(activity.catalogId != null &&
                            activity.rfqDetails != null &&
                            activity.quoteId != null){

                            val intent =
                                Intent(
                                    activity,
                                    QuoteNegotiationSellerActivity::class.java
                                )
                                    .putExtra(
                                        "CATALOG_ID",
                                        activity.catalogId
                                    )
                                    .putExtra(
                                        "RFQ_ID",
                                        activity.rfqDetails!!.ID
                                    )
                                    .putExtra(
                                        "QUOTE_ID",
                                        activity.quoteId
                                    )

                            activity.activityResultLauncher.launch(intent)
                        }

                    } // case for quote negotiation

                    else ->{ // as it is with confirmation dialog

                        // Views are looked up only after show(), because an AlertDialog creates
                        // its content view when shown and findViewById returns null before that.
                        val dialog = MaterialAlertDialogBuilder(
                                activity,
                                R.style.MaterialAlertDialog_Rounded
                            )
                            .setView(LayoutInflater.from(activity).inflate(R.layout.dialog_as_it_is, null))
                            .create()
                        // Tapping outside also dismisses the dialog, with no event posted.
                        dialog.setCanceledOnTouchOutside(true)
                        CommonUtils.dimDialogBackground(dialog)
                        if (!dialog.isShowing) dialog.show()
                        // ui elements... doing binding here
                        val dialogTextPrice = dialog.findViewById<MaterialTextView>(R.id.text_price)
                        val dialogTextQuotedQuantity =
                            dialog.findViewById<MaterialTextView>(R.id.tvQuotedQuantity)
                        val dialogTextDeliveryDays = dialog.findViewById<MaterialTextView>(R.id.text_delivery_days)
                        // The summary shows the rfq's own expected price, required quantity and
                        // delivery time rather than values from a quote.
                        dialogTextPrice!!.text = activity.rfqDetails!!.expectedPrice
                        dialogTextQuotedQuantity!!.text = activity.rfqDetails!!.requiredQuantity
                        // The days string is appended directly, e.g. deliveryTime "7" becomes "7"
                        // followed by that resource text, so any spacing has to come from the
                        // resource.
                        dialogTextDeliveryDays!!.text = StringBuilder().append(activity.rfqDetails!!.deliveryTime)
                            .append(activity.binding.rootLayout.context.getString(R.string.days))
                            .toString()
                        val dialogButtonCancel = dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)
                        val dialogButtonOk = dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
                        // Action 1 sends DialogButtonClickListener down its accept branch, which
                        // posts AcceptQuote with rfqDetails.ID and the activity's quoteId before
                        // dismissing.
                        dialogButtonOk?.setOnClickListener(
                            DialogButtonClickListener(
                                activity = activity,
                                dialog = dialog,
                                action = 1
                            )
                        )
                        // Cancel only closes the dialog through the shared
                        // DismissDialogClickListener, with selector 24 passed in as given.
                        dialogButtonCancel?.setOnClickListener(
                            DismissDialogClickListener(
                                dialog = dialog,
                                selector = 24
                            )
                        )

                    } //case for as it is with
                    // confirmation dialog

                } // when

            } // onClick

        } // RfqActionClickListener
